/*
 * Holds line numbering settings and renders them as one self-closing w:lnNumType element, with an
 * attribute only for each field that is set.
 */
package c.i.a.q.section;

public class LineNumbering
{
	/**
	 * -1 means unset; toString writes each of these only when it is zero or more.
	 */
	public int countBy = -1, 
			distance = -1, 
			start = -1;
	public SectionBreak restart = SectionBreak.NONE;

	/**
	 * Copies all four fields into a new instance, so changing the copy leaves this one untouched.
	 */
	public LineNumbering clone()
	{
		LineNumbering lnNumType = new LineNumbering();
		lnNumType.countBy = this.countBy;
		lnNumType.distance = this.distance;
		lnNumType.restart = this.restart;
		lnNumType.start = this.start;
		return lnNumType;
	}

	public String toString()
	{
		// Attributes are appended in the order countBy, distance, restart, start; e.g. countBy 5
		// and start 1 give <w:lnNumType w:countBy="5" w:start="1"/>.
		String content = "";
		if (this.countBy >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append(" w:countBy=\"").append(this.countBy).append("\"").toString();
		}
		if (this.distance >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append(" w:distance=\"").append(this.distance).append("\"").toString();
		}
		if (this.restart != SectionBreak.NONE)
		{
			SectionBreak restartType = restart;
			String str = restartType == SectionBreak.CONTINUOUS ? "continuous" : restartType == SectionBreak.NEW_PAGE ? "newPage" : restartType == SectionBreak.NEW_SECTION ? "newSection" : "none";
			content = new StringBuilder(String.valueOf(content)).append(" w:restart=\"").append(str).append("\"").toString();
		}
		if (this.start >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append(" w:start=\"").append(this.start).append("\"").toString();
		}
		return "<w:lnNumType" + content + "/>";
	}
}
