/*
 * Runs one of two jobs selected by the constructor that set kind. Kind 0 uses an EngineBridge to
 * apply a zzac to the measurement engine, setting or removing a conditional property depending on
 * whether a value is present. Kind 1 asks the state manager whether the Bundle calls for work. If
 * so, it drains the extractor's task queue, passing each task to the handler field for its type
 * until no task is returned. The flag in extractor.i lets only one caller run that loop at a time.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.play.core.assetpacks.a1_2;
import com.google.android.play.core.assetpacks.b2_2;
import com.google.android.play.core.assetpacks.d2_2;
import com.google.android.play.core.assetpacks.h1_2;
import com.google.android.play.core.assetpacks.j3_2;
import com.google.android.play.core.assetpacks.l2_2;
import com.google.android.play.core.assetpacks.n2_2;
import com.google.android.play.core.assetpacks.p1_2;
import com.google.android.play.core.assetpacks.r1_2;
import com.google.android.play.core.assetpacks.u0_2;
import com.google.android.play.core.assetpacks.u2_2;
import com.google.android.play.core.assetpacks.z0_2;
import com.google.android.play.core.assetpacks.z_2;

import common.Preconditions;
import util.LazyProvider;
import util.TaggedLogger;

/**
 * Kind 0 applies a conditional property update; kind 1 runs the asset pack extraction loop.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object subject;

    public final Object argument;

    public TaskRunnable(z_2 subject, Bundle argument) {
        this.kind = 1;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                EngineBridge bridge = (EngineBridge) argument;
                // The engine is prepared before the value is read. F() then decides the action:
                // null removes the property, and anything else sets it.
                bridge.engine.prepare();
                zzac zzac = (zzac) this.subject;
                Object value = zzac.p.F();
                MeasurementEngine engine = bridge.engine;
                if (value == null) {
                    engine.getClass();
                    String str = zzac.n;
                    Preconditions.checkNotNull(str);
                    // Both paths need app info for zzac.n. When the engine finds no such app, the
                    // update is dropped without a log.
                    zzn appInfo = engine.findAppInfo(str);
                    if (appInfo != null) {
                        engine.removeConditionalProperty(zzac, appInfo);
                        return;
                    }
                    return;
                }
                engine.getClass();
                String str2 = zzac.n;
                Preconditions.checkNotNull(str2);
                zzn appInfo2 = engine.findAppInfo(str2);
                if (appInfo2 != null) {
                    engine.setConditionalProperty(zzac, appInfo2);
                    return;
                }
                return;
            default:
                Bundle bundle = (Bundle) argument;
                z_2 packManager = (z_2) this.subject;
                p1_2 stateManager = packManager.g;
                stateManager.getClass();
                // The state manager's answer for this bundle gates the whole loop; a false result
                // means no extraction runs.
                if (((Boolean) stateManager.b(new h1_2(stateManager, bundle))).booleanValue()) {
                    a1_2 extractor = packManager.h;
                    LazyProvider provider = extractor.j;
                    Object[] objArr = new Object[0];
                    TaggedLogger logger = a1_2.k;
                    logger.debug("Run extractor loop", objArr);
                    // Only the caller that flips the flag from false to true runs the loop. It
                    // clears the flag when no task is left, so a later call can start again.
                    if (extractor.i.compareAndSet(false, true)) {
                        while (true) {
                            r1_2 task = null;
                            try {
                                // If fetching the next task throws, task stays null, so the loop
                                // ends after the error is handled. The failure is reported for its
                                // id only when that id is non-negative.
                                task = extractor.h.a();
                            } catch (z0_2 e) {
                                logger.error("Error while getting next extraction task: %s", e.getMessage());
                                int id = e.n;
                                if (id >= 0) {
                                    ((j3_2) provider.get()).a(id);
                                    extractor.a(id, e);
                                }
                            }
                            // A null task means no more work, and the flag is cleared before
                            // returning.
                            if (task == null) {
                                extractor.i.set(false);
                                return;
                            }
                            try {
                                // Each known task type goes to its own handler field, b through g.
                                // An unknown type is only logged, and the loop continues.
                                if (task instanceof u0_2) {
                                    extractor.b.a((u0_2) task);
                                } else if (task instanceof u2_2) {
                                    extractor.c.a((u2_2) task);
                                } else if (task instanceof b2_2) {
                                    extractor.d.a((b2_2) task);
                                } else if (task instanceof d2_2) {
                                    extractor.e.a((d2_2) task);
                                } else if (task instanceof l2_2) {
                                    extractor.f.a((l2_2) task);
                                } else if (task instanceof n2_2) {
                                    extractor.g.a((n2_2) task);
                                } else {
                                    logger.error("Unknown task type: %s", task.getClass().getName());
                                }
                            } catch (Exception e10) {
                                // A failing task does not stop the loop. Its id is reported to the
                                // provider and to the extractor, and then the next task is
                                // fetched.
                                logger.error("Error during extraction task: %s", e10.getMessage());
                                ((j3_2) provider.get()).a(task.a);
                                extractor.a(task.a, e10);
                            }
                        }
                    } else {
                        logger.info("runLoop already looping; return");
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Stores the zzac as subject and the bridge as argument, the reverse of the parameter order.
     */
    public TaskRunnable(EngineBridge argument, zzac subject) {
        this.kind = 0;
        this.subject = subject;
        this.argument = argument;
    }
}
