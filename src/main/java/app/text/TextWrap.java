/*
 * Wrapping modes for a body: SQUARE produces wrap="square", while NONE writes nothing.
 */
package app.text;

public enum TextWrap
{
	SQUARE,
	NONE
}
