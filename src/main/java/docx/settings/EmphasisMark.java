/*
 * Five emphasis mark constants starting with NONE; plain enum without methods.
 */
package docx.settings;

public enum EmphasisMark {

	NONE, DOT, COMMA, CIRCLE, UNDER_DOT
}
