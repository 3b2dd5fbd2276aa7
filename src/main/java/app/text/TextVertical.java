/*
 * Text direction modes for a body, where NONE leaves the vert attribute unwritten.
 */
package app.text;

public enum TextVertical
{
	EAST_ASIAN_VERTICAL,
	HORIZONTAL,
	MONGOLIAN_VERTICAL,
	VERTICAL,
	VERTICAL_270,
	WORD_ART_VERTICAL,
	WORD_ART_VERTICAL_RIGHT_TO_LEFT,
	NONE
}
