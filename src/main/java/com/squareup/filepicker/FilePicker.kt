package com.squareup.filepicker

import io.reactivex.Observable

/**
 * Lets the user pick a file of the given MIME types from another app, and reports the pick.
 */
interface FilePicker {
  fun launch(vararg mimeTypes: String)

  fun results(): Observable<FilePickerResult>

  /** True when some app on the device can answer the pick. */
  fun isAvailable(): Boolean
}
