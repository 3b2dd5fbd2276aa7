package app.chart;

import app.text.BodyProperties;
import app.text.Paragraph;

import java.util.ArrayList;
import java.util.List;

/** Свойства, используемые для отображения текста в диаграмме */
public class TextProperties {
	public TextProperties() {
		bodyProperties = new BodyProperties();
		paragraphs = new ArrayList<>();
	}

	/** Создание копии элемента */
	@Override
	public TextProperties clone() {
		// Each paragraph is cloned into the new list, so edits to a copy's paragraphs never reach
		// the source.
		var result = new TextProperties();
		for (var p : paragraphs)
			result.paragraphs.add(p.clone());
		result.bodyProperties = bodyProperties.clone();
		return result;
	}

	/** Свойства тела текста */
	public BodyProperties bodyProperties;

	/** Абзацы */
	public List<Paragraph> paragraphs;

	/** Получение текстового представления элемента XML */
	@Override
	public String toString() {
		// bodyProperties comes first, then the paragraphs. With no paragraphs and default body
		// properties, the output must equal the literal that ChartSpace and PivotFormat skip.
		var result = "<c:txPr>" + bodyProperties.toString();
		for (int i = 0; i < paragraphs.size(); i++)
			result += paragraphs.get(i).toString();
		result += "</c:txPr>";
		return result;
	}
}
