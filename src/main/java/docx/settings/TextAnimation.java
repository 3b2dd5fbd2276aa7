/*
 * Seven text animation constants, NONE among them; plain enum without methods.
 */
package docx.settings;

public enum TextAnimation {

	BLACK_DASHED_LINE, MARCHING_RED_ANTS, LIGHTS, NONE, SHIMMER, SPARKLING_LIGHTS, BLINKING_BACKGROUND
}
