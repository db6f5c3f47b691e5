/*
 * Abstract binding that holds one string, text, which subclasses apply in setText. setMessage is a
 * final alias that forwards to setText.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {
  public static final int defaultId = 0;
  public String text;

  public TextValueBinding(Object component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }
  public abstract void setText(String text);

  /** The suggestion row's name for setText. */
  public final void setMessage(String message) {
    setText(message);
  }
}
