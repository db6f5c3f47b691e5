/*
 * Two-argument click callback for a country picker dialog. It ignores the clicked view, passes the
 * chosen item's data to the home view model's updateCountry and then dismisses the owning dialog.
 * Both arguments are null-checked first, so a null item throws before any update.
 */
package app.ui.bottomsheet;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import net.zallerel.driver.app.ui.home.HomeViewModel;
import net.zallerel.driver.app.ui.home.input_phone.choose_contry.adapter.ChoseCountryViewItem;
import kotlin.jvm.internal.Intrinsics;


public final class ChoiceClickHandler extends Lambda implements Function2 {

   public final ChooseCountryDialogFragment owner;


   public ChoiceClickHandler(ChooseCountryDialogFragment owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object clicked, Object selected) {
      View view = (View)clicked;
      ChoseCountryViewItem item = (ChoseCountryViewItem)selected;
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(item, "item");
      ((HomeViewModel)this.owner.getHomeViewModel()).updateCountry(item.getData());
      // Dismissing after the update means the view model already holds the new country when the
      // dialog closes.
      this.owner.dismiss();
      return Unit.INSTANCE;
   }
}
