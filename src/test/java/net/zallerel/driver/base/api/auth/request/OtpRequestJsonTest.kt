/*
 * Checks OtpRequest's JSON form with a plain Moshi instance. The test confirms the generated
 * adapter is used, that the fields map to phone and provider, that a missing provider reads back
 * as null, and that a missing phone fails.
 */
package net.zallerel.driver.base.api.auth.request

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class OtpRequestJsonTest {
    private val adapter = Moshi.Builder().build().adapter(OtpRequest::class.java)

    @Test
    fun roundTripsThroughItsOwnAdapter() {
        // The adapter's name shows that Moshi chose the code-generated adapter, wrapped as
        // null-safe, rather than a reflective one.
        assertEquals("GeneratedJsonAdapter(OtpRequest).nullSafe()", adapter.toString())
        val json = adapter.toJson(OtpRequest("0901234567", "sms"))
        assertEquals("""{"phone":"0901234567","provider":"sms"}""", json)
        assertEquals(OtpRequest("0901234567", null), adapter.fromJson("""{"phone":"0901234567"}"""))
    }

    @Test(expected = JsonDataException::class)
    fun missingPhoneIsRefused() {
        // The JSON has no phone, so fromJson must throw JsonDataException.
        adapter.fromJson("""{"provider":"sms"}""")
    }
}
