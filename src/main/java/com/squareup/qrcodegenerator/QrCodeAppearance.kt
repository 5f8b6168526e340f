package com.squareup.qrcodegenerator

import com.squareup.protos.qrcodes.model.QrCodeConfiguration

/**
 * Represents the appearance that should be used to render a QR code.
 */
sealed class QrCodeAppearance {
  /**
   * Render a stock QR code using the side length provided. No custom logo is supported.
   *
   * @property sideLength The side length of the stock QR code you wish to render.
   */
  data class StockAppearance(val sideLength: Int) : QrCodeAppearance()

  /**
   * Render a square jewel QR code using the [QrCodeConfiguration] provided.
   *
   * @property configuration The [QrCodeConfiguration] to render.
   */
  data class SquareJewelAppearance(val configuration: QrCodeConfiguration) : QrCodeAppearance()

  /**
   * Render a custom QR code using the [QrCodeProperties] provided.
   * If you are trying to stylize stock QR codes, please use [StockAppearance] instead.
   *
   * @property properties The [QrCodeProperties] to use when rendering the custom QR code.
   */
  data class CustomLogoAppearance(val properties: QrCodeProperties) : QrCodeAppearance()
}
