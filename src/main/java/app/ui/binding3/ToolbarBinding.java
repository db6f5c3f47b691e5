package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The root must be a ConstraintLayout; bind casts it and throws ClassCastException for any other
 * type.
 */
public final class ToolbarBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivFilter;

  public final TextView tvHeader;

  public final TextView tvRight;

  public final View vLine;

  /** The root under the name the screens use. */
  public final ConstraintLayout root;

  /** The back arrow (iv_back) under the name the cancel screen uses. */
  public final ImageView btnBack;

  /** The back arrow under the name the payment-method screen uses. */
  public final ImageView backButton;

  /** The back button again, under the name the COD screen uses. */
  public final ImageView button;

  /** The title (tv_header) under the name the order history callback uses. */
  public final TextView labelText;

  /** The back arrow under the name the withdraw screen uses. */
  public final ImageView btnWithdraw;

  /** The back arrow and the title under the names the payment method detail screen uses. */
  public final ImageView actionButton;
  public final TextView textView;

  public ToolbarBinding(ConstraintLayout rootView, ImageView ivBack,
      ImageView ivFilter, TextView tvHeader, TextView tvRight,
      View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.tvHeader = tvHeader;
    this.tvRight = tvRight;
    this.vLine = vLine;
    this.root = rootView;
    this.btnBack = ivBack;
    this.backButton = ivBack;
    this.button = ivBack;
    this.labelText = tvHeader;
    this.btnWithdraw = ivBack;
    this.actionButton = ivBack;
    this.textView = tvHeader;
  }

  /** The header title, as the preview screen names it. */
  public TextView getTvTitle() {
    return tvHeader;
  }

  /** The header title, as the profile screen names it. */
  public TextView getTitleText() {
    return tvHeader;
  }

  /** The toolbar itself, as the notification list reaches its title (titleInclude.tvTitle). */
  public ToolbarBinding getTitleInclude() {
    return this;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ToolbarBinding bind(View rootView) {
    int id;
    // id always holds the last lookup tried. Lookups stop at the first null, and the message below
    // names that view.
    missingId: {
      id = ResourceIds.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.iv_filter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = ResourceIds.tv_header;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ResourceIds.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = ResourceIds.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, ivBack, ivFilter, tvHeader, tvRight,
          vLine);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The back arrow under the name the payment screen reads it by. */
  public ImageView getBackButton() {
    return ivBack;
  }

  /** The back arrow, which the avatar preview uses to close the screen. */
  public ImageView getCloseButton() {
    return ivBack;
  }
}
