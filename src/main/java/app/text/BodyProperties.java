/*
 * Holds text-body layout settings and writes them out as an a:bodyPr XML element, and clone gives
 * a separate object with the same field values. The enum fields default to NONE, columnCount to -1
 * and rotation to Integer.MIN_VALUE, and toString treats each of these defaults as unset and
 * writes no attribute for it. Boolean flags are written only when true, as "1". Attributes come
 * out in the fixed order of the checks in toString, followed by the optional autofit child
 * elements.
 */
package app.text;

public class BodyProperties
{
	public TextAnchor anchor = TextAnchor.NONE;
	public boolean anchorCenter;
	public boolean compatibleLineSpacing;
	public boolean forceAntiAlias;
	public boolean fromWordArt;
	public HorizontalOverflow horizontalOverflow = HorizontalOverflow.NONE;
	/**
	 * -1 marks the count as unset; toString writes numCol for any value of 0 or more.
	 */
	public int columnCount = -1;
	public boolean noAutoFit;
	/**
	 * Integer.MIN_VALUE marks rotation as unset, because toString writes rot only for values above
	 * it.
	 */
	public int rotation = Integer.MIN_VALUE;
	public boolean rightToLeftColumns;
	public boolean shapeAutoFit;
	public boolean spaceFirstLastParagraph;
	public boolean upright;
	public TextVertical vertical = TextVertical.NONE;
	public VerticalOverflow verticalOverflow = VerticalOverflow.NONE;
	public TextWrap wrap = TextWrap.NONE;

	@Override
	public BodyProperties clone()
	{
		// Every field is an enum, boolean or int, so assigning each one leaves the copy sharing no
		// mutable state with this object.
		BodyProperties copy = new BodyProperties();

		copy.noAutoFit = noAutoFit;
		copy.shapeAutoFit = shapeAutoFit;
		copy.anchor = anchor;
		copy.anchorCenter = anchorCenter;
		copy.compatibleLineSpacing = compatibleLineSpacing;
		copy.forceAntiAlias = forceAntiAlias;
		copy.fromWordArt = fromWordArt;
		copy.horizontalOverflow = horizontalOverflow;
		copy.columnCount = columnCount;
		copy.rotation = rotation;
		copy.rightToLeftColumns = rightToLeftColumns;
		copy.spaceFirstLastParagraph = spaceFirstLastParagraph;
		copy.upright = upright;
		copy.vertical = vertical;
		copy.verticalOverflow = verticalOverflow;
		copy.wrap = wrap;

		return copy;
	}

	@Override
	public String toString()
	{
		// Each attribute is added with its own leading space, so an object holding only defaults
		// yields "<a:bodyPr></a:bodyPr>".
		String property = "";

		// For example, rotation 90 appends rot="90", while the sentinel itself appends nothing.
		if (rotation > Integer.MIN_VALUE) property += " rot=\"" + rotation + "\"";
		if (spaceFirstLastParagraph) property += " spcFirstLastPara=\"1\"";

		if (verticalOverflow != VerticalOverflow.NONE)
		{
			// This local string shadows the vertical field only inside this block, so the field
			// check below still reads the enum.
			String vertical = "none";
			if (verticalOverflow == VerticalOverflow.CLIP) vertical = "clip";
			else if (verticalOverflow == VerticalOverflow.ELLIPSIS) vertical = "ellipsis";
			else if (verticalOverflow == VerticalOverflow.OVERFLOW) vertical = "overflow";
			property += " vertOverflow=\"" + vertical + "\"";
		}

		if (horizontalOverflow != HorizontalOverflow.NONE)
		{
			String horizontal = "none";
			if (horizontalOverflow == HorizontalOverflow.CLIP) horizontal = "clip";
			else if (horizontalOverflow == HorizontalOverflow.OVERFLOW) horizontal = "overflow";
			property += " horzOverflow=\"" + horizontal + "\"";
		}

		if (vertical != TextVertical.NONE)
		{
			// Here the local string shadows the field, so the enum is read through this.vertical;
			// for example, VERTICAL_270 becomes vert="vert270".
			String vertical = "none";
			if (this.vertical == TextVertical.EAST_ASIAN_VERTICAL) vertical = "eaVert";
			else if (this.vertical == TextVertical.HORIZONTAL) vertical = "horz";
			else if (this.vertical == TextVertical.MONGOLIAN_VERTICAL) vertical = "mongolianVert";
			else if (this.vertical == TextVertical.VERTICAL) vertical = "vert";
			else if (this.vertical == TextVertical.VERTICAL_270) vertical = "vert270";
			else if (this.vertical == TextVertical.WORD_ART_VERTICAL) vertical = "wordArtVert";
			else if (this.vertical == TextVertical.WORD_ART_VERTICAL_RIGHT_TO_LEFT) vertical = "wordArtVertRtl";
			property += " vert=\"" + vertical + "\"";
		}

		if (wrap != TextWrap.NONE)
		{
			String wrap = "none";
			if (this.wrap == TextWrap.SQUARE) wrap = "square";
			property += " wrap=\"" + wrap + "\"";
		}

		// Zero is still written, as numCol="0".
		if (columnCount >= 0) property += " numCol=\"" + columnCount + "\"";
		if (rightToLeftColumns) property += " rtlCol=\"1\"";
		if (fromWordArt) property += " fromWordArt=\"1\"";

		if (anchor != TextAnchor.NONE)
		{
			String anchor = "none";

			if (this.anchor == TextAnchor.BOTTOM) anchor = "b";
			else if (this.anchor == TextAnchor.CENTER) anchor = "ctr";
			else if (this.anchor == TextAnchor.DISTRIBUTED) anchor = "dist";
			else if (this.anchor == TextAnchor.JUSTIFIED) anchor = "just";
			else if (this.anchor == TextAnchor.TOP) anchor = "t";

			property += " anchor=\"" + anchor + "\"";
		}

		if (anchorCenter) property += " anchorCtr=\"1\"";
		if (forceAntiAlias) property += " forceAA=\"1\"";
		if (upright) property += " upright=\"1\"";

		if (compatibleLineSpacing) property += " compatLnSpc=\"1\"";

		// The autofit flags become child elements rather than attributes, so they go between the
		// opening and closing tags.
		String bodyProperties = "<a:bodyPr" + property + ">";

		if (noAutoFit) bodyProperties += "<a:noAutofit/>";
		if (shapeAutoFit) bodyProperties += "<a:spAutoFit/>";

		bodyProperties += "</a:bodyPr>";

		return bodyProperties;
	}
}
