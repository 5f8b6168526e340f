/*
 * Answers whether attachments can be viewed externally, which needs camera and gallery support as
 * well as an available file picker.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.camerahelper.CameraHelper
import com.squareup.filepicker.FilePicker
import javax.inject.Inject

class AttachmentsSettings @Inject constructor(
  private val cameraHelper: CameraHelper,
  private val filePicker: FilePicker
) {
  fun getCanViewAttachmentsExternally(): Boolean {
    return cameraHelper.isCameraAndGalleryAvailable() && filePicker.isAvailable()
  }
}
