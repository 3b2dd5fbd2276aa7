/*
 * Chapter separator choices; PageNumbering writes all but NONE as w:chapSep.
 */
package c.i.a.q.section;

public enum ChapterSeparator 
{
	COLON, EM_DASH, EN_DASH, HYPHEN, PERIOD, NONE;

	private ChapterSeparator() {}
}
