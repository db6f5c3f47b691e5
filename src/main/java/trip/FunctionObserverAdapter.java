package trip;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class FunctionObserverAdapter implements Observer, FunctionAdapter {
   public final Lambda function;

   @Override
   public final Function1 getFunctionDelegate() {
      return (Function1)this.function;
   }

   @Override
   public final void onChanged(Object t) {
      ((Function1)this.function).invoke(t);
   }

   /**
    * Equal to any Observer that also implements FunctionAdapter and wraps an equal function, so adapters
    * around one function match. hashCode follows the function.
    */
   @Override
   public final boolean equals(Object other) {
      boolean equal = false;
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         Object delegate = ((FunctionAdapter)other).getFunctionDelegate();
         equal = this.function.equals(delegate);
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   public FunctionObserverAdapter(Function1 function) {
      this.function = (Lambda)function;
   }
}
