/*
 * Concrete binding for the ride trip layout. It keeps its own dirty flags and passes invalidation,
 * execution and pending checks on to the included content binding, so the screen counts as dirty
 * while either part is. The option include is its one observed field: a change of field 0 sets bit
 * 1, and invalidateAll sets bit 2. INCLUDES and VIEWS_BY_ID describe the include slots and view
 * slots the data binding library uses when it maps the layout.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import refresh.IncludeRefreshBinding;
import status.IncludeStatusBinding;
import app.resources2.LayoutRes;
import app.resources2.ResourceIds;

public final class RideTripBinding extends MainBinding {

   /**
    * 19 is the number of view slots the layout is split into; only slot 1 lists included layouts.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
   public static final SparseIntArray VIEWS_BY_ID;
   /**
    * Bit 1 marks a change on the observed option binding and bit 2 a full invalidation; any
    * nonzero value counts as pending.
    */
   public long dirtyFlags;


   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      // The included content binding runs its own bindings after this binding's flag has been
      // cleared.
      executeBindingsOn(this.includeContent);

   }


   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // When nothing of its own is pending, the answer comes from the included content, so a dirty
      // child still reports pending here.
      return this.includeContent.hasPendingBindings();
   }


   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 2 is a different bit from the 1 set in onFieldChange, and either value makes
         // hasPendingBindings return true.
         this.dirtyFlags = 2L;
      }

      // Invalidating the included content as well gives executeBindings fresh work to push to it.
      this.includeContent.invalidateAll();
      this.requestRebind();
   }


   @Override
   public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      // The cast assumes observable is an OptionBaseBinding; any other type throws
      // ClassCastException before fieldId is checked.
      OptionBaseBinding changed = (OptionBaseBinding) observable;
      // only a change of field 0 marks the binding dirty
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         // Returning true tells the library to schedule a rebind.
         return true;
      }
      return false;
   }


   static {
      // item_addon_guide is included at view index 11 in slot 1
      String[] layouts = new String[]{"item_addon_guide"};
      INCLUDES.layouts[1] = layouts;
      int[] indexes = new int[]{11};
      INCLUDES.indexes[1] = indexes;
      int[] layoutIds = new int[]{LayoutRes.item_addon_guide};
      INCLUDES.layoutIds[1] = layoutIds;
      VIEWS_BY_ID = new SparseIntArray();
      SparseIntArray views = VIEWS_BY_ID;
      // Slots 2 to 18 are listed except 11, which holds the item_addon_guide include registered
      // above.
      views.put(ResourceIds.frame_ride_road, 2);
      views.put(ResourceIds.layout_ata, 3);
      views.put(ResourceIds.layout_notify_ata, 4);
      views.put(ResourceIds.frame_trip_addon, 5);
      views.put(ResourceIds.frame_trip_action, 6);
      views.put(ResourceIds.frame_header, 7);
      views.put(ResourceIds.frame_body, 8);
      views.put(ResourceIds.frame_action, 9);
      views.put(ResourceIds.frame_safety_content, 10);
      views.put(ResourceIds.frame_go_home_parent, 12);
      views.put(ResourceIds.frame_go_home, 13);
      views.put(ResourceIds.iv_go_home, 14);
      views.put(ResourceIds.tv_go_home, 15);
      views.put(ResourceIds.frame_tool_bar, 16);
      views.put(ResourceIds.tv_header, 17);
      views.put(ResourceIds.iv_back, 18);
   }

   public RideTripBinding(DataBindingComponent bindingComponent, View root, AcceptProgressBinding actionBinding, IncludeBottomBinding bottomBinding, CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, FrameLayout frameLayout, OptionBaseBinding optionBinding, IncludeFooterBinding footerBinding, IncludeRefreshBinding includedLayoutBinding, IncludeNavBinding navBinding, ConstraintLayout constraintLayout, IncludeStatusBinding sectionBinding, RecyclerContainerBinding recyclerBinding, ImageView firstImage, ImageView secondImage, InfoRowBinding infoRowBinding, NotifyMessageBinding assetBinding, TextView firstText, TextView secondText) {
      super(bindingComponent, root, actionBinding, bottomBinding, coordinatorLayout, linearLayout, frameLayout, optionBinding, footerBinding, includedLayoutBinding, navBinding, constraintLayout, sectionBinding, recyclerBinding, firstImage, secondImage, infoRowBinding, assetBinding, firstText, secondText);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }
}
