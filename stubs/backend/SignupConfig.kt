package net.zallerel.driver.backend

import java.util.Collections
import java.util.WeakHashMap

private val signupClosed: MutableSet<Backend> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

/** Whether the operator takes new drivers: the onboarding screen offers sign-up only then. On unless a test closes it. */
var Backend.signupOpen: Boolean
    get() = this !in signupClosed
    set(open) { if (open) signupClosed -= this else signupClosed += this }

/** The public remote config "driver_signup_config" (SignupConfig) the onboarding screen reads. */
internal fun Backend.signupConfig(): Map<String, Any?> =
    mapOf("id" to 24, "key" to "driver_signup_config", "os" to listOf("android"), "value" to mapOf("enableSignup" to signupOpen))
