/*
 * Vertical overflow modes, where NONE leaves vertOverflow unwritten by BodyProperties.
 */
package app.text;

public enum VerticalOverflow
{
	CLIP,
	ELLIPSIS,
	OVERFLOW,
	NONE
}
