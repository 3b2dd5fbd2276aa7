/*
 * Eleven paragraph alignment constants, NONE last; plain enum without methods.
 */
package docx.settings;

public enum ParagraphAlignment {

	BOTH, CENTER, DISTRIBUTE, HIGH_KASHIDA, LEFT, LOW_KASHIDA, MEDIUM_KASHIDA, LIST_TAB, RIGHT, THAI_DISTRIBUTE,
	NONE
}
