/*
 * Coroutine exception handler that passes each uncaught coroutine exception to CrashlyticsLogger
 * under the fixed label "None Exception". LiveDataMergeKt holds the one shared instance.
 */
package app.ui4;

import analytics.tracking.CrashlyticsLogger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public CoroutineErrorHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        CrashlyticsLogger.logCrashlytics("None Exception", th);
    }
}
