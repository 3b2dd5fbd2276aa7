/*
 * Horizontal overflow modes for a text body, NONE leaving horzOverflow unwritten.
 */
package app.text;

public enum HorizontalOverflow
{
	CLIP,
	OVERFLOW,
	NONE
}
