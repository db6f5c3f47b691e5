/*
 * Runs a two-argument coroutine block on the coroutine dispatcher it is given.
 */
package analytics.tracking;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;

public interface AnalyticsDispatcher {

    void dispatch(CoroutineDispatcher scope, Function2 coroutine);
}
