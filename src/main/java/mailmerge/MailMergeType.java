/*
 * Enumerates mail merge main document types; NONE means no type is written.
 */
package mailmerge;

public enum MailMergeType {
	
	CATALOG,
	
	EMAIL,
	
	ENVELOPE,
	
	FAX,
	
	FORM_LETTER,
	
	MAILING_LABEL,
	
	NONE;
}
