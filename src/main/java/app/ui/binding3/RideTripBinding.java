package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;
import androidx.databinding.g_2;
import androidx.databinding.k_2;

import lk.SectionBinding;
import rc.IncludedLayoutBinding;
import app.resources2.LayoutRes;
import app.resources2.ResourceIds;

/**
 * Adds dirty tracking on top of MainBinding and forwards each clear, check and mark to
 * includeContent, so the included layout's state moves together with this one's.
 */
public final class RideTripBinding extends MainBinding {

   public static final k_2.d_2 INCLUDES = new k_2.d_2();
   public static final SparseIntArray VIEWS_BY_ID;
   public long dirtyFlags;


   /**
    * Clears this binding's own flags under the lock first, then handles includeContent outside it.
    * content.d() runs only when content.h() reports dirty. s is held true around that call, so a
    * pass that comes back here during it takes the n() branch instead of running d() again.
    */
   @Override
   public void d() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      k_2 content = this.includeContent;
      if(content.s) {
         content.n();
      } else if(content.h()) {
         content.s = true;
         content.d();
         content.s = false;
      }

   }


   /**
    * Reports dirty when this binding's flags are non-zero or when includeContent reports dirty.
    * The child is asked outside the lock.
    */
   @Override
   public boolean h() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.includeContent.h();
   }


   /**
    * Sets the value 2 and marks includeContent as well before n() runs, so both levels start
    * marked.
    */
   @Override
   public void i() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.includeContent.i();
      this.n();
   }


   /**
    * observable must be an OptionBaseBinding, or the cast throws ClassCastException. A field-0
    * change ORs in 1 and keeps the 2 set by i(): after i() and then a field-0 change, dirtyFlags
    * is 3.
    */
   @Override
   public boolean l(g_2 observable, int fieldId) {
      OptionBaseBinding changed = (OptionBaseBinding) observable;
      // only a change of field 0 marks the binding dirty
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }


   static {
      // item_addon_guide is included at view index 11 in slot 1
      String[] layouts = new String[]{"item_addon_guide"};
      INCLUDES.a[1] = layouts;
      int[] indexes = new int[]{11};
      INCLUDES.b[1] = indexes;
      int[] layoutIds = new int[]{LayoutRes.item_addon_guide};
      INCLUDES.c[1] = layoutIds;
      // Ids map to view indexes 2 to 18. Index 11 is skipped because INCLUDES gives it to
      // item_addon_guide, so a new entry must not reuse 11.
      VIEWS_BY_ID = new SparseIntArray();
      SparseIntArray views = VIEWS_BY_ID;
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

   public RideTripBinding(e_2 bindingComponent, View root, AcceptProgressBinding actionBinding, IncludeBottomBinding bottomBinding, CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, FrameLayout frameLayout, OptionBaseBinding optionBinding, IncludeFooterBinding footerBinding, IncludedLayoutBinding includedLayoutBinding, IncludeNavBinding navBinding, ConstraintLayout constraintLayout, SectionBinding sectionBinding, RecyclerContainerBinding recyclerBinding, ImageView firstImage, ImageView secondImage, InfoRowBinding infoRowBinding, com.google.android.play.core.assetpacks.h1_2 assetBinding, TextView firstText, TextView secondText) {
      super(bindingComponent, root, actionBinding, bottomBinding, coordinatorLayout, linearLayout, frameLayout, optionBinding, footerBinding, includedLayoutBinding, navBinding, constraintLayout, sectionBinding, recyclerBinding, firstImage, secondImage, infoRowBinding, assetBinding, firstText, secondText);
   }
}
