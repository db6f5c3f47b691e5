/*
 * Callback that pushes the view-item list from each data-info value into the fragment's list
 * adapter. The adapter is not stored here but looked up on each call through the fragment's
 * delegated property, so if that lookup gives null the list is simply not shown.
 */
package net.zallerel.driver.app.ui.home.input_phone.provider_sms;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import net.zallerel.driver.base.ui.adapters.MultiAdapter;

public final class ProviderListObserver extends Lambda<Unit> implements Function1<OTPProviderViewModel.DataInfo, Unit> {
    public final OTPProviderBottomSheetFragment this$0;

    public ProviderListObserver(OTPProviderBottomSheetFragment oTPProviderBottomSheetFragment) {
        super(1);
        this.this$0 = oTPProviderBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(OTPProviderViewModel.DataInfo dataInfo) {
        // The list is taken as-is from the value, with no copy, filter or null check before it
        // reaches the adapter.
        ArrayList viewItemList = dataInfo.getViewItemList();
        OTPProviderBottomSheetFragment oTPProviderBottomSheetFragment = this.this$0;
        // Slot 0 of the delegated-property table is passed with the fragment to the delegate's
        // getValue, which is how the Kotlin delegate is read from Java.
        KProperty<Object> kProperty = OTPProviderBottomSheetFragment.delegatedProperties[0];
        MultiAdapter adapter = (MultiAdapter) oTPProviderBottomSheetFragment.adapterDelegate.getValue(oTPProviderBottomSheetFragment, kProperty);
        if (adapter != null) {
            adapter.submitList(viewItemList);
        }
        return Unit.INSTANCE;
    }
}
