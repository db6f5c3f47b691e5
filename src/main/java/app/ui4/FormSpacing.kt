package app.ui4

import androidx.lifecycle.MutableLiveData

/** Space above a form's input row: 8dp in pixels. */
fun getInputSpacingTop(): Int = getDimen8()

/** Space below a form's input row: 16dp in pixels. */
fun getInputSpacingBottom(): Int = getDimen16()

/** Sets the value at once; same as [updateValue]. */
fun <T> MutableLiveData<T>.emitValue(value: T) = updateValue(value)
