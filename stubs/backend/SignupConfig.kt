package net.zallerel.driver.backend

/** The public remote config "driver_signup_config" (SignupConfig) the onboarding screen reads. */
internal fun Backend.signupConfig(): Map<String, Any?> =
    mapOf("id" to 24, "key" to "driver_signup_config", "os" to listOf("android"), "value" to mapOf("enableSignup" to signupOpen))
