/*
 * Turns edits in the address search field into a query for the view model: it shows the clear icon
 * only for non-blank text, then lowercases and trims the text and stores it in the query input
 * only if it differs, ignoring case, from the value already there.
 */
package app.ui.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import app.ui.binding3.SearchBaseBinding;
import app.ui.view.ViewExtensionsKt;
import app.ui4.LiveDataExtensionsKt;
import kotlin.text.StringsKt;
import java.util.Locale;
import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.app.ui.main.fragment.address.AddressViewModel;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchBaseBinding binding;
    public final AddressFragment fragment;

    public SearchTextWatcher(AddressFragment fragment, SearchBaseBinding binding) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ImageView clearView = this.binding.ivClear;
        // Blank text, such as only spaces, hides the clear icon just as empty text does.
        ViewExtensionsKt.setVisibleOrGone(clearView, !(editable == null || StringsKt.isBlank(editable)));

        AddressViewModel model = fragment.getViewModelOwner();
        String text;
        // A null editable becomes an empty query instead of being skipped.
        if (editable == null || (text = editable.toString()) == null) {
            text = "";
        }
        // Locale.ROOT keeps the lowercasing the same on every device locale; "  Main St " ends up
        // as "main st".
        String lowerCase = text.toLowerCase(Locale.ROOT);
        String query = StringsKt.trim(lowerCase).toString();
        // The case-insensitive check stops equal queries from being set again and firing observers
        // for no change.
        LiveDataExtensionsKt.setIfChanged(model.getQueryInput(), query, CaseInsensitiveEquals.INSTANCE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

}
