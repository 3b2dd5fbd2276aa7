package mailmerge;

/**
 * NONE means no w:type element is written in the field map data.
 */
public enum FieldMapType {
	
	DB_COLUMN,
	
	NOT_MAPPED,
	
	NONE;
}
