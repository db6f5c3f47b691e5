/*
 * Base binding for a QR payment screen: a toolbar include, payment brand icons, the logo and QR
 * images, and text views for the note, title, price and transaction id with their values. The
 * constructor stores every argument in its field in parameter order and tells the base binding
 * there are no observed fields. A subclass maps the layout and decides which view lands in each
 * argument.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class AbstractPaymentBinding2 extends ViewDataBinding {

   public final ToolbarBinding headerBinding;
   public final ImageView icQr;
   public final ImageView icNapas;
   public final ImageView icMb;
   public final ImageView logoImage;
   public final ImageView qrImage;
   public final TextView paymentNoteText;
   public final TextView titleText;
   public final TextView priceText;
   public final TextView priceValueText;
   public final TextView transactionIdText;
   public final TextView transactionIdValueText;

   public AbstractPaymentBinding2(DataBindingComponent bindingComponent, 
   View root, 
   ToolbarBinding headerBinding, 
   ImageView icQr, 
   ImageView icNapas, 
   ImageView icMb, 
   ImageView logoImage, 
   ImageView qrImage, 
   TextView paymentNoteText, 
   TextView titleText, 
   TextView priceText, 
   TextView priceValueText, 
   TextView transactionIdText, 
   TextView transactionIdValueText) {
      super(bindingComponent, root, 0);
      this.headerBinding = headerBinding;
      this.icQr = icQr;
      this.icNapas = icNapas;
      this.icMb = icMb;
      this.logoImage = logoImage;
      this.qrImage = qrImage;
      this.paymentNoteText = paymentNoteText;
      this.titleText = titleText;
      this.priceText = priceText;
      this.priceValueText = priceValueText;
      this.transactionIdText = transactionIdText;
      this.transactionIdValueText = transactionIdValueText;
   }

}
