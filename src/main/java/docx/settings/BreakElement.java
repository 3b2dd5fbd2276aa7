/*
 * Models a break marker and renders it as a self-closing w:br XML element. The no-argument
 * constructor gives a line break with no clear setting, and copy and clone both build a fresh
 * instance holding the same two enum references.
 */
package docx.settings;

public class BreakElement implements TextContent {
    public ClearType clear;
    public BreakType type;

    @Override
    public TextContent copy() {
        BreakElement content = new BreakElement();
        content.clear = this.clear;
        content.type = this.type;
        return content;
    }
    @Override
    public Object clone() {
        BreakElement content = new BreakElement();
        content.clear = this.clear;
        content.type = this.type;
        return content;
    }
    public BreakElement(BreakType type) {
        this.clear = ClearType.NONE;
        this.type = type;
    }

    public BreakElement() {
        this.clear = ClearType.NONE;
        this.type = BreakType.LINE;
    }

    @Override
    public String toString() {
        // Each attribute is written only when its value is not NONE, so the default LINE break
        // gives <w:br w:type="textWrapping"/>, PAGE with clear LEFT gives <w:br w:type="page"
        // w:clear="left"/>, and NONE for both gives a bare <w:br/>.
        String s = "";
        if (type != BreakType.NONE ) {
            s += " w:type=\"" + ((type == BreakType.COLUMN) ? "column" :
                    ((type == BreakType.PAGE) ? "page" :
                     ((type == BreakType.LINE) ? "textWrapping" :
                      "none"))) + "\"";
        }
        if (clear != ClearType.NONE) {
            s += " w:clear=\"" + ((clear == ClearType.ALL) ? "all" :
                            ((clear == ClearType.LEFT) ? "left" :
                             ((clear == ClearType.RIGHT) ? "right" :
                              "none"))) + "\"";
        }
        return "<w:br" + s + "/>";
    }
}
