/*
 * Registers a timeout clause for select: a non-positive time selects immediately during
 * registration, otherwise the context's delay schedules TrySelectRunnable and keeps its disposable
 * handle.
 */
package app.select

import io.delay

internal val RegisterTimeoutClause: (TimeoutClause, SelectInstance<*>, Any?) -> Unit = { clause: TimeoutClause, select: SelectInstance<*>, _: Any? ->
        if (clause.timeMillis <= 0L) {
            select.selectInRegistrationPhase(Unit)
        } else {
            select as SelectImplementation<*>
            select.disposableHandle = select.context.delay.invokeOnTimeout(clause.timeMillis, TrySelectRunnable(select, clause), select.context)
        }
    }
