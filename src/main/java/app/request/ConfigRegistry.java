/*
 * Holds one static, raw-typed HashMap that any code can change, with no synchronisation.
 */
package app.request;

import java.util.HashMap;

public final class ConfigRegistry {
  public static final HashMap entries = new HashMap<>();
}
