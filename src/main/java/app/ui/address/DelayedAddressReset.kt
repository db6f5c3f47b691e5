/*
 * Suspends for 2000 ms, then calls the fragment's showHeader with an empty string.
 */
package app.ui.address

import kotlinx.coroutines.delay
import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment

internal suspend fun delayedAddressReset(fragment: AddressFragment) {
    delay(2000L)
    with(AddressFragment) { fragment.showHeader("") }
}
