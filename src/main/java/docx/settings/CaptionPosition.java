/*
 * Caption placements that CaptionElement writes as w:pos; NONE leaves the attribute out.
 */
package docx.settings;

public enum CaptionPosition {
    ABOVE,
    BELOW,
    LEFT,
    RIGHT,
    NONE;

    private CaptionPosition() {
    }
}
