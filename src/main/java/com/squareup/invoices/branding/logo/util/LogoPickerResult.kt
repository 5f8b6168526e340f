/*
 * Result of picking a logo: the chosen image's Uri, or cancellation.
 */
package com.squareup.invoices.branding.logo.util

import android.net.Uri

sealed class LogoPickerResult {
  data class Picked(val image: Uri) : LogoPickerResult()
  object Canceled : LogoPickerResult()
}
