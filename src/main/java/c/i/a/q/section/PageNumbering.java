/*
 * Holds page numbering settings and renders them as a self-closing w:pgNumType element, writing an
 * attribute only for each field that differs from its unset value.
 */
package c.i.a.q.section;

import docx.util.text.format.NumberFormatConverter;
import docx.settings.NumberFormat;

public class PageNumbering
{
	public ChapterSeparator chapterSeparator = ChapterSeparator.NONE;
	/**
	 * -1 marks an unset chapter style or start; zero and above are written.
	 */
	public int chapterStyle = -1, 
			start = -1;

	public NumberFormat format = NumberFormat.NONE;

	/**
	 * Copies all four fields into a new instance.
	 */
	public PageNumbering clone()
	{
		PageNumbering pgNumType = new PageNumbering();
		pgNumType.chapterStyle = this.chapterStyle;
		pgNumType.chapterSeparator = this.chapterSeparator;
		pgNumType.start = this.start;
		pgNumType.format = this.format;
		return pgNumType;
	}

	public String toString()
	{
		// Attributes go out in the order chapSep, chapStyle, fmt, start; with nothing set the
		// result is <w:pgNumType/>.
		String content = "";
		if (this.chapterSeparator != ChapterSeparator.NONE)
		{
			ChapterSeparator separator = chapterSeparator;
			String str = separator == ChapterSeparator.COLON ? "colon" : separator == ChapterSeparator.EM_DASH ? "emDash" : separator == ChapterSeparator.EN_DASH ? "enDash" : separator == ChapterSeparator.HYPHEN ? "hyphen" : separator == ChapterSeparator.PERIOD ? "period" : "none";
			content = new StringBuilder(String.valueOf(content)).append(" w:chapSep=\"").append(str).append("\"").toString();
		}
		if (this.chapterStyle >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append(" w:chapStyle=\"").append(this.chapterStyle).append("\"").toString();
		}
		if (this.format != NumberFormat.NONE)
		{
			// The format's XML spelling comes from NumberFormatConverter rather than from the
			// constant's name.
			content = new StringBuilder(String.valueOf(content)).append(" w:fmt=\"").append(NumberFormatConverter.toXmlValue(format)).append("\"").toString();
		}
		if (this.start >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append(" w:start=\"").append(this.start).append("\"").toString();
		}
		return "<w:pgNumType" + content + "/>";
	}
}
