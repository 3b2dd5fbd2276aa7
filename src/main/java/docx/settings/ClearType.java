/*
 * Clear settings that BreakElement writes as w:clear; NONE, its default, writes nothing.
 */
package docx.settings;

public enum ClearType {
   NONE,
   LEFT,
   RIGHT,
   ALL;

   private ClearType() {
   }
}
