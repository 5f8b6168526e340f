package com.squareup.features.invoices.shared.edit.workflow.fileattachments

/** Where a photo to attach comes from: the camera, or the images already on the device. */
enum class PhotoSource {
  CAMERA,
  GALLERY
}
