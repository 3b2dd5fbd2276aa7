/*
 * Comment children implement copy so Comment.clone can duplicate each one.
 */
package docx.settings;

public interface CommentContent {

	public CommentContent copy();
}
