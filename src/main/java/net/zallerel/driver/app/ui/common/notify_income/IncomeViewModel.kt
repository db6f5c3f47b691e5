/*
 * Merges three sources into one ScreenInfo for the income dialog. These are the net income string
 * set by the fragment, the vehicle type read from the observed user profile, and a map of
 * localized strings. screenInfo is recomputed when any source changes, but it emits only once all
 * three have values.
 */
package net.zallerel.driver.app.ui.common.notify_income

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import language.LanguageUseCase
import net.zallerel.driver.base.entity.Vehicle
import net.zallerel.driver.base.entity.Vehicle.Type
import app.usecase.AccountRepositoryHolder
import net.zallerel.driver.app.R
import app.core.queue.getSuccess

class IncomeViewModel(
  private val languageAsyncUseCase: LanguageUseCase,
  private val getUserProfileAsyncUseCase: AccountRepositoryHolder,
) : ViewModel() {

  data class ScreenInfo(
    val logo: Any,
    val title: String,
    val amount: String,
    val action: String
  )

  val netIncome: MutableLiveData<String> = MutableLiveData()

  private val vehicleType: MutableLiveData<Type> = launchLiveData {
    getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect {
        val resource = it.getSuccess()
        val data = resource?.data
        // The type stays null when the profile result is not a success or has no vehicle type, and
        // this holds screenInfo back.
        val type = data?.vehicle?.type?.let { value ->
          return@let Vehicle.fromValue(value)
        }
        setIfNotEqual(type)
    }
  }

  private val languageLive: MutableLiveData<Map<String, String>> = launchLiveData {
    languageAsyncUseCase.execute().collect {
      setIfNotEqual(it)
    }
  }

  val screenInfo: MutableLiveData<ScreenInfo> = mergeLiveData(netIncome, vehicleType, languageLive) {
    // Each source must be non-null. If, for example, the language map arrives last, nothing is
    // emitted until it does.
    val net = netIncome.value ?: return@mergeLiveData
    val type = vehicleType.value ?: return@mergeLiveData
    val i18n = languageLive.value ?: return@mergeLiveData
    // Only BIKE gets the bike image, and every other type falls back to the car image.
    val logo = when (type) {
      Type.BIKE -> R.drawable.img_income_bike
      else -> R.drawable.img_income_car
    }
    setIfNotEqual(
      ScreenInfo(
        logo = logo,
        title = i18n.get("popup_netincome_des").orEmpty(),
        amount =net,
        action =  i18n.get("popup_netincome_btn").orEmpty(),
      )
    )

  }
}
