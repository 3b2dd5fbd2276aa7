/*
 * Section break kinds; NONE makes SectionProperties write no w:type element.
 */
package c.i.a.q.section;

public enum SectionType
{
  CONTINUOUS,  EVEN_PAGE,  NEXT_COLUMN,  NEXT_PAGE,  ODD_PAGE,  NONE;
  
  private SectionType() {}
}
