/*
 * Abstract data binding base for a preview screen with an included loading binding, an included
 * toolbar binding and an icon. loading is kept as primary, header as secondary and iconView as
 * icon, which getIvAvatar also returns.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBaseBinding extends ViewDataBinding {
  public final LoadingBinding primary;
  public final ToolbarBinding secondary;
  public final ImageView icon;

  public PagerBaseBinding(DataBindingComponent component, View root, LoadingBinding loading, ToolbarBinding header, ImageView iconView) {
    super(component, root, 0);
    this.primary = loading;
    this.secondary = header;
    this.icon = iconView;
  }

  /** The avatar image of the preview screen (iv_avatar). */
  public ImageView getIvAvatar() {
    return icon;
  }
}
