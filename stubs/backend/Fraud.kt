package net.zallerel.driver.backend

/**
 * Stand-in for the broadcasting service's God-eye (fraud watch) side: a suspected fraud pushed to a driver, and the
 * remote config "godeyes_response_reasons" the reject screen lists (each reason's key is a translation key). The
 * driver's answer comes back on the fraud/{id}/reason or fraud/{id}/ordered endpoints (Account.kt).
 */
fun Backend.suspectFraud(driver: Backend.Driver, secondsToAnswer: Int): String = synchronized(this) {
    val id = newId("F")
    driver.pushes.add(mapOf("type" to "SUSPECTED_FRAUD", "fraudId" to id, "time_remaining" to "$secondsToAnswer",
        "msgTime" to "${now() / 1000}", "noti_id" to newId("N")))
    id
}

internal fun fraudReasons(): Map<String, Any?> = mapOf(
    "id" to 6, "key" to "godeyes_response_reasons", "os" to listOf("android"),
    "value" to mapOf("reasons" to listOf(mapOf("id" to 1, "key" to "godeyes_reason_family"), mapOf("id" to 2, "key" to "godeyes_reason_friend"))),
)
