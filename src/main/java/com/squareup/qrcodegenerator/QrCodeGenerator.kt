package com.squareup.qrcodegenerator

import com.squareup.qrcodegenerator.service.QrCodeResult
import io.reactivex.Single

/** Makes the image of a QR code of [url] in the given appearance, as encoded image bytes. */
interface QrCodeGenerator {
  fun generate(
    url: String,
    appearance: QrCodeAppearance
  ): Single<QrCodeResult>
}
