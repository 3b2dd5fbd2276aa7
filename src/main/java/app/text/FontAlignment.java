/*
 * Font alignment choices for a paragraph, NONE meaning unset and unwritten.
 */
package app.text;

public enum FontAlignment
{
	AUTO,
	BOTTOM,
	BASELINE,
	CENTER,
	TOP,
	NONE
}
