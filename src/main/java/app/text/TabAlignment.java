/*
 * Tab stop alignment choices, with NONE as an additional value.
 */
package app.text;

public enum TabAlignment
{
	CENTER,
	DECIMAL,
	LEFT,
	RIGHT,
	NONE;
}
