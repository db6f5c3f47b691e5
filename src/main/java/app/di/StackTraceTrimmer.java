/*
 * Limits stack traces to 1024 elements through a chain of pf.a_2 delegates, with a ue.b_2
 * fallback. A trace at or under the limit comes back unchanged. A longer one goes through the
 * delegates in order until a result fits, and the fallback runs only if no result does. kind
 * records which constructor ran and affects only toString.
 */
package app.di;

import java.util.concurrent.atomic.AtomicInteger;

public final class StackTraceTrimmer implements pf.a_2 {
    public final int kind;
    public final Object delegates;
    public final Object fallback;

    public StackTraceTrimmer(pf.a_2[] delegates) {
        // The array constructor sets kind 2 and creates its own ue.b_2 fallback.
        this.kind = 2;
        this.delegates = delegates;
        this.fallback = new ue.b_2();
    }

    public StackTraceTrimmer() {
        this.kind = 1;
        this.delegates = new AtomicInteger();
        this.fallback = new AtomicInteger();}

    public StackTraceTrimmer(Object delegates, int kind, Object fallback) {
    this.kind = kind;
    this.delegates = delegates;
    this.fallback = fallback;}

    @Override
    public StackTraceElement[] a(StackTraceElement[] stackTrace) {
        // A trace of exactly 1024 elements passes through untouched; a null array throws
        // NullPointerException here.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        pf.a_2[] transformers = (pf.a_2[]) this.delegates;
        StackTraceElement[] trimmedStackTrace = stackTrace;
        // Delegates are consulted in order until the trace is short enough.
        for (int index = 0; index < transformers.length; index++) {
            pf.a_2 transformer = transformers[index];
            if (trimmedStackTrace.length <= 1024) {
                break;
            }
            // Each delegate receives the original input, and only the latest result is kept. With
            // 1500 elements, if the first delegate returns 1200 and the second returns 900, the
            // loop stops before the third and 900 is returned. An empty delegate array goes
            // straight to the fallback check.
            trimmedStackTrace = transformer.a(stackTrace);
        }
        // The fallback runs only when the last result still has more than 1024 elements.
        return trimmedStackTrace.length > 1024 ? ((ue.b_2) this.fallback).a(trimmedStackTrace) : trimmedStackTrace;
    }

    @Override
    public String toString() {
        final int kind = this.kind;
        // Only kind 3 builds a custom string, from fallback and delegates; every other kind uses
        // Object's toString.
        switch (kind) {
            case 3:
                return "AnimationResult(endReason=" + this.fallback + ", endState=" + this.delegates + ')';
            default:
                return super.toString();
        }
    }
}
