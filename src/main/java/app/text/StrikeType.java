/*
 * Strike-through choices, where NONE is a value distinct from NO_STRIKE.
 */
package app.text;

public enum StrikeType
{
	DOUBLE_STRIKE,
	NO_STRIKE,
	SINGLE_STRIKE,
	NONE
}
