package net.zallerel.driver.backend

import java.util.WeakHashMap

/** The bank (payment code) each driver's bank account is linked to: none until [linkBank], as a new account has none. */
private val linked = WeakHashMap<Backend.Driver, Map<String, Any?>>()

val Backend.Driver.bank: Map<String, Any?>? get() = linked[this]

/** Links the driver's bank account to a bank, which makes it usable for withdrawals. */
fun Backend.Driver.linkBank(name: String) { linked[this] = mapOf("id" to "PC" + id, "name" to name) }
