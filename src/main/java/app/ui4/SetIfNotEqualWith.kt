package app.ui4

import androidx.lifecycle.MutableLiveData

/** [setIfChanged] with its equality test, in the form ConfirmPinJob calls it. */
fun <T> MutableLiveData<T>.setIfNotEqual(value: T, equals: (T?, T) -> Boolean): Boolean = setIfChanged(value, equals)
