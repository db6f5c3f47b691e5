/*
 * Hosts the chat screen and keeps its view model told whether the internet can actually be
 * reached. A default-network callback is registered from init and again from onRestart, and
 * removed in onStop. The callback starts a probe whenever a network appears or is lost. Below
 * Android N there is no callback, and one probe runs instead. Each probe replaces the one before
 * it and posts true or false to the shared view model.
 */
package net.zallerel.driver.app.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ChatActivityBinding
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R
import network.outside

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity<ChatActivityBinding>() {

    /**
     * Set while registered, and still set after a failed registration attempt. onStop clears it so
     * that onRestart can register a new one.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private lateinit var connectivityManager: ConnectivityManager

    private val chatVm: ChatShareViewModel by viewModels()
    /**
     * The probe in flight, kept so that a newer probe or onStop can cancel it.
     */
    private var checkJob: Job? = null

    override fun init() {
        registerNetworkCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so this runs before
        // super.onCreate.
        window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
    }

    // probes public hosts to find out whether the network really reaches the internet
    private fun checkInternetConnectivity() {
        // An older probe that is still running is cancelled, so that only the latest one reports.
        checkJob?.cancel()
        checkJob = CoroutineScope(Dispatchers.IO)
            .launch {
                // Hosts are tried in order, and any stops at the first success. For example, if
                // the first host times out after 5000 ms it counts as false, and if the second
                // answers 204, true is posted.
                val isConnected = listOf("https://1.1.1.1", "https://208.67.222.222")
                    .map { outside(it) }
                    .any {
                        try {
                            (URL(it)
                                .openConnection() as HttpURLConnection)
                                .apply { connectTimeout = 5000; connect() }
                                .let { connection ->
                                    try {
                                        // Any status other than 200 or 204, such as a redirect,
                                        // counts as unreachable.
                                        connection.responseCode == 200 || connection.responseCode == 204
                                    } finally {
                                        connection.disconnect()
                                    }
                                }
                        } catch (e: Exception) {
                            // Bad URLs, timeouts and refused connections count as unreachable
                            // instead of ending the probe.
                            false
                        }
                    }
                // Cancelling does not interrupt a blocking socket call, so this check stops a
                // superseded probe from posting a stale result. postValue is used because this
                // runs on an IO thread.
                if (isActive) chatVm.internetConnectedLive.postValue(isConnected)
            }
    }

    //registers network call back listener
    private fun registerNetworkCallback() {
        connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Prevents a second registration while a callback is still active.
            if (networkCallback == null) {
                networkCallback =
                    object : ConnectivityManager.NetworkCallback() {
                        // Both gaining and losing the default network start a new probe, because
                        // having a network does not prove the internet can be reached.
                        override fun onAvailable(network: Network) {
                            super.onAvailable(network)
                            checkInternetConnectivity()
                        }

                        override fun onLost(network: Network) {
                            super.onLost(network)
                            checkInternetConnectivity()
                        }
                    }

                try {
                    // A failed registration is only logged. The callback stays set, so onStop
                    // still tries to unregister it.
                    connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        } else {
            // Connectivity is checked once here and is not tracked afterwards.
            checkInternetConnectivity()
        }
    }

    override fun createViewModel(): ViewModel {
        return chatVm
    }

    override val layoutId: Int get() {
        return R.layout.chat_activity
    }

    override fun onRestart() {
        super.onRestart()
        registerNetworkCallback()
    }

    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback?.let {
                try {
                    connectivityManager.unregisterNetworkCallback(it)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            networkCallback = null
        }

        // Together with the isActive check, this keeps a running probe from posting after the
        // screen stops.
        checkJob?.cancel()
        super.onStop()
    }

    object ChatLauncher {
        /**
         * Nullable details are stored as null extras when absent. The caller's own id goes under a
         * literal key rather than one of the constants below.
         */
        @JvmStatic fun start(
            context: Context,
            myId: String,
            fromUserId: String?,
            orderId: String?,
            fromUserName: String?,
            vehicleModel: String?,
            phone: String?,
        ) {
            Intent(context, ChatActivity::class.java).apply {
                putExtra("MY_CHAT_ID", myId)
                putExtra(EXTRA_FROM_USER_ID, fromUserId)
                putExtra(EXTRA_FROM_USER_NAME, fromUserName)
                putExtra(EXTRA_FROM_USER_VEHICLE_MODEL, vehicleModel)
                putExtra(EXTRA_FROM_USER_PHONE, phone)
                putExtra(EXTRA_ORDER_ID, orderId)
            }.also { context.startActivity(it) }
        }
    }

    companion object {
        /**
         * ChatLauncher and any reader of the intent must use these same strings.
         */
        const val EXTRA_FROM_USER_ID = "from_user_id"
        const val EXTRA_FROM_USER_NAME = "from_user_name"
        const val EXTRA_ORDER_ID = "order_id"
        const val EXTRA_FROM_USER_VEHICLE_MODEL = "from_user_vehicle_model"
        const val EXTRA_FROM_USER_PHONE = "from_user_phone"
    }
}
