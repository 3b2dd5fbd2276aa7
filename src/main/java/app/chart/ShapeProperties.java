/*
 * Holds the black-and-white rendering mode for chart shapes and writes it as an attribute on an
 * otherwise empty c:spPr element. clone copies only that mode.
 */
package app.chart;

import app.text.BwMode;

/** Свойства представления, используемые для визуализации графика */
public class ShapeProperties {
	/** Режим черно-белого отображения */
	public BwMode bwMode = BwMode.NONE;

	/** Создание копии элемента */
	@Override
	public ShapeProperties clone() {
		var result = new ShapeProperties();
		result.bwMode = bwMode;
		return result;
	}

	/** Получение текстового представления элемента XML */
	@Override
	public String toString() {
		var attrs = "";
		// NONE adds no attribute and yields "<c:spPr></c:spPr>", the exact string callers compare
		// against to drop the element. GRAY gives bwMode="gray", and COLOR maps to "clr".
		if (bwMode != BwMode.NONE)
			attrs += " bwMode=\"" + (
				bwMode == BwMode.AUTO ? "auto" :
				bwMode == BwMode.BLACK ? "black" :
				bwMode == BwMode.BLACK_GRAY ? "blackGray" :
				bwMode == BwMode.BLACK_WHITE ? "blackWhite" :
				bwMode == BwMode.COLOR ? "clr" :
				bwMode == BwMode.GRAY ? "gray" :
				bwMode == BwMode.GRAY_WHITE ? "grayWhite" :
				bwMode == BwMode.HIDDEN ? "hidden" :
				bwMode == BwMode.INVERSE_GRAY ? "invGray" :
				bwMode == BwMode.LIGHT_GRAY ? "ltGray" :
				bwMode == BwMode.WHITE ? "white" :
				/* NONE */ "none") + "\"";
		
		var result = "<c:spPr" + attrs + ">";

		result += "</c:spPr>";
		return result;
	}
}
