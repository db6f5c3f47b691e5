/*
 * Forwards coroutine exceptions to the platform's uncaught-exception pre-handler, but only on
 * Android API 26 and 27; on any other API level handleException does nothing. The static Thread
 * method getUncaughtExceptionPreHandler is looked up by reflection on first use and cached in
 * _preHandler. Anything thrown along the way is rethrown through sneakyThrow.
 */
package app.dispatch;

import android.os.Build;

import el.AbstractCoroutineContextElement;
import el.CoroutineContext;

import io.CoroutineExceptionHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Holds this as a not-yet-looked-up marker, and afterwards the cached Method, or null if
     * lookup failed; volatile, so a race between threads only repeats the same lookup.
     */
    private volatile Object _preHandler = this;

    public ExceptionHandler() {
        super(CoroutineExceptionHandler.Key.n);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (26 <= sdkInt && sdkInt < 28) {
                Method method;
                Object obj = this._preHandler;
                if (obj != this) {
                    method = (Method) obj;
                } else {
                    try {
                        method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                        // A method that is not public static counts as absent, since it is invoked
                        // with a null receiver.
                        if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                            method = null;
                        }
                    } catch (Throwable th) {
                        method = null;
                    }
                    this._preHandler = method;
                }
                // A null result, or any object that is not an UncaughtExceptionHandler, is skipped
                // silently; the handler call sits inside the try, so its own exceptions propagate
                // too.
                Object invoke = method != null ? method.invoke(null, new Object[0]) : null;
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked reflection exceptions unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
