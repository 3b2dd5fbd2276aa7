/*
 * Enumerates note types written as w:type by Endnote and Footnote; NONE omits the attribute.
 */
package notes;

public enum FootnoteType {
	
	CONTINUATION_NOTICE_SEPARATOR,
	
	CONTINUATION_SEPARATOR,
	
	NORMAL,
	
	SEPARATOR,
	
	NONE;
}
