package qrcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/** Encodes payment text as a 512x512 QR matrix, the size the payment screens draw. */
object QrCodeEncoder {
    fun encode(contents: String, hints: Map<EncodeHintType, Any>): BitMatrix =
        QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 512, 512, hints)
}
