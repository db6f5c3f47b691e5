package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

/**
 * Has no observed fields, so h() reports dirty only while dirtyFlags is non-zero.
 */
public final class AcceptBinding extends AbstractRecyclerBinding2 {

   public static final SparseIntArray VIEWS_BY_ID;
   public long dirtyFlags;


   @Override
   public void d() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }


   @Override
   public boolean h() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }


   @Override
   public void i() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.n();
   }


   @Override
   public boolean l(g_2 observable, int fieldId) {
      return false;
   }


   static {
      // Indexes 1 to 6 cover the header, list, background, accept view, progress bar and label. No
      // id in the map takes index 0.
      SparseIntArray views = new SparseIntArray();
      VIEWS_BY_ID = views;
      views.put(ResourceIds.frame_header, 1);
      VIEWS_BY_ID.put(ResourceIds.recycler_view, 2);
      VIEWS_BY_ID.put(ResourceIds.v_background_action, 3);
      VIEWS_BY_ID.put(ResourceIds.v_accept, 4);
      VIEWS_BY_ID.put(ResourceIds.progress_bar, 5);
      VIEWS_BY_ID.put(ResourceIds.tv_accept, 6);
   }

   public AcceptBinding(e_2 bindingComponent, View root, ToolbarBinding headerBinding, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, View backgroundView, View acceptView) {
      super(bindingComponent, root, headerBinding, progressBar, recyclerView, titleText, backgroundView, acceptView);
   }
}
