@file:JvmName("ImageMimeTypes")

package com.squareup.features.invoices.shared.edit.workflow.fileattachments

/** The image types an attachment can be shown and edited as; other files (PDFs) are not. */
private val SUPPORTED_IMAGE_MIME_TYPES = setOf("image/jpeg", "image/jpg", "image/png", "image/gif")

/** Whether this MIME type is one of the supported image types. */
fun String?.isSupportedImageMimeType(): Boolean =
  this != null && lowercase() in SUPPORTED_IMAGE_MIME_TYPES

/** Whether [mimeType] is one of the supported image types. */
@JvmName("isSupportedImageMimeTypeOf")
fun isSupportedImageMimeType(mimeType: String?): Boolean = mimeType.isSupportedImageMimeType()
