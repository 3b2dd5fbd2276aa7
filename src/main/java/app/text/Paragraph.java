/*
 * Models one text paragraph as its properties, an ordered list of runs and end-of-paragraph run
 * properties, and renders it as an a:p XML element. clone copies each part by calling clone on the
 * property objects and copy on every run. toString reads the fields of paragraphProperties and
 * writes an attribute only when a value differs from its unset default (NONE, false or
 * Integer.MIN_VALUE). It then nests tab stops and default run properties inside a:pPr, followed by
 * the runs and the end properties. Empty child elements are left out, so a paragraph with defaults
 * and no runs renders as "<a:p></a:p>".
 */
package app.text;

import java.util.ArrayList;
import java.util.List;

public class Paragraph
{
	public EndParaRunProperties endParagraphRunProperties = new EndParaRunProperties();
	public ParagraphProperties paragraphProperties = new ParagraphProperties();
	/**
	 * Runs are held as Copyable so clone can duplicate each one without knowing its concrete
	 * class; toString writes them in list order.
	 */
	public List<Copyable> runs = new ArrayList<>();

	@Override
	public Paragraph clone()
	{
		Paragraph copy = new Paragraph();

		copy.endParagraphRunProperties = endParagraphRunProperties.clone();
		copy.paragraphProperties = paragraphProperties.clone();
		// The clone gets its own list, filled with the result of each run's copy call.
		for (Copyable run : runs) copy.runs.add(run.copy());

		return copy;
	}

	@Override
	public String toString()
	{
		String property = "";

		// Margins, indent and tab size use Integer.MIN_VALUE as unset, and any larger value,
		// negatives included, is written; for example, marginLeft 100 gives marL="100".
		if (paragraphProperties.marginLeft > Integer.MIN_VALUE) property += " marL=\"" + paragraphProperties.marginLeft + "\"";
		if (paragraphProperties.marginRight > Integer.MIN_VALUE) property += " marR=\"" + paragraphProperties.marginRight + "\"";

		if (paragraphProperties.level != ParagraphLevel.NONE)
		{
			String level = "none";

			// Each level maps to its digit, so LEVEL_3 yields lvl="3".
			if (paragraphProperties.level == ParagraphLevel.LEVEL_0) level = "0";
			else if (paragraphProperties.level == ParagraphLevel.LEVEL_1) level = "1";
			else if (paragraphProperties.level == ParagraphLevel.LEVEL_2) level = "2";
			else if (paragraphProperties.level == ParagraphLevel.LEVEL_3) level = "3";
			else if (paragraphProperties.level == ParagraphLevel.LEVEL_4) level = "4";
			else if (paragraphProperties.level == ParagraphLevel.LEVEL_5) level = "5";
			else if (paragraphProperties.level == ParagraphLevel.LEVEL_6) level = "6";
			else if (paragraphProperties.level == ParagraphLevel.LEVEL_7) level = "7";
			else if (paragraphProperties.level == ParagraphLevel.LEVEL_8) level = "8";

			property += " lvl=\"" + level + "\"";
		}

		if (paragraphProperties.indent > Integer.MIN_VALUE) property += " indent=\"" + paragraphProperties.indent + "\"";

		if (paragraphProperties.alignment != TextAlignment.NONE)
		{
			String alignment = "none";

			if (paragraphProperties.alignment == TextAlignment.CENTER) alignment = "ctr";
			else if (paragraphProperties.alignment == TextAlignment.DISTRIBUTED) alignment = "dist";
			else if (paragraphProperties.alignment == TextAlignment.JUSTIFIED) alignment = "just";
			else if (paragraphProperties.alignment == TextAlignment.JUSTIFIED_LOW) alignment = "justLow";
			else if (paragraphProperties.alignment == TextAlignment.LEFT) alignment = "l";
			else if (paragraphProperties.alignment == TextAlignment.RIGHT) alignment = "r";
			else if (paragraphProperties.alignment == TextAlignment.THAI_DISTRIBUTED) alignment = "thaiDist";

			property += " algn=\"" + alignment + "\"";
		}

		if (paragraphProperties.defaultTabSize > Integer.MIN_VALUE) property += " defTabSz=\"" + paragraphProperties.defaultTabSize + "\"";
		if (paragraphProperties.rightToLeft) property += " rtl=\"1\"";
		if (paragraphProperties.eastAsianLineBreak) property += " eaLnBrk=\"1\"";

		if (paragraphProperties.fontAlignment != FontAlignment.NONE)
		{
			String fontAlignment = "none";

			if (paragraphProperties.fontAlignment == FontAlignment.AUTO) fontAlignment = "auto";
			else if (paragraphProperties.fontAlignment == FontAlignment.BOTTOM) fontAlignment = "b";
			else if (paragraphProperties.fontAlignment == FontAlignment.BASELINE) fontAlignment = "base";
			else if (paragraphProperties.fontAlignment == FontAlignment.CENTER) fontAlignment = "ctr";
			else if (paragraphProperties.fontAlignment == FontAlignment.TOP) fontAlignment = "t";

			property += " fontAlgn=\"" + fontAlignment + "\"";
		}

		if (paragraphProperties.latinLineBreak) property += " latinLnBrk=\"1\"";
		if (paragraphProperties.hangingPunctuation) property += " hangingPunct=\"1\"";

		String paragraphPropertiesString = "<a:pPr" + property + ">";

		// The tabLst wrapper is written only when at least one stop exists, and each stop
		// contributes its own toString output.
		if (paragraphProperties.tabStops.size() > 0)
		{
			paragraphPropertiesString += "<a:tabLst>";
			for (int i = 0; i < paragraphProperties.tabStops.size(); i++) paragraphPropertiesString += paragraphProperties.tabStops.get(i).toString();
			paragraphPropertiesString += "</a:tabLst>";
		}

		String defaultRunProperties = paragraphProperties.defaultRunProperties.toString();
		// The output is compared against the empty element's text, so default run properties with
		// nothing set add no markup.
		if (!defaultRunProperties.equals("<a:defRPr></a:defRPr>")) paragraphPropertiesString += defaultRunProperties;

		paragraphPropertiesString += "</a:pPr>";

		// With no attributes, tabs or default run properties, the whole a:pPr is dropped rather
		// than written empty.
		if (paragraphPropertiesString.equals("<a:pPr></a:pPr>")) paragraphPropertiesString = "";
		paragraphPropertiesString = "<a:p>" + paragraphPropertiesString;

		for (int j = 0; j < runs.size(); j++) paragraphPropertiesString += runs.get(j).toString();

		String endParagraphRunProperties = this.endParagraphRunProperties.toString();
		// The same empty-element check applies as for defRPr, so end-of-paragraph properties
		// appear after the runs only when something in them is set.
		if (!endParagraphRunProperties.equals("<a:endParaRPr></a:endParaRPr>")) paragraphPropertiesString += endParagraphRunProperties;
		paragraphPropertiesString += "</a:p>";

		return paragraphPropertiesString;
	}
}
