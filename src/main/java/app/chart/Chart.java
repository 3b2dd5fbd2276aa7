package app.chart;

import java.util.ArrayList;
import java.util.List;

/** Диаграмма */
public final class Chart {
	public Chart() {
		dispBlanksAs = DisplayBlanksAs.NONE;
		pivotFormats = new ArrayList<>();
	}

	/** Создание копии элемента */
	public final Chart duplicate() {
		var result = new Chart();
		result.autoTitleDeleted = autoTitleDeleted;
		result.dispBlanksAs = dispBlanksAs;
		for (var pf : pivotFormats)
			result.pivotFormats.add(pf.clone());
		result.plotVisOnly = plotVisOnly;
		result.showDLblsOverMax = showDLblsOverMax;
		return result;
	}

	/** Создание копии элемента */
	@Override
	public final Object clone() {
		// This delegates to duplicate(), so both copy paths behave the same way.
		return duplicate();
	}

	/** Значение названия диаграммы не зависит от формул */
	public boolean autoTitleDeleted;

	/** Способ отображения пустых ячеек */
	public DisplayBlanksAs dispBlanksAs;

	/** Форматирование сводки таблицы, отображаемое графиком */
	public List<PivotFormat> pivotFormats;

	/** Показывать значения только на видимых ячейках */
	public boolean plotVisOnly;

	/** Максимальные значения не отображаются */
	public boolean showDLblsOverMax;

	/** Получение текстового представления элемента XML */
	@Override
	public final String toString() {
		// autoTitleDeleted is written first, and the element order here must be kept.
		var result = autoTitleDeleted ? "<c:chart><c:autoTitleDeleted val=\"1\" />" : "<c:chart>";

		// An empty list produces no <c:pivotFmts> wrapper at all.
		if (pivotFormats.size() > 0) {
			result += "<c:pivotFmts>";
			for (int i = 0; i < pivotFormats.size(); i++)
				result += pivotFormats.get(i).toString();
			result += "</c:pivotFmts>";
		}

		if (plotVisOnly)
			result += "<c:plotVisOnly val=\"1\" />";
		// NONE writes nothing, so the "none" branch below is never reached.
		if (dispBlanksAs != DisplayBlanksAs.NONE)
			result += "<c:dispBlanksAs val=\"" + (
				dispBlanksAs == DisplayBlanksAs.GAP ? "gap" :
				dispBlanksAs == DisplayBlanksAs.SPAN ? "span" :
				dispBlanksAs == DisplayBlanksAs.ZERO ? "zero" :
				/* NONE */ "none") + "\" />";
		if (showDLblsOverMax)
			result += "<c:showDLblsOverMax val=\"1\" />";

		result += "</c:chart>";
		return result;
	}
}
