package app.trip.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel;
import net.zallerel.driver.base.entity.OrderDetail;

/* library lambda merged in by R8; the served jar holds its own copy
import v3.d_2;
import v3.o_2;

import z0.i1_2;
*/

public final class SafetyTripObserver extends Lambda implements Function1 {
	public final int kind;
	public final Object target;

	public SafetyTripObserver(int kind, Object target) {
		super(1);
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object obj) {
		// Kind 0 forwards the order detail into the view model. Other kinds fetch the callback
		// fresh on every call and hand it the item together with a new action.
		switch(kind) {
			case 0:
				OrderDetail orderDetail = (OrderDetail) obj;

				((SafetyViewModel) target).orderDetail.setValue(orderDetail);
				Unit unit = Unit.INSTANCE;
				return unit;
			default:
				/* library lambda merged in by R8; the served jar holds its own copy
				i1_2 item = (i1_2) obj;
				o_2 callback = (o_2) ((d_2) target).a.get();
				// This throws a NullPointerException if the provider yields no callback.
				callback.getClass();

				v3.k_2 action = new v3.k_2(item, callback);
				callback.h(item, action);
				*/

				Unit done = Unit.INSTANCE;
				return done;
		}
	}
}
