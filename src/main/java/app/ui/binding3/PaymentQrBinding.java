/*
 * Concrete data binding for the QR payment layout. The public constructor maps the layout once
 * into a 16-slot view array using VIEWS_BY_ID. The private constructor then hands slots to the
 * payment base, binds the header include, clears the root tag and marks everything dirty. With no
 * variables and no observed fields, the only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public final class PaymentQrBinding extends AbstractPaymentBinding2 {

   /**
    * Slots 1 to 15 follow the resource ids listed below; slot 0 is left for the root, which the
    * constructor reads as a FrameLayout.
    */
   public static final SparseIntArray VIEWS_BY_ID;
   public long dirtyFlags;


   static {
      SparseIntArray views = new SparseIntArray();
      VIEWS_BY_ID = views;
      views.put(ResourceIds.frame_header, 1);
      VIEWS_BY_ID.put(ResourceIds.gline_50_vertical, 2);
      VIEWS_BY_ID.put(ResourceIds.payment_note, 3);
      VIEWS_BY_ID.put(ResourceIds.tv_title, 4);
      VIEWS_BY_ID.put(ResourceIds.ic_qr, 5);
      VIEWS_BY_ID.put(ResourceIds.frame_qr, 6);
      VIEWS_BY_ID.put(ResourceIds.iv_qr, 7);
      VIEWS_BY_ID.put(ResourceIds.iv_logo, 8);
      VIEWS_BY_ID.put(ResourceIds.ic_napas, 9);
      VIEWS_BY_ID.put(ResourceIds.ic_mb, 10);
      VIEWS_BY_ID.put(ResourceIds.frame_info, 11);
      VIEWS_BY_ID.put(ResourceIds.tv_transaction_id, 12);
      VIEWS_BY_ID.put(ResourceIds.value_transaction_id, 13);
      VIEWS_BY_ID.put(ResourceIds.tv_price, 14);
      VIEWS_BY_ID.put(ResourceIds.value_price, 15);
   }

   public PaymentQrBinding(DataBindingComponent bindingComponent, View root) {
      // 16 is one more than the highest slot in VIEWS_BY_ID (15), so every mapped view has a place
      // in the array; null means there are no included layouts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEWS_BY_ID));
   }

   // the views are mapped once and passed on to the super constructor
   private PaymentQrBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // The header include is bound only when slot 1 holds a view; otherwise headerBinding stays
      // null and callers must check it before use.
      super(bindingComponent, root, views[1] != null ? ToolbarBinding.bind((View)views[1]) : null, (ImageView)views[10], (ImageView)views[9], (ImageView)views[5], (ImageView)views[8], (ImageView)views[7], (TextView)views[3], (TextView)views[14], (TextView)views[4], (TextView)views[12], (TextView)views[15], (TextView)views[13]);
      // -1 sets every bit, so hasPendingBindings is true even before invalidateAll runs;
      // invalidateAll then sets the flag to 1.
      this.dirtyFlags = -1L;
      ((FrameLayout)views[0]).setTag((Object)null);
      // setRootTag registers this binding on the root view so the library can find the binding
      // from that view later.
      this.setRootTag(root);
      // Requests the first rebind, after which executeBindings runs and clears the flag.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
