package utils

import android.content.Intent
import android.net.Uri

/** An ACTION_DIAL intent with this number filled in; it needs no call permission. */
fun String.buildDialIntent(): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$this"))
