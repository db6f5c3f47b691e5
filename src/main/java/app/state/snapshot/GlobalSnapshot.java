/*
 * Acts as the root snapshot, created with a given id and j_2. Its write observer comes from the
 * shared list m_2.h, read under the lock m_2.b: if bl.u_2.d0 yields a function that one is used,
 * otherwise an ObserverListNotifier calls every entry in order. Nested snapshots from t and C are
 * produced by factory lambdas passed through o_2 to m_2.f. Each factory draws its id from the
 * shared counter m_2.d under the same lock. Disposal releases the id at most once.
 */
package app.state.snapshot;

import java.util.List;

import app.state.snapshot.b_2;
import app.state.snapshot.e_2;
import app.state.snapshot.g_2;
import app.state.snapshot.h_2;
import app.state.snapshot.j_2;
import app.state.snapshot.m_2;
import app.state.snapshot.o_2;
import app.state.snapshot.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GlobalSnapshot extends b_2 {

    public GlobalSnapshot(int id, j_2 invalidSnapshots) {
        super(id, invalidSnapshots, null, createObserverListNotifier());
    }

    // Builds the write observer from the registered observer list.
    private static Function1 createObserverListNotifier() {
        Function1 observer;
        // The list is read under the lock so the choice of observer is made on one consistent view
        // of it.
        synchronized (m_2.b) {
            List list = (List) m_2.h;
            observer = (Function1) bl.u_2.d0(list);
            if (observer == null) {
                observer = new ObserverListNotifier(list);
            }
        }
        return observer;
    }


    @Override
    public final void m() {
        m_2.a();
    }

    @Override
    public final void k() {
        s_2.n();
        throw null;
    }

    @Override
    public final void l() {
        s_2.n();
        throw null;
    }

    @Override
    public final g_2 t(Function1<Object, Unit> function1) {
        return (g_2) m_2.f(new o_2(new ReadSnapshotFactory(function1)));
    }

    @Override
    public final b_2 C(Function1<Object, Unit> function1, Function1<Object, Unit> function12) {
        return (b_2) (g_2) m_2.f(new o_2(new NestedSnapshotFactory(function1, function12)));
    }

    @Override
    public final h_2 v() {
        // Applying this snapshot always fails; only nested snapshots reach a v() that returns.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public final void c() {
        synchronized (m_2.b) {
            int i = this.d;
            // A negative id marks an id already released, so calling c() again does nothing and
            // m_2.v never sees the same id twice.
            if (i >= 0) {
                m_2.v(i);
                this.d = -1;
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public static final class NestedSnapshotFactory extends Lambda implements Function1 {
        public final Function1<Object, Unit> readObserver;
        public final Function1<Object, Unit> writeObserver;

        public NestedSnapshotFactory(Function1<Object, Unit> readObserver, Function1<Object, Unit> writeObserver) {
            super(1);
            this.readObserver = readObserver;
            this.writeObserver = writeObserver;
        }

        @Override
        public final Object invoke(Object obj) {
            j_2 invalid = (j_2) obj;
            int i;
            synchronized (m_2.b) {
                // Post-increment hands out the old value, e.g. counter 5 gives this snapshot id 5
                // and leaves 6; the lock keeps two factories from taking the same id.
                i = m_2.d++;
            }
            return new b_2(i, invalid, this.readObserver, this.writeObserver);
        }
    }

    public static final class ObserverListNotifier extends Lambda implements Function1 {
        /**
         * Holds the list reference passed in, not a copy.
         */
        public final Object list;

        public ObserverListNotifier(List<? extends Function1<Object, Unit>> list) {
            super(1);
            this.list = list;
        }

        @Override
        public final Object invoke(Object obj) {
            List list = (List) this.list;
            // The size is read once before the loop, but each entry is fetched from the list on
            // every pass.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((Function1) ((List) this.list).get(i)).invoke(obj);
            }
            return Unit.INSTANCE;
        }
    }

    public static final class ReadSnapshotFactory extends Lambda implements Function1 {
        public final Function1<Object, Unit> readObserver;

        public ReadSnapshotFactory(Function1<Object, Unit> readObserver) {
            super(1);
            this.readObserver = readObserver;
        }

        @Override
        public final Object invoke(Object obj) {
            j_2 invalid = (j_2) obj;
            int i;
            synchronized (m_2.b) {
                i = m_2.d++;
            }
            // Read snapshots are built as e_2, carrying only a read observer.
            return new e_2(i, invalid, this.readObserver);
        }
    }

}
