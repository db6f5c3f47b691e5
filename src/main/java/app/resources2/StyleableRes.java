/*
 * Pairs a one-element int array with index zero into it.
 */
package app.resources2;

public final class StyleableRes {
  public static int RoundedImageView_radius = 0;

  public static int[] RoundedImageView = new int[] {
    2130969646
  };
}
