package app.chart.pivot;

import app.text.ChartElement;

public class ChartPivotElement extends ChartElement {
	/** Создание копии элемента */
	@Override
	public Object clone() {
		// The class has no state, so a new instance is a full copy.
		return new ChartPivotElement();
	}

	/** Обновление элемента (ничего не делает) */
	public void refresh() {}
}
