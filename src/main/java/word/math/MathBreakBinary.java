/*
 * Values MathProperties writes as m:brkBin; NONE leaves the element out.
 */
package word.math;

public enum MathBreakBinary 
{
	AFTER, BEFORE, REPEAT, NONE;

	private MathBreakBinary() {}
}
