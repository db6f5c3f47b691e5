/*
 * Abstract binding over one large layout that keeps final references to its container views, two
 * image views, two text views and several nested bindings, all set once by the constructor.
 * getFrameContent returns the root view, and getFrameRideRoad wraps the refresh include's root in
 * a RideRoadBinding on demand.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import refresh.IncludeRefreshBinding;

import status.IncludeStatusBinding;

public abstract class MainBinding extends androidx.databinding.ViewDataBinding {

  public final AcceptProgressBinding includeHeader;

  public final IncludeBottomBinding includeBottom;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout linearLayout;

  public final OptionBaseBinding includeContent;

  public final IncludeFooterBinding includeFooter;

  public final IncludeRefreshBinding includeRefresh;

  public final IncludeNavBinding includeNav;

  public final IncludeStatusBinding includeStatus;

  public final RecyclerContainerBinding includeBottomBar;

  public final ImageView ivFirst, ivSecond;
  
  public final TextView tvFirst,tvSecond;

  public final InfoRowBinding includeButton;

  /** includeButton under the name the ETA row binder uses. */
  public final InfoRowBinding ataInfo;

  public final FrameLayout frameLayout;


  public final NotifyMessageBinding includeAssetPack;

  public MainBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                        AcceptProgressBinding includeHeader,
                        IncludeBottomBinding includeBottom, CoordinatorLayout coordinatorLayout,LinearLayout linearLayout,
                        FrameLayout frameLayout,OptionBaseBinding includeContent,IncludeFooterBinding includeFooter,
                        IncludeRefreshBinding includeRefresh,IncludeNavBinding includeNav,ConstraintLayout constraintLayout,
                        IncludeStatusBinding includeStatus,RecyclerContainerBinding includeBottomBar,
                        ImageView ivFirst, ImageView ivSecond,
                        InfoRowBinding includeButton, NotifyMessageBinding includeAssetPack,
                        TextView tvFirst, TextView tvSecond
  ) {
    // The 1 tells the data binding base to reserve one observed local field.
    super(_bindingComponent, _root, 1);
    this.includeHeader = includeHeader;
    this.includeBottom = includeBottom;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayout= linearLayout;
    this.frameLayout = frameLayout;
    this.includeContent = includeContent;
    this.includeFooter = includeFooter;
    this.includeRefresh = includeRefresh;
    this.includeNav = includeNav;
    this.constraintLayout = constraintLayout;
    this.includeStatus = includeStatus;
    this.includeBottomBar = includeBottomBar;

    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.includeButton = includeButton;
    // ataInfo and includeButton receive the same object, and because both are final the two names
    // point at one binding for the object's whole life.
    this.ataInfo = includeButton;
    this.includeAssetPack = includeAssetPack;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }
  /**
   * Declared after the constructor but still assigned in it; Java lets a final field be set in the
   * constructor wherever the field is declared.
   */
  public final ConstraintLayout constraintLayout;

  /** The frame the trip screen's content is drawn in (the layout's root). */
  public View getFrameContent() {
    // Callers get the whole layout root, not a separate frame view.
    return getRoot();
  }

  /** The ride-road panel (frame_ride_road, includeRefresh) with its message and row groups. */
  public bindings.RideRoadBinding getFrameRideRoad() {
    // Calls bind on every invocation and stores nothing in a field; a null includeRefresh throws
    // NullPointerException before bind runs.
    return bindings.RideRoadBinding.bind(includeRefresh.getRoot());
  }
}
