package app.text;

/** Интерфейс клона */
public interface Copyable {
	/**
	 * Клонирование объекта.
	 * @return Полученный новый объект
	 */
	Copyable copy();
}
