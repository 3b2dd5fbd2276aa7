/*
 * Enumerates numbering restart rules; NONE leaves w:numRestart out.
 */
package notes;

public enum NumberRestart {
	
	CONTINUOUS,
	
	EACH_PAGE,
	
	EACH_SECTION,
	
	NONE;
}
