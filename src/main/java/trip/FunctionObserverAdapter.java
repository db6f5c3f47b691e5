package trip;

import androidx.lifecycle.Observer;

import nl.l_2;

import ol.g_2;
import ol.m_2;

public final class FunctionObserverAdapter implements Observer, g_2 {
   public final m_2 function;

   @Override
   public final l_2 a() {
      return (l_2)this.function;
   }

   @Override
   public final void onChanged(Object t) {
      ((l_2)this.function).u(t);
   }

   /**
    * Equal to any Observer that also implements g_2 and wraps an equal function, so adapters
    * around one function match. hashCode follows the function.
    */
   @Override
   public final boolean equals(Object other) {
      boolean equal = false;
      if (other instanceof Observer && other instanceof g_2) {
         l_2 delegate = ((g_2)other).a();
         equal = this.function.equals(delegate);
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   public FunctionObserverAdapter(l_2 function) {
      this.function = (m_2)function;
   }
}
