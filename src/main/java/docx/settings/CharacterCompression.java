/*
 * Four character compression constants, NONE among them; plain enum without methods.
 */
package docx.settings;

public enum CharacterCompression {

	DO_NOT_COMPRESS, COMPRESS_PUNCTUATION, COMPRESS_PUNCTUATION_AND_JAPANESE_KANA, NONE
}
