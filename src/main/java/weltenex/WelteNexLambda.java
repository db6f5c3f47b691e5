/*
 * One function object with two bodies, chosen by kind. The confirm branch reads three required
 * arguments from the fragment and the entered PIN, then starts a ConfirmPinJob in the view model's
 * scope on the IO dispatcher. The lookup branch resolves an index first from an optional ItemMap,
 * then from an Item array, and gives Item.EMPTY when neither has it.
 */
package weltenex;

import kotlin.Unit;

import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import app.ui.binding3.AbstractPinBinding;

import app.ui4.CoroutineErrorHandler;
import app.ui4.LiveDataMergeKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexFragment;
import net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import model.Item;
import model.ItemMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class holds two lambdas, and kind decides what owner and binding are. Kind 0 handles the
 * confirm click of WelteNexFragment; any other kind looks up an Item by index.
 */
public final class WelteNexLambda extends Lambda implements Function1 {
    /**
     * 0 selects the confirm branch; any other value selects the item lookup.
     */
    public final int kind;
    /**
     * For kind 0 a WelteNexFragment; otherwise an ItemMap, which may be null.
     */
    public final Object owner;
    /**
     * For kind 0 an AbstractPinBinding; otherwise the fallback Item array.
     */
    public final Object binding;

    public WelteNexLambda(Object obj, int i, Object obj2) {
        super(1);
        this.kind = i;
        this.owner = obj;
        this.binding = obj2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.binding;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                WelteNexFragment welteNexFragment = (WelteNexFragment) obj3;
                // CODE, TRANSACTION_ID and MIFARE_CHECK_SUM must all be present; if the bundle or
                // any one of them is missing, the click does nothing.
                BaseBundle bundle = welteNexFragment.getArguments();
                if (bundle != null) {
                    String string = bundle.getString("CODE");
                    if (string != null) {
                        BaseBundle bundle2 = welteNexFragment.getArguments();
                        if (bundle2 != null) {
                            String string2 = bundle2.getString("TRANSACTION_ID");
                            if (string2 != null) {
                                BaseBundle bundle3 = welteNexFragment.getArguments();
                                if (bundle3 != null) {
                                    String string3 = bundle3.getString("MIFARE_CHECK_SUM");
                                    if (string3 != null) {
                                        WelteNexViewModel viewModelOwner = welteNexFragment.getViewModelOwner();
                                        AbstractPinBinding abstractPinBinding = (AbstractPinBinding) obj2;
                                        // String.valueOf turns a null text into the four-letter
                                        // string null instead of throwing.
                                        String pinText = String.valueOf(abstractPinBinding.pinView.getText());
                                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModelOwner);
                                        CoroutineErrorHandler exceptionHandler = LiveDataMergeKt.exceptionHandler;
                                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                        CoroutineDispatcher dispatcherIo = Dispatchers.getIO();
                                        // The job's context is the shared exception handler plus
                                        // the IO dispatcher. The arguments are passed in the order
                                        // pin, code, checksum, transaction id.
                                        BuildersKt.launch(viewModelScope, CoroutineContext.Element.DefaultImpls.plus(exceptionHandler, dispatcherIo), CoroutineStart.DEFAULT, new ConfirmPinJob(viewModelOwner, pinText, string, string3, string2, null));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                // The map entry wins. The array is consulted only when the map is null or has no
                // item at this index.
                int iIntValue = ((Number) obj).intValue();
                ItemMap itemMap = (ItemMap) obj3;
                if (itemMap != null) {
                    Item item = (Item) itemMap.map.get(iIntValue);
                    if (item != null) {
                        return item;
                    }
                }
                // Example: with an array of length 4 and no map entry, index 2 returns itemArr[2],
                // while index 4 or -1 falls through to Item.EMPTY.
                if (iIntValue >= 0) {
                    Item[] itemArr = (Item[]) obj2;
                    if (iIntValue <= itemArr.length - 1) {
                        return itemArr[iIntValue];
                    }
                }
                return Item.EMPTY;
        }
        // The confirm branch ends here and returns Unit whether or not a job was launched.
        return Unit.INSTANCE;
    }
}
