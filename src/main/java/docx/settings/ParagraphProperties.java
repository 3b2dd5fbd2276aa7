/*
 * Holds one paragraph's formatting and serialises it as a w:pPr element. Each field starts at a
 * value that means it is not set: FALSE, NONE, -1 or null, with TRUE for overflowPunct. toString
 * writes an element only for fields that differ from that value, so Paragraph can recognise an
 * empty result and drop it. clone copies each field, cloning the run and section properties when
 * present and copying each tab stop.
 */
package docx.settings;

import com.sysafen.docx.OnOffValue;
import c.i.a.q.section.SectionProperties;
import com.common.xml.values.XmlValues;
import java.util.ArrayList;
import java.util.List;

public class ParagraphProperties {
	public RunProperties runProperties = new RunProperties();
	public ParagraphAlignment justification = ParagraphAlignment.NONE;
	/**
	 * -1 means unset, and only values of 0 or more are written, so 0 yields <w:outlineLvl
	 * w:val="0"/> while -1 writes nothing.
	 */
	public int outlineLvl = -1;
	public TextDirection textFlow = TextDirection.NONE;
	/**
	 * Null by default, in which case no section properties are cloned or written.
	 */
	public SectionProperties sectionProperties;
	/**
	 * For these on/off settings FALSE is the default and writes nothing, TRUE writes the bare
	 * element, and any other value writes the element with w:val="0".
	 */
	public OnOffValue pageBreakBefore = OnOffValue.FALSE;
	public OnOffValue kinsoku = OnOffValue.FALSE;
	public OnOffValue adjustRightInd = OnOffValue.FALSE;
	public OnOffValue mirrorIndents = OnOffValue.FALSE;
	public OnOffValue suppressLineNumbers = OnOffValue.FALSE;
	public OnOffValue snapToGrid = OnOffValue.FALSE;
	public OnOffValue suppressOverlap = OnOffValue.FALSE;
	public OnOffValue suppressAutoHyphens = OnOffValue.FALSE;
	public LineRangeMode textboxTightWrap = LineRangeMode.NONE;
	/**
	 * Null means no w:pStyle element is written; otherwise the string becomes its w:val.
	 */
	public String pStyle;
	public OnOffValue keepNext = OnOffValue.FALSE;
	public OnOffValue keepLines = OnOffValue.FALSE;
	public OnOffValue widowControl = OnOffValue.FALSE;
	/**
	 * Each tab stop is copied in clone and written in list order inside w:tabs.
	 */
	public List<TabStop> tabs = new ArrayList<TabStop>();
	/**
	 * -1 means unset, and toString writes divId for any value above -1, including 0.
	 */
	public long divId = -1L;
	public OnOffValue wordWrap = OnOffValue.FALSE;
	/**
	 * Unlike the other on/off settings, this one defaults to TRUE and is omitted when TRUE.
	 */
	public OnOffValue overflowPunct = OnOffValue.TRUE;
	public OnOffValue topLinePunct = OnOffValue.FALSE;
	public OnOffValue autoSpaceDE = OnOffValue.FALSE;
	public OnOffValue autoSpaceDN = OnOffValue.FALSE;
	public OnOffValue bidi = OnOffValue.FALSE;
	public OnOffValue contextualSpacing = OnOffValue.FALSE;
	public FontAlignment textAlignment = FontAlignment.NONE;

	/**
	 * Plain values are assigned directly. The nested run properties, section properties and tab
	 * stops are cloned or copied, so edits to the copy do not reach this instance.
	 */
	@Override
	public ParagraphProperties clone() {
		ParagraphProperties r = new ParagraphProperties();

		r.adjustRightInd = adjustRightInd;
		r.autoSpaceDN = autoSpaceDN;
		r.autoSpaceDE = autoSpaceDE;
		r.overflowPunct = overflowPunct;
		r.divId = divId;
		r.justification = justification;
		r.contextualSpacing = contextualSpacing;
		r.keepLines = keepLines;
		r.keepNext = keepNext;
		r.kinsoku = kinsoku;
		r.mirrorIndents = mirrorIndents;
		r.outlineLvl = outlineLvl;
		r.pageBreakBefore = pageBreakBefore;
		r.bidi = bidi;

		// If runProperties is null, the copy keeps the fresh RunProperties created by its field
		// initialiser instead of null.
		if (runProperties != null)
			r.runProperties = runProperties.clone();

		r.snapToGrid = snapToGrid;

		if (sectionProperties != null)
			r.sectionProperties = sectionProperties.clone();

		r.pStyle = pStyle;
		r.suppressAutoHyphens = suppressAutoHyphens;
		r.suppressLineNumbers = suppressLineNumbers;
		r.suppressOverlap = suppressOverlap;

		for (TabStop t : tabs)
			r.tabs.add(t.copy());

		r.textboxTightWrap = textboxTightWrap;
		r.textFlow = textFlow;
		r.topLinePunct = topLinePunct;
		r.textAlignment = textAlignment;
		r.widowControl = widowControl;
		r.wordWrap = wordWrap;

		return r;
	}

	/**
	 * Child elements are appended in a fixed order that follows the WordprocessingML pPr child
	 * sequence, from pStyle through divId, then rPr and finally sectPr. Moving a block would emit
	 * elements out of that sequence.
	 */
	@Override
	public String toString() {
		String r = "<w:pPr>";

		if (pStyle != null)
			r += "<w:pStyle w:val=\"" + pStyle + "\"/>";

		if (keepNext != OnOffValue.FALSE)
			if (keepNext == OnOffValue.TRUE)
				r += "<w:keepNext/>";
			else
				r += "<w:keepNext w:val=\"0\"/>";

		if (keepLines != OnOffValue.FALSE)
			if (keepLines == OnOffValue.TRUE)
				r += "<w:keepLines/>";
			else
				r += "<w:keepLines w:val=\"0\"/>";

		if (pageBreakBefore != OnOffValue.FALSE)
			if (pageBreakBefore == OnOffValue.TRUE)
				r += "<w:pageBreakBefore/>";
			else
				r += "<w:pageBreakBefore w:val=\"0\"/>";

		if (widowControl != OnOffValue.FALSE)
			if (widowControl == OnOffValue.TRUE)
				r += "<w:widowControl/>";
			else
				r += "<w:widowControl w:val=\"0\"/>";

		if (suppressLineNumbers != OnOffValue.FALSE)
			if (suppressLineNumbers == OnOffValue.TRUE)
				r += "<w:suppressLineNumbers/>";
			else
				r += "<w:suppressLineNumbers w:val=\"0\"/>";

		// A null or empty tab list writes no w:tabs wrapper at all.
		if (tabs != null && tabs.size() > 0) {
			r += "<w:tabs>";

			for (int i = 0; i != tabs.size(); ++i)
				r += tabs.get(i).toString();

			r += "</w:tabs>";
		}

		if (suppressAutoHyphens != OnOffValue.FALSE)
			if (suppressAutoHyphens == OnOffValue.TRUE)
				r += "<w:suppressAutoHyphens/>";
			else
				r += "<w:suppressAutoHyphens w:val=\"0\"/>";

		if (kinsoku != OnOffValue.FALSE)
			if (kinsoku == OnOffValue.TRUE)
				r += "<w:kinsoku/>";
			else
				r += "<w:kinsoku w:val=\"0\"/>";

		if (wordWrap != OnOffValue.FALSE)
			if (wordWrap == OnOffValue.TRUE)
				r += "<w:wordWrap/>";
			else
				r += "<w:wordWrap w:val=\"0\"/>";

		// The test is inverted because the default is TRUE: FALSE writes w:val="false", and any
		// other non-TRUE value writes w:val="0".
		if (overflowPunct != OnOffValue.TRUE)
			if (overflowPunct == OnOffValue.FALSE)
				r += "<w:overflowPunct w:val=\"false\"/>";
			else
				r += "<w:overflowPunct w:val=\"0\"/>";

		if (topLinePunct != OnOffValue.FALSE)
			if (topLinePunct == OnOffValue.TRUE)
				r += "<w:topLinePunct/>";
			else
				r += "<w:topLinePunct w:val=\"0\"/>";

		if (autoSpaceDE != OnOffValue.FALSE)
			if (autoSpaceDE == OnOffValue.TRUE)
				r += "<w:autoSpaceDE/>";
			else
				r += "<w:autoSpaceDE w:val=\"0\"/>";

		if (autoSpaceDN != OnOffValue.FALSE)
			if (autoSpaceDN == OnOffValue.TRUE)
				r += "<w:autoSpaceDN/>";
			else
				r += "<w:autoSpaceDN w:val=\"0\"/>";

		if (bidi != OnOffValue.FALSE)
			if (bidi == OnOffValue.TRUE)
				r += "<w:bidi/>";
			else
				r += "<w:bidi w:val=\"0\"/>";

		if (adjustRightInd != OnOffValue.FALSE)
			if (adjustRightInd == OnOffValue.TRUE)
				r += "<w:adjustRightInd/>";
			else
				r += "<w:adjustRightInd w:val=\"0\"/>";

		if (snapToGrid != OnOffValue.FALSE)
			if (snapToGrid == OnOffValue.TRUE)
				r += "<w:snapToGrid/>";
			else
				r += "<w:snapToGrid w:val=\"0\"/>";

		if (contextualSpacing != OnOffValue.FALSE)
			if (contextualSpacing == OnOffValue.TRUE)
				r += "<w:contextualSpacing/>";
			else
				r += "<w:contextualSpacing w:val=\"0\"/>";

		if (mirrorIndents != OnOffValue.FALSE)
			if (mirrorIndents == OnOffValue.TRUE)
				r += "<w:mirrorIndents/>";
			else
				r += "<w:mirrorIndents w:val=\"0\"/>";

		if (suppressOverlap != OnOffValue.FALSE)
			if (suppressOverlap == OnOffValue.TRUE)
				r += "<w:suppressOverlap/>";
			else
				r += "<w:suppressOverlap w:val=\"0\"/>";

		// Each ParagraphAlignment constant maps to its jc keyword, with LIST_TAB written as
		// numTab, and a constant not in the chain becomes "none". For example, CENTER yields <w:jc
		// w:val="center"/>.
		if (justification != ParagraphAlignment.NONE)
			r += "<w:jc w:val=\""
					+ (justification == ParagraphAlignment.BOTH ? "both"
							: (justification == ParagraphAlignment.CENTER ? "center"
									: (justification == ParagraphAlignment.DISTRIBUTE ? "distribute"
											: (justification == ParagraphAlignment.HIGH_KASHIDA ? "highKashida"
													: (justification == ParagraphAlignment.LOW_KASHIDA ? "lowKashida"
															: (justification == ParagraphAlignment.MEDIUM_KASHIDA ? "mediumKashida"
																	: (justification == ParagraphAlignment.LIST_TAB ? "numTab"
																			: (justification == ParagraphAlignment.RIGHT ? "right"
																					: (justification == ParagraphAlignment.THAI_DISTRIBUTE ? "thaiDistribute"
																							: (justification == ParagraphAlignment.LEFT ? "left"
																									: "none"))))))))))
					+ "\"/>";

		// The attribute text comes from XmlValues.textDirectionValue, so the mapping for this
		// field lives outside this class.
		if (textFlow != TextDirection.NONE)
			r += "<w:textDirection w:val=\"" + XmlValues.textDirectionValue(textFlow) + "\"/>";

		// This follows the same chain pattern as jc: BASELINE yields <w:textAlignment
		// w:val="baseline"/>, and unlisted constants become "none".
		if (textAlignment != FontAlignment.NONE)
			r += "<w:textAlignment w:val=\""
					+ (textAlignment == FontAlignment.AUTO ? "auto"
							: (textAlignment == FontAlignment.BASELINE ? "baseline"
									: (textAlignment == FontAlignment.BOTTOM ? "bottom"
											: (textAlignment == FontAlignment.CENTER ? "center"
													: (textAlignment == FontAlignment.TOP ? "top"
															: "none")))))
					+ "\"/>";

		// Each constant maps to its camel-case keyword, for example FIRST_LINE_ONLY to
		// firstLineOnly, and unlisted constants become "none".
		if (textboxTightWrap != LineRangeMode.NONE)
			r += "<w:textboxTightWrap w:val=\""
					+ (textboxTightWrap == LineRangeMode.ALL_LINES ? "allLines"
							: (textboxTightWrap == LineRangeMode.FIRST_AND_LAST_LINE ? "firstAndLastLine"
									: (textboxTightWrap == LineRangeMode.FIRST_LINE_ONLY ? "firstLineOnly"
											: (textboxTightWrap == LineRangeMode.LAST_LINE_ONLY ? "lastLineOnly"
													: "none"))))
					+ "\"/>";

		if (outlineLvl >= 0)
			r += "<w:outlineLvl w:val=\"" + outlineLvl + "\"/>";

		if (divId > -1)
			r += "<w:divId w:val=\"" + divId + "\"/>";

		String rpr = runProperties.toString();

		// Run properties are written only when their output is not the bare empty pair, the same
		// test Paragraph and Run apply to their own properties.
		if (!rpr.equals("<w:rPr></w:rPr>"))
			r = r + rpr;

		// Section properties come last, after rPr, and only when set.
		if (sectionProperties != null)
			r = r + sectionProperties.toString();

		return r + "</w:pPr>";
	}
}
