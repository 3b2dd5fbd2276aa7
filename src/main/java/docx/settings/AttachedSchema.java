package docx.settings;

/**
 * Indicates the XML Schema to which a given WordprocessingML document conforms.
 */
public class AttachedSchema {
	/**
	 * XML Schema to which the WordprocessingML document conforms.
	 */
	public String value;

	@Override
	public String toString() {
		String r = "";

		if (value != null)
			r += " w:val=\"" + value + "\"";

		// Without a value the element is written with no attributes.
		return "<w:attachedSchema" + r + "/>";
	}

	@Override
	public Object clone() {
		// A field copy is enough because the only state is one immutable string.
		AttachedSchema r = new AttachedSchema();

		r.value = value;

		return r;
	}
}
