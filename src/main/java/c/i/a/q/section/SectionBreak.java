/*
 * Section break kinds; LineNumbering writes all but NONE as w:restart.
 */
package c.i.a.q.section;

public enum SectionBreak 
{
	CONTINUOUS, NEW_PAGE, NEW_SECTION, NONE;

	private SectionBreak() {}
}
