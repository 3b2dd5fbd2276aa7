package app.imageedit;

/**
 * The screen that an ImageTextAdapter reports to; it exports the recognized texts.
 */
public interface FileExporter {
}
