/*
 * Six tab leader constants, NONE among them; plain enum without methods.
 */
package docx.settings;

public enum TabLeader {

	DOT, HEAVY, HYPHEN, CENTERED_DOT, NONE, UNDERSCORE
}
