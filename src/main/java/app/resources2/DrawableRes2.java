/*
 * Holds five mutable static int fields whose values rise with declaration order.
 */
package app.resources2;

public final class DrawableRes2 {
  public static int bike = 2131886080;
  public static int checked = 2131886081;
  public static int loading = 2131886083;
  public static int ping = 2131886086;
  public static int taxi = 2131886087;
}
