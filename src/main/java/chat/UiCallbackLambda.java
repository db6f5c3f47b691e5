/*
 * Holds two callbacks in one Function1 class, chosen by arity and applied to the fragment it
 * holds. With 0, payload is a text map: its chat_seenstatus_text value is written into the
 * received message's url and then copied to the last chat message, which is redrawn with payload
 * 1002. With any other value, payload is the trip screen binding; when its constraint layout is
 * fully opaque, the bottom sheet's scroll is reset and the sheet is collapsed.
 */
package chat;

import app.chat.adapter.ChatAdapter;

import android.view.View;

import app.ui.binding3.MainBinding;

import app.chat.model.ChatMessage2;

import kotlin.collections.CollectionsKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.base.entity.chat.model.ChatMessage;
import net.zallerel.driver.base.ui.BaseFragment;

public final class UiCallbackLambda extends Lambda implements Function1 {
    public final int arity;
    public final Object payload;
    public final BaseFragment fragment;

    public UiCallbackLambda(Object payload, BaseFragment fragment, int arity) {
        super(1);
        this.arity = arity;
        this.payload = payload;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.arity) {
            case 0: {
                ChatMessage it1 = (ChatMessage) obj;
                // A null message still updates the last item, which then gets a null url.
                if (it1 != null) {
                    it1.url = (String) ((Map) this.payload).get("chat_seenstatus_text");
                }

                ChatAdapter adapter = ((ChatFragment) this.fragment).chatAdapterFactory;

                String str = null;

                ArrayList items = adapter.items;

                // Nothing is redrawn when the list is empty or the adapter finds no chat message.
                if (!items.isEmpty()) {
                    ChatMessage2 last = adapter.findLastChatMessage();

                    if (last != null) {
                        if (it1 != null) {
                            str = it1.url;
                        }

                        last.url = str;
                        // Payload 1002 differs from the 1001 used for incoming text updates, so
                        // the adapter can tell the two partial rebinds apart.
                        adapter.notifyItemChanged(CollectionsKt.getLastIndex(items), 1002);
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                MainBinding binding = (MainBinding) this.payload;

                // The exact comparison with 1.0F means a layout that is partly faded does nothing.
                if (binding.constraintLayout.getAlpha() == 1.0F) {
                    binding.includeBottom.scrollView.setScrollY(0);

                    BottomSheetBehavior<View> bottomSheetBehavior2 = ((TripFragment) this.fragment).getBottomSheetBehavior2();

                    if (bottomSheetBehavior2 != null) {
                        // 4 is BottomSheetBehavior.STATE_COLLAPSED; a null behavior skips only
                        // this step.
                        bottomSheetBehavior2.setState(4);
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
