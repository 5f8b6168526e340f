/*
 * Closed set of the two results a QR code print workflow reports.
 */
package com.squareup.onlinestore.settings.v2.printing

sealed class PrintQrCodeOutput {
  object Success : PrintQrCodeOutput()

  object Failed : PrintQrCodeOutput()
}
