package io

import kotlinx.coroutines.Job

/** The loading job the notification list keeps while a delete runs, cancelled when the next result comes. */
typealias RefreshJob = Job
