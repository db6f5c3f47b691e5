/*
 * Adapts a function to a LiveData Observer and discards the function's result.
 */
package net.zallerel.driver.app.ui.wallet.fragment

import androidx.lifecycle.Observer

class ObserverWrapper<T> constructor(private val function: (T) -> Any?): Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
