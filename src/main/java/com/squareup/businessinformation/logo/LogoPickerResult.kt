/*
 * Outcome of one logo pick: canceled, or the Uri of the picked image.
 */
package com.squareup.businessinformation.logo

import android.net.Uri

sealed class LogoPickerResult {
  object Canceled : LogoPickerResult()
  data class Picked(val image: Uri) : LogoPickerResult()
}
