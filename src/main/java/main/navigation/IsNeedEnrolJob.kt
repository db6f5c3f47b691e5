/*
 * Follows the enrol preference string from enrolPrefs and turns each value into a Boolean for the
 * given holder. run suspends for as long as observeEnrol keeps emitting.
 */
package main.navigation

import androidx.lifecycle.a0_2
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel

class IsNeedEnrolJob(
    private val viewModel: MainNavViewModel
) {

    suspend fun run(scope: a0_2<Boolean>) {

        viewModel.enrolPrefs.observeEnrol().collect(IsNeedEnrolCollector(scope))
    }

    class IsNeedEnrolCollector(
        private val scope: a0_2<Boolean>
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {

            // An empty string gives true and any other string gives false. For example, "" yields
            // true and "abc" yields false.
            val isEnrolled = value.isEmpty()
            scope.setIfNotEqual(isEnrolled)
        }

    }

}
