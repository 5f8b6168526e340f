/*
 * Builds Picasso requests for photo attachments, adding the access token to the URL and, when a
 * size is given, a square crop size.
 */
@file:JvmName("PhotoAttachmentsKt")

package com.squareup.messages.ui.common.views.components

import android.net.Uri
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

fun Picasso.loadAttachment(
  photoAttachment: PhotoAttachment,
  itemSize: Int? = null
): RequestCreator {
  return load(photoAttachment.getAuthenticatedUrl(itemSize))
      .stableKey(photoAttachment.getStableKey(itemSize))
}

private fun PhotoAttachment.getAuthenticatedUrl(itemSize: Int? = null): String {
  return Uri.parse(url)
      .buildUpon()
      .appendQueryParameter("token", token)
      .apply {
        if (itemSize != null) {
          appendQueryParameter("width", itemSize.toString())
          appendQueryParameter("height", itemSize.toString())
          appendQueryParameter("fit", "crop")
        }
      }
      .toString()
}

private fun PhotoAttachment.getStableKey(itemSize: Int? = null): String {
  // With itemSize 120 the key is "<hash>-120", so each crop size is cached apart; without a size
  // it is the bare hash.
  return itemSize?.let { "$hash-$itemSize" } ?: hash
}
