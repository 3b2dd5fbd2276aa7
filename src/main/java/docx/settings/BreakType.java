/*
 * Break kinds that BreakElement writes as w:type; NONE omits the attribute.
 */
package docx.settings;

public enum BreakType {
    COLUMN,
    PAGE,
    LINE,
    NONE;

    private BreakType() {
    }
}
