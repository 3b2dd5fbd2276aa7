/*
 * Enumerates where footnotes are placed; NONE leaves w:pos out.
 */
package notes;

public enum FootnotePosition {
	
	BENEATH_TEXT,
	
	END_OF_DOCUMENT,
	
	PAGE_BOTTOM,
	
	END_OF_SECTION,
	
	NONE;
}
