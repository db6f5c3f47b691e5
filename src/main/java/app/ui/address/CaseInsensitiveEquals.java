/*
 * Compares two strings without regard to case, giving false whenever the first one is null.
 */
package app.ui.address;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CaseInsensitiveEquals extends Lambda implements Function2 {
   public static final CaseInsensitiveEquals INSTANCE = new CaseInsensitiveEquals(2);

   public CaseInsensitiveEquals(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      String value = (String) first;
      String other = (String) second;
      // For example "Main St" and "main st" give true; null and null give false.
      return value != null && value.equalsIgnoreCase(other);
   }
}
