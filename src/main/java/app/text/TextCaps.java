/*
 * Capitalization choices: all caps, small caps, or NONE.
 */
package app.text;

public enum TextCaps
{
	ALL,
	SMALL,
	NONE
}
