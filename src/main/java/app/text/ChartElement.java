package app.text;

/** Элемент диаграммы */
public abstract class ChartElement {
}
