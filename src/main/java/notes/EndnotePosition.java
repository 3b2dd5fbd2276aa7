/*
 * Enumerates where endnotes are placed; NONE leaves w:pos out.
 */
package notes;

public enum EndnotePosition {
	
	END_OF_DOCUMENT,
	
	END_OF_SECTION,
	
	NONE;
}
