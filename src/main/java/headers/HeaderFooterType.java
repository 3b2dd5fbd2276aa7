/*
 * Enumerates reference kinds; header and footer references write them as "first", "even" or
 * "default".
 */
package headers;

public enum HeaderFooterType {
	
	FIRST,
	
	EVEN,
	
	DEFAULT;
}
