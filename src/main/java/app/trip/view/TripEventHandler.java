package app.trip.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.queue.Resource;
import app.trip.items.NotificationHelper;
import app.ui4.Event;

import kotlin.collections.SetsKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel;


/* library lambda merged in by R8; the served jar holds its own copy
import v3.d_2;
import v3.o_2;

import z0.i1_2;
*/
import kotlin.jvm.internal.Intrinsics;

public final class TripEventHandler extends Lambda implements Function1 {
	public final Object target;
	public final int kind;

	public TripEventHandler(int kind, Object fragment) {

		super(1);
		this.kind = kind;
		this.target = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		// Kind 0 sends safety text, kind 1 routes a QR payment result, and kind 2 opens the
		// dialer. Any other kind goes to the provider branch at the end.
		switch(kind) {
			case 0:
				Map map = (Map) obj;
				SafetyViewModel viewModel = (SafetyViewModel) target;

				Intrinsics.checkNotNull(map);
				viewModel.sendText(map);
				Unit sent = Unit.INSTANCE;
				return sent;
			case 1:
				Pair pair = (Pair) obj;
				QrPaymentFragment qrPaymentFragment = (QrPaymentFragment) target;

				String string = (String) pair.getFirst();
				Event event = (Event) pair.getSecond();

				// Only events whose key is in the collection built from "QrPaymentFragment" are
				// consumed. Others stay unconsumed for other listeners.
				if (SetsKt.setOf("QrPaymentFragment").contains(string)) {
					Resource resource = (Resource) event.consume();

					// A null from consume(), for example on an event already handled, leaves the
					// order state unchanged.
					if (resource != null) {
						QrPaymentViewModel qrPaymentViewModel = qrPaymentFragment.getViewModel();
						qrPaymentViewModel.getOrderState().setValue(resource);
					}
				}

				Unit handled = Unit.INSTANCE;
				return handled;
			case 2:
				View it = (View) obj;
				ChatFragment chatFragment = (ChatFragment) target;

				Intrinsics.checkNotNullParameter(it, "it");
				Context requireContext = chatFragment.getContext();

				// A detached fragment has no context, so the click does nothing.
				if (requireContext != null) {
					String value = chatFragment.getExtraValue();

					if (value == null) {
						value = "";
					}

					// Reading the field makes sure the helper class is initialized.
					long[] VIBRATION_PATTERN = NotificationHelper.VIBRATION_PATTERN;

					try {
						Intent dialIntent = new Intent("android.intent.action.DIAL");
						dialIntent.setData(Uri.fromParts("tel", value, null));

						// ACTION_DIAL only opens the dialer with the number filled in and needs no
						// call permission. If no app handles it, the intent is skipped.
						if (dialIntent.resolveActivity(requireContext.getPackageManager()) != null) {
							requireContext.startActivity(dialIntent);
						}
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}

				Unit dialed = Unit.INSTANCE;
				return dialed;
		}

		/* library lambda merged in by R8; the served jar holds its own copy
		d_2 provider = (d_2) target;
		i1_2 item = (i1_2) obj;

		o_2 callback = (o_2) provider.a.get();
		callback.getClass();

		// The action is sent only when the item's current value is a Boolean. Other value types
		// are ignored.
		if (item.a.b.getValue() instanceof Boolean) {
			v3.l_2 action = new v3.l_2(item, provider.b_4, callback);
			callback.h(item, action);
		}

		Unit result = Unit.INSTANCE;
		return result;
		*/
		throw new IllegalArgumentException("kind " + kind);
	}
}
