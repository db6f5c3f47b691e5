/*
 * Handles each new resource value by starting a background coroutine that checks installed
 * packages against it, tied to the activity's lifecycle.
 */
package packagequery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.queue.Resource;
import app.ui4.LiveDataMergeKt;
import app.ui4.CoroutineErrorHandler;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import net.zallerel.driver.app.ui.main.MainActivity;




public final class LaunchPackageQueryAction extends Lambda implements Function1 {
    public final MainActivity activity;
    public final GetPackageViewImpl view;

    public LaunchPackageQueryAction(MainActivity mainActivity, GetPackageViewImpl getPackageViewImpl) {
        super(1);
        this.activity = mainActivity;
        this.view = getPackageViewImpl;
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        MainActivity mainActivity = this.activity;
        // lifecycleScope cancels the launched job when the activity is destroyed, so a query still
        // running at that point is dropped.
        LifecycleCoroutineScope lifecycleOwner = LifecycleOwnerKt.getLifecycleScope(mainActivity);
        CoroutineErrorHandler handler = LiveDataMergeKt.exceptionHandler;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        handler.getClass();
        // Work runs on Dispatchers.IO with the shared error handler in the context. launch returns
        // at once, and each new value starts another coroutine without cancelling earlier ones.
        BuildersKt.launch(lifecycleOwner, handler.plus(ioDispatcher), CoroutineStart.DEFAULT, new GetPackagesCoroutine(this.view, mainActivity, resource, null));
        return Unit.INSTANCE;
    }
}
