/*
 * Renders a name and caption as an empty w:autoCaption element, writing each attribute only when
 * non-null; clone copies both strings into a new instance.
 */
package docx.settings;

public class AutoCaption {
	public String name;
	public String caption;

	@Override
	public String toString() {
		String r = "";

		if (name != null)
			r += " w:name=\"" + name + "\"";

		if (caption != null)
			r += " w:caption=\"" + caption + "\"";

		return "<w:autoCaption" + r + "/>";
	}

	@Override
	public Object clone() {
		AutoCaption r = new AutoCaption();

		r.caption = caption;
		r.name = name;

		return r;
	}
}
