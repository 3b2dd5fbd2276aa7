package app.text;

/** Позиция табуляции */
public class TabStop {
	public TabStop() {
		alignment = TabAlignment.NONE;
	}

	/** Создание копии элемента */
	@Override
	public Object clone() {
		// The copy is complete because the only field is an enum.
		var result = new TabStop();
		result.alignment = alignment;
		return result;
	}

	/** Выравнивание текста между табуляторами */
	public TabAlignment alignment;

	/** Получение текстового представления элемента XML */
	@Override
	public String toString() {
		var attrs = "";
		// NONE leaves out algn, which produces a bare "<a:tab/>". The "none" fallback below is
		// never reached.
		if (alignment != TabAlignment.NONE)
			attrs += " algn=\"" + (
				alignment == TabAlignment.CENTER ? "ctr" :
				alignment == TabAlignment.DECIMAL ? "dec" :
				alignment == TabAlignment.LEFT ? "l" :
				alignment == TabAlignment.RIGHT ? "r" :
				/* NONE */ "none") + "\"";
		var result = "<a:tab" + attrs + "/>";
		return result;
	}
}
