/*
 * Holds paragraph-level formatting that Paragraph.toString writes into a:pPr, with unset values
 * kept as NONE enums, false booleans and Integer.MIN_VALUE ints. clone builds a fresh instance
 * field by field, including new tab stop objects and a cloned set of default run properties.
 */
package app.text;

import java.util.ArrayList;
import java.util.List;

public class ParagraphProperties
{
	public DefaultRunProperties defaultRunProperties = new DefaultRunProperties();
	/**
	 * Written in list order as the children of a:tabLst.
	 */
	public List<TabStop> tabStops = new ArrayList<>();

	public FontAlignment fontAlignment = FontAlignment.NONE;
	public ParagraphLevel level = ParagraphLevel.NONE;
	public TextAlignment alignment = TextAlignment.NONE;
	public boolean eastAsianLineBreak;
	public boolean hangingPunctuation;
	public boolean latinLineBreak;
	public boolean rightToLeft;
	/**
	 * Integer.MIN_VALUE in these four ints means not set, and no attribute is written for it.
	 */
	public int defaultTabSize = Integer.MIN_VALUE;
	public int indent = Integer.MIN_VALUE;
	public int marginLeft = Integer.MIN_VALUE;
	public int marginRight = Integer.MIN_VALUE;

	@Override
	public ParagraphProperties clone()
	{
		ParagraphProperties copy = new ParagraphProperties();

		// Each entry becomes a new TabStop with its alignment carried over, so the two lists hold
		// separate objects.
		for (TabStop tab : tabStops)
		{
			TabStop tabCopy = new TabStop();
			tabCopy.alignment = tab.alignment;
			copy.tabStops.add(tabCopy);
		}

		copy.defaultRunProperties = defaultRunProperties.clone();
		copy.alignment = alignment;
		copy.defaultTabSize = defaultTabSize;
		copy.eastAsianLineBreak = eastAsianLineBreak;
		copy.fontAlignment = fontAlignment;
		copy.hangingPunctuation = hangingPunctuation;
		copy.indent = indent;
		copy.latinLineBreak = latinLineBreak;
		copy.level = level;
		copy.marginLeft = marginLeft;
		copy.marginRight = marginRight;
		copy.rightToLeft = rightToLeft;

		return copy;
	}
}
