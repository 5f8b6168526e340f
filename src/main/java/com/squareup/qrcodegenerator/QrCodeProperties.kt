/*
 * Settings for a custom QR code; only size is required, and the defaults give a black foreground
 * on a transparent background with no margin or logo.
 */
package com.squareup.qrcodegenerator

import android.graphics.Color
import com.squareup.qrcodegenerator.custom.Logo

data class QrCodeProperties(
  val size: UInt,
  val marginSize: UInt = 0u,
  val backgroundColor: Int = Color.TRANSPARENT,
  val foregroundColor: Int = Color.BLACK,
  val logo: Logo? = null,
  val dataBitsAppearance: DataBitsAppearance = DataBitsAppearance.STANDARD,
  val errorCorrection: ErrorCorrection = ErrorCorrection.Q
)
