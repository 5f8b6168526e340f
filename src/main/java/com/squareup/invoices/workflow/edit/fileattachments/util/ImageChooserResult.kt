/*
 * Image pick outcome: Picked may carry a null Uri, unlike Canceled.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import android.net.Uri

sealed class ImageChooserResult {

  data class Picked(val image: Uri?) : ImageChooserResult()
  object Canceled : ImageChooserResult()
}
