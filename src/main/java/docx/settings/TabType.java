/*
 * Eight tab type constants, NONE last; plain enum without methods.
 */
package docx.settings;

public enum TabType {

	BAR, CENTER, CLEAR, DECIMAL, LEFT, LIST, RIGHT, NONE
}
