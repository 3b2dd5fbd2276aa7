/*
 * Values MathProperties writes as m:brkBinSub; NONE leaves the element out.
 */
package word.math;

public enum MathBinarySubBreak 
{
	MINUS_MINUS, MINUS_PLUS, PLUS_MINUS, NONE;

	private MathBinarySubBreak() {}
}
