/*
 * Six font alignment constants, NONE last; plain enum without methods.
 */
package docx.settings;

public enum FontAlignment {

	AUTO, BASELINE, BOTTOM, CENTER, TOP, NONE
}
