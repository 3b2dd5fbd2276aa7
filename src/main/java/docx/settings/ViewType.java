/*
 * Six view type constants, NONE last; plain enum without methods.
 */
package docx.settings;

public enum ViewType {

	PRINT, OUTLINE, MASTER_PAGES, DRAFT, WEB, NONE
}
