/*
 * Holds a fixed table of six integer resource identifiers in one public static array.
 */
package app.theme;

public final class ThemeAttributes {
  public static final int[] attributeIds =
      new int[] {
          2130968992,
          2130968996,
          2130969153,
          2130969157,
          2130969160,
          2130969164
      };
}
