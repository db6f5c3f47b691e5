/*
 * Abstract data binding base for a message row: a title, a content line, a price and a time inside
 * a linear layout with an icon. The constructor stores layout as container and each tv or iv
 * argument under its short name. It tracks no observable fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MessageItemBaseBinding extends ViewDataBinding {
  public final TextView title;
  public final LinearLayout container;
  public final ImageView icon;
  public final TextView content;
  public final TextView price;
  public final TextView time;

  public MessageItemBaseBinding(DataBindingComponent component, View root, TextView tvTitle, LinearLayout layout, ImageView ivIcon, TextView tvContent, TextView tvPrice, TextView tvTime) {
    super(component, root, 0);
    this.title = tvTitle;
    this.container = layout;
    this.icon = ivIcon;
    this.content = tvContent;
    this.price = tvPrice;
    this.time = tvTime;
  }
}
