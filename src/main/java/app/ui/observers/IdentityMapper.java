/*
 * Casts the input to a String, null-checks it and returns it unchanged, for places that need a
 * String-to-String function. It holds no state, so the single INSTANCE is shared.
 */
package app.ui.observers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;


public final class IdentityMapper extends Lambda implements Function1 {

   public static final IdentityMapper INSTANCE = new IdentityMapper(1);


   public IdentityMapper(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      Intrinsics.checkNotNullParameter(text, "it");
      return text;
   }
}
