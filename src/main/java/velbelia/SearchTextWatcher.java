/*
 * Watches the search field. After each edit it pushes the text into the view model's search text,
 * clears the zone map's markers and shows the close icon only when the text is non-blank. Only
 * afterTextChanged does anything; the other two callbacks are empty.
 */
package velbelia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import app.ui.binding3.SwipeListBaseBinding;

import app.ui4.LiveDataExtensionsKt;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.parking.home.HomeParkingViewModel;

import app.ui.view.ViewExtensionsKt;

import app.map.MapViewModel;

public final class SearchTextWatcher implements TextWatcher {
    public final SwipeListBaseBinding binding;
    public final HomeParkingFragment fragment;

    public SearchTextWatcher(HomeParkingFragment homeParkingFragment, SwipeListBaseBinding swipeListBaseBinding) {
        this.fragment = homeParkingFragment;
        this.binding = swipeListBaseBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        HomeParkingFragment homeParkingFragment = this.fragment;
        HomeParkingViewModel viewModelOwner = homeParkingFragment.getViewModelOwner();
        LiveDataExtensionsKt.setIfNotEqual(viewModelOwner.searchText, String.valueOf(editable));
        MapViewModel zoneViewModel = homeParkingFragment.getZoneViewModel();
        // A new empty marker list is set on every edit.
        LiveDataExtensionsKt.setIfNotEqual(zoneViewModel.getMarkers(), new ArrayList<>());
        ImageView imageView = this.binding.ivClose;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivClose");
        // Whitespace-only text counts as empty: "ab" shows the icon and "  " hides it.
        ViewExtensionsKt.setVisibleOrGone(imageView, !(editable == null || kotlin.text.StringsKt.isBlank(editable)));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i10, int i11) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i10, int i11) {
    }
}
