/*
 * Declares a queue type for Task items; all of its behaviour is inherited.
 */
package app.scheduler;

import no.m_2;

public final class TaskQueue extends m_2<Task> {

}
