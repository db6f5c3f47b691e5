package common

import androidx.lifecycle.MutableLiveData

/** App-wide flags that screens follow; WalletActivity closes when [changedFlag] turns true. */
object DiBindings {
    val changedFlag = MutableLiveData<Boolean>()
}
