package app.core.queue

import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ResourceTest {
    @Test
    fun errorIsReadUnderEachOfItsNames() {
        val cause = IOException("offline")
        val resource: Resource<String> = Resource.Error(cause)
        val error = ApiResultUtils.toError(resource)!!
        assertSame(cause, error.throwable)
        assertSame(cause, error.exception)
        assertSame(cause, error.error)
        assertEquals("offline", error.message)
        assertNull(resource.successOrNull())
        assertEquals("x", Resource.Success("x").asSuccess?.value)
    }
}
