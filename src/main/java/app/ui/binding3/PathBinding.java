/*
 * View binding for a row with a path icon and text. bind checks for iv_path, then tv_path, under
 * the given LinearLayout root and wraps them, or throws naming the first id it could not find.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PathBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView ivPath;

  public final TextView tvPath;

  public PathBinding(LinearLayout rootView, ImageView ivPath,
      TextView tvPath) {
    this.rootView = rootView;
    this.ivPath = ivPath;
    this.tvPath = tvPath;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PathBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, on break, it holds exactly the id that failed.
      id = ResourceIds.iv_path;
      ImageView ivPath = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = ResourceIds.tv_path;
      TextView tvPath = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      return new PathBinding((LinearLayout) rootView, ivPath, tvPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name of the missing id, for example the
    // tv_path name when only the icon is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
