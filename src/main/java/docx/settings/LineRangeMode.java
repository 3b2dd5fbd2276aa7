/*
 * Five line range constants, NONE last; plain enum without methods.
 */
package docx.settings;

public enum LineRangeMode {

	ALL_LINES, FIRST_AND_LAST_LINE, FIRST_LINE_ONLY, LAST_LINE_ONLY, NONE
}
