package app.ui4

import android.content.Intent
import utils.buildDialIntent as dialIntentOf

/** An ACTION_DIAL intent with [phoneNumber] filled in ([utils.buildDialIntent] with the number as argument). */
fun buildDialIntent(phoneNumber: String): Intent = phoneNumber.dialIntentOf()
