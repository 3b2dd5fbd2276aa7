/*
 * Values MathProperties writes as m:defJc; NONE leaves the element out.
 */
package word.math;

public enum MathJustification 
{
	CENTER, CENTER_GROUP, LEFT, RIGHT, NONE;

	private MathJustification() {}
}
