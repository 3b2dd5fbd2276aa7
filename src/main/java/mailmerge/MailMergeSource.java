/*
 * Enumerates mail merge data source kinds, with NONE for no value.
 */
package mailmerge;

public enum MailMergeSource {
	
	ADDRESS_BOOK,
	
	DATABASE,
	
	ALTERNATE_DOCUMENT_FORMAT_1,
	
	ALTERNATE_DOCUMENT_FORMAT_2,
	
	EMAIL,
	
	LEGACY_DOCUMENT_FORMAT,
	
	AGGREGATE,
	
	NATIVE,
	
	TEXT_FILE,
	
	NONE;
}
