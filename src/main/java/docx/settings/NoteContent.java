/*
 * Note content types implement copy to return a duplicate of themselves.
 */
package docx.settings;

public interface NoteContent {

	public NoteContent copy();
}
