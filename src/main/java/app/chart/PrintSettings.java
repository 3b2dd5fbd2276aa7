package app.chart;

/** Настройки печати */
public class PrintSettings {
	/** Создание копии элемента */
	@Override
	public Object clone() {
		// There are no fields, so a new empty instance is a complete copy.
		var result = new PrintSettings();
		return result;
	}

	/** Получение текстового представления элемента XML */
	@Override
	public String toString() {
		// The output is constant.
		return "<c:printSettings></c:printSettings>";
	}
}
