/*
 * Three mail merge type constants, NONE last; plain enum without methods.
 */
package docx.settings;

public enum MailMergeType {

	EMAIL, LETTER, NONE
}
