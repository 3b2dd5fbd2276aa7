/*
 * Text content types implement copy; TextRun returns a new run with the same fields.
 */
package docx.settings;

public interface TextContent {

	public TextContent copy();
}
