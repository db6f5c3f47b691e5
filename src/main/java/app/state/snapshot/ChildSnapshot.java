/*
 * Wraps a parent snapshot, or the one from m_2.i.get() when the parent is null, and forwards most
 * queries and operations to it through resolveParent. It holds its own read and write observers,
 * each combining the observers it was given with the parent's. The nested-snapshot methods t and C
 * fold the caller's observers into these before asking the parent. When mergeParentObservers is
 * false, the parent receives no read observer and the merged one is attached around the parent's
 * result. Disposal marks this snapshot and, if propagateDispose is set, the parent too.
 */
package app.state.snapshot;

import app.state.snapshot.b_2;
import app.state.snapshot.g_2;
import app.state.snapshot.h_2;
import app.state.snapshot.j_2;
import app.state.snapshot.m_2;
import app.state.snapshot.s_2;
import app.state.snapshot.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import w0.e0_2;

public final class ChildSnapshot extends b_2 {

    public final b_2 parent;
    public final boolean mergeParentObservers;
    public final boolean propagateDispose;
    public final long threadId;

    public Function1<Object, Unit> readObserver;
    public Function1<Object, Unit> writeObserver;

    public ChildSnapshot(b_2 parent, Function1<Object, Unit> function1, Function1<Object, Unit> function12, boolean mergeParentObservers, boolean propagateDispose) {
        // Super arguments cannot touch instance state, so the parent's observers are fetched by
        // static helpers; the read side passes mergeParentObservers through to m_2.l, while the
        // write side always combines via m_2.b.
        super(0, j_2.r, m_2.l(function1, parentReadObserver(parent), mergeParentObservers), m_2.b(function12, parentWriteObserver(parent)));
        this.parent = parent;
        this.mergeParentObservers = mergeParentObservers;
        this.propagateDispose = propagateDispose;
        this.readObserver = e;
        this.writeObserver = f;
        this.threadId = s_2.g();
    }

    private static final Function1<Object, Unit> parentReadObserver(b_2 parentSnapshot) {
        Function1<Object, Unit> observer;
        // Falls back to field e of m_2.i.get() when there is no parent or the parent's x() returns
        // null; the write helper below does the same with i() and f.
        return (parentSnapshot == null || (observer = parentSnapshot.x()) == null) ? m_2.i.get().e : observer;
    }

    private static final Function1<Object, Unit> parentWriteObserver(b_2 parentSnapshot) {
        Function1<Object, Unit> observer;
        return (parentSnapshot == null || (observer = parentSnapshot.i()) == null) ? m_2.i.get().f : observer;
    }

    // Without a parent, delegates to the snapshot held by m_2.i.
    public final b_2 resolveParent() {
        b_2 parentSnapshot = this.parent;
        return parentSnapshot == null ? m_2.i.get() : parentSnapshot;
    }

    @Override
    public final void c() {
        // The flag is set before the parent is touched; the parent's c() runs only when
        // propagateDispose is true and a parent exists, which is how wrappers built by C dispose
        // the snapshot they wrap.
        this.c = true;
        if (this.propagateDispose) {
            b_2 parentSnapshot = this.parent;
            if (parentSnapshot != null) {
                parentSnapshot.c();
            }
        }
    }

    @Override
    public final int d() {
        return resolveParent().d();
    }

    @Override
    public final j_2 e() {
        return resolveParent().e();
    }

    @Override
    public final Function1 f() {
        // f() and x() both hand out the same merged read observer.
        return this.readObserver;
    }

    @Override
    public final boolean g() {
        return resolveParent().g();
    }

    @Override
    public final int h() {
        return this.resolveParent().h();
    }

    @Override
    public final Function1<Object, Unit> i() {
        return this.writeObserver;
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
    public final void m() {
        this.resolveParent().m();
    }

    @Override
    public final g_2 t(Function1<Object, Unit> function1) {
        // The caller's observer is merged with this snapshot's own with a true flag, regardless of
        // mergeParentObservers.
        Function1<Object, Unit> mergedRead = m_2.l(function1, this.readObserver, true);
        // Without merging, the parent builds its snapshot with a null observer and m_2.h attaches
        // the merged one to it; with merging, the parent receives the merged observer directly.
        return !this.mergeParentObservers ? m_2.h(this.resolveParent().t(null), mergedRead, true) : this.resolveParent().t(mergedRead);
    }

    @Override
    public final b_2 C(Function1<Object, Unit> function1, Function1<Object, Unit> function12) {
        Function1<Object, Unit> mergedRead = m_2.l(function1, this.readObserver, true);
        Function1 mergedWrite = m_2.b(function12, this.writeObserver);
        // Without merging, the parent's nested snapshot gets only the write observer and is
        // wrapped in a new ChildSnapshot with propagateDispose true, so disposing the wrapper also
        // disposes the inner snapshot.
        return !this.mergeParentObservers ? new ChildSnapshot(this.resolveParent().C(null, mergedWrite), mergedRead, mergedWrite, false, true) : this.resolveParent().C(mergedRead, mergedWrite);
    }

    @Override
    public final void q(int i) {
        s_2.n();
        throw null;
    }

    @Override
    public final void n(x_2 state) {
        resolveParent().n(state);
    }

    @Override
    public final void r(j_2 invalid) {
        s_2.n();
        throw null;
    }

    @Override
    public final void s(int i) {
        this.resolveParent().s(i);
    }

    @Override
    public final h_2 v() {
        return this.resolveParent().v();
    }

    @Override
    public final void B(e0_2<x_2> states) {
        s_2.n();
        throw null;
    }

    @Override
    public final e0_2<x_2> w() {
        return this.resolveParent().w();
    }

    @Override
    public final Function1<Object, Unit> x() {
        return this.readObserver;
    }
}
