package com.squareup.merchantimages

/**
 * The merchant image a workflow renders: the image's uri, null while there is none.
 */
data class WorkflowMerchantImage(val uri: String?) {
  /** Whether there is an image to show. */
  fun isValidImage(): Boolean = !uri.isNullOrBlank()
}
