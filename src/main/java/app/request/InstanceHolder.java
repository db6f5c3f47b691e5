/*
 * Gives a static slot for one InstanceHolder; it stays null until something assigns it.
 */
package app.request;

public final class InstanceHolder {
  public static InstanceHolder instance;
}
