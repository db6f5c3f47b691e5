package app.ui.address;

import nl.p_2;
import ol.m_2;

public final class CaseInsensitiveEquals extends m_2 implements p_2 {
   public static final CaseInsensitiveEquals INSTANCE = new CaseInsensitiveEquals(2);

   public CaseInsensitiveEquals(int arity) {
      super(arity);
   }

   @Override
   public final Object B(Object first, Object second) {
      String value = (String) first;
      String other = (String) second;
      // Always false when the first value is null, even if the second is also null.
      return value != null && value.equalsIgnoreCase(other);
   }
}
