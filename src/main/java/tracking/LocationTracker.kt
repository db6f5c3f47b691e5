package tracking

import kotlinx.coroutines.Job

/** The location syncs that are running; stop() ends them all (the location service does on exit). */
class LocationTracker private constructor() {
    private val jobs = HashSet<Job>()

    fun track(job: Job) {
        synchronized(jobs) { jobs.add(job) }
        job.invokeOnCompletion { synchronized(jobs) { jobs.remove(job) } }
    }

    fun stop() {
        val running = synchronized(jobs) { jobs.toList() }
        running.forEach { it.cancel() }
    }

    companion object {
        private val instance = LocationTracker()

        @JvmStatic
        fun getInstance(): LocationTracker = instance
    }
}
