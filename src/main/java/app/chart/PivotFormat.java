package app.chart;

/** Открытое описание сводки таблицы по форматированию */
public class PivotFormat {
	/**
	 * An index of -1 means no <c:idx> element is written.
	 */
	public PivotFormat() {
		shapeProperties = new ShapeProperties();
		textProperties = new TextProperties();
		index = -1;
	}

	/** Создание копии элемента */
	@Override
	public PivotFormat clone() {
		var result = new PivotFormat();
		result.index = index;
		// The shape and text properties are cloned so that the copy does not share mutable state
		// with the source.
		result.shapeProperties = shapeProperties.clone();
		result.textProperties = textProperties.clone();
		return result;
	}
	
	/** Индекс формата */
	public int index;

	/** Свойства представления, используемые для него в диаграмме */
	public ShapeProperties shapeProperties;

	/** Свойства, используемые для отображения текста в диаграмме */
	public TextProperties textProperties;

	/** Получение текстового представления элемента XML */
	@Override
	public String toString() {
		var result = "<c:pivotFmt>";
		if (index >= 0)
			result += "<c:idx val=\"" + index + "\" />";
		// The default spPr and txPr are skipped by matching their exact serialised strings.
		var elem_spPr = shapeProperties.toString();
		if (!elem_spPr.equals("<c:spPr></c:spPr>"))
			result += elem_spPr;
		var elem_txPr = textProperties.toString();
		if (!elem_txPr.equals("<c:txPr><a:bodyPr></a:bodyPr></c:txPr>"))
			result += elem_txPr;
		result += "</c:pivotFmt>";
		return result;
	}
}
