/*
 * Five vertical justification constants, NONE last; plain enum without methods.
 */
package docx.settings;

public enum VerticalJustification {

	BOTH, BOTTOM, CENTER, TOP, NONE
}
