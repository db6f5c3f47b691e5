/*
 * Single-argument callback that applies one of seven fragment updates chosen by kind, casting the
 * shared fragment to the type each kind expects. Kinds 1 and the default pass a text Map to a view
 * model's sendText. Kind 3 stores the Map as the chat's error status texts. Kinds 2 and 4 put a
 * String into a header label. Kind 5 submits a List to the withdraw suggestions adapter. Kind 0
 * shows the error of a failed Resource.
 */
package callbacks;

import app.ui.binding3.DetailInfoBinding;
import app.ui.binding3.SearchListBaseBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel;
import net.zallerel.driver.app.ui.common.on_going.OnGoingFragment;
import net.zallerel.driver.app.ui.home.banned.BannedFragment;
import net.zallerel.driver.app.ui.main.fragment.profile.ProfileFragment;
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.app.ui.notification.detail.NotificationDetailFragment;
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;
import net.zallerel.driver.base.ui.BaseFragment;
import net.zallerel.driver.base.ui.ErrorHandler;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;


import app.core.queue.Resource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FragmentStateCallback extends Lambda implements Function1 {
    /**
     * Branch selector for invoke; any value outside 0 to 5 takes the OnGoingFragment branch.
     */
    public final int kind;
    public final BaseFragment fragment;

    public FragmentStateCallback(BaseFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                Resource resource = (Resource) p0;
                Intrinsics.checkNotNull(resource);
                // Only an error is shown; other Resource states return without effect.
                if (resource instanceof Resource.Error) {
                    Resource.Error error = (Resource.Error) resource;
                    BannedFragment bannedFragment = (BannedFragment) baseFragment;
                    bannedFragment.getClass();
                    ErrorHandler.ErrorHandlerDefaults.showException(bannedFragment, error.throwable);
                }
                return Unit.INSTANCE;
            case 1:
                ((NotificationDetailFragment) baseFragment).getViewModel().sendText((Map) p0);
                return Unit.INSTANCE;
            case 2:
                String str = (String) p0;
                DetailInfoBinding detailInfoBinding = ((ProfileFragment) baseFragment).binding;
                // A null binding means there is no view to update, so the title text is dropped
                // instead of causing a crash.
                if (detailInfoBinding != null) {
                    detailInfoBinding.titleText.setText(str);
                }
                return Unit.INSTANCE;
            case 3:
                ChatViewModel chatViewModel = ((ChatFragment) baseFragment).getViewModel();
                // Setting the LiveData replaces the previous map. LiveData requires setValue to be
                // called on the main thread.
                chatViewModel.getErrorStatusTexts().setValue((Map) p0);
                return Unit.INSTANCE;
            case 4:
                String str2 = (String) p0;
                SearchListBaseBinding searchListBaseBinding = ((TripDetailFragment) baseFragment).binding;
                // Uses the same null guard as the profile title: with no binding, the label update
                // is skipped.
                if (searchListBaseBinding != null) {
                    searchListBaseBinding.actionInclude.labelText.setText(str2);
                }
                return Unit.INSTANCE;
            case 5:
                List list = (List) p0;
                WithdrawFragment withdrawFragment = (WithdrawFragment) baseFragment;
                withdrawFragment.getClass();
                // The suggestions' adapter, the second of the fragment's two adapters.
                MultiAdapter multiAdapter = withdrawFragment.getSuggestionsAdapter();
                // If there is no suggestions adapter yet, the list is discarded rather than
                // queued.
                if (multiAdapter != null) {
                    multiAdapter.submitList(list);
                }
                return Unit.INSTANCE;
            default:
                ((OnGoingFragment) baseFragment).getViewModel().sendText((Map) p0);
                return Unit.INSTANCE;
        }
    }
}
