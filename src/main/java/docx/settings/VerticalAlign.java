/*
 * Four vertical alignment constants, NONE last; plain enum without methods.
 */
package docx.settings;

public enum VerticalAlign {

	BASELINE, SUBSCRIPT, SUPERSCRIPT, NONE
}
