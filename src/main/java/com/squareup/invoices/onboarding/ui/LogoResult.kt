/*
 * Models the onboarding logo choice: none, a picked bitmap, or a URL.
 */
package com.squareup.invoices.onboarding.ui

import android.graphics.Bitmap

sealed class LogoResult {
  object NoLogo : LogoResult()

  data class LogoBitmap(val bitmap: Bitmap) : LogoResult()

  data class LogoUrl(val url: String) : LogoResult()
}
