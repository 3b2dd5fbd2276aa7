/*
 * Paragraph outline levels zero to eight, plus NONE for no lvl attribute.
 */
package app.text;

public enum ParagraphLevel
{
	LEVEL_0,
	LEVEL_1,
	LEVEL_2,
	LEVEL_3,
	LEVEL_4,
	LEVEL_5,
	LEVEL_6,
	LEVEL_7,
	LEVEL_8,
	NONE
}
