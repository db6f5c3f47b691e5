/*
 * A no-argument function whose switchId picks one of three actions on capturedRef. It can read
 * shared state from an activity, resolve and register a data store file, or mark an animation
 * state as no longer running. The file case guards a process-wide set of file paths with a shared
 * lock, so two live stores cannot claim the same path.
 */
package app.core2;

import app.core.datastore.DataStoreConfig;

import app.ui.animation.AnimationEndState;

import java.io.File;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DataStoreLambda extends Lambda implements Function0 {
    public final int switchId;
    public final Object capturedRef;

    public DataStoreLambda(int switchId, Object capturedRef) {
        super(0);
        this.switchId = switchId;
        this.capturedRef = capturedRef;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0:
                return ((MainActivity) capturedRef).getSharedState();

            case 1:
                DataStoreConfig config = (DataStoreConfig) capturedRef;
                File file = (File) config.fileProvider.invoke();
                String filePath = file.getAbsolutePath();
                // The check and the add run under one lock, so two threads cannot both see the
                // path as absent and both register it. A second registration of the same absolute
                // path throws instead of returning the file.
                synchronized (DataStoreConfig.lock) {
                    Set activeFiles = DataStoreConfig.activeFiles;
                    if (activeFiles.contains(filePath)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                    Intrinsics.checkNotNullExpressionValue(filePath, "it");
                    activeFiles.add(filePath);
                }
                return file;

            default:
                AnimationEndState state = (AnimationEndState) capturedRef;
                state.running = false;
                return Unit.INSTANCE;
        }
    }
}
