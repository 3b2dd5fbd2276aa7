/*
 * Six chapter separator constants, NONE among them; plain enum without methods.
 */
package docx.settings;

public enum ChapterSeparator {

	COLON, EM_DASH, EN_DASH, HYPHEN, PERIOD, NONE
}
