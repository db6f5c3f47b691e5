package gps

import app.gps.asGpsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import net.zallerel.driver.app.ui.common.WrapBaseActivity

/** The GPS state the activity shows its GPS dialog for: each status change, checked again (a drop only after 3 s). */
fun observeGpsState(activity: WrapBaseActivity<*>): Flow<Boolean> = callbackFlow {
    asGpsFlow(observeGpsStatus(activity), activity)
}
