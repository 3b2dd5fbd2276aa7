/*
 * Limit placements MathProperties writes as m:intLim or m:naryLim; NONE omits the element.
 */
package word.math;

public enum MathLimitLocation 
{
	SUBSCRIPT_SUPERSCRIPT, UNDER_OVER, NONE;

	private MathLimitLocation() {}
}
