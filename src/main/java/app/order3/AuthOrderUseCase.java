/*
 * Holds the preferences store and the order repository, both checked non-null at construction. It
 * defines no operations of its own.
 */
package app.order3;

import app.order4.OrderRepository;
import app.prefs2.AppPreferences;
import kotlin.jvm.internal.Intrinsics;


public final class AuthOrderUseCase {

    public final AppPreferences authSharedPrefs;

    public final OrderRepository orderRepository;

    public AuthOrderUseCase(AppPreferences authSharedPrefs, OrderRepository orderRepository) {

        Intrinsics.checkNotNullParameter(authSharedPrefs, "authSharedPrefs");
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");

        this.authSharedPrefs = authSharedPrefs;
        this.orderRepository = orderRepository;
    }
}
