/*
 * Expiry checks: a photo expires once the clock reaches expirationMillis, and a state is expired
 * if any current photo is.
 */
@file:JvmName("PhotoGalleryStateKt")

package com.squareup.messages.ui.photogallery.state

import com.squareup.messages.model.AttachmentSummary.PhotoAttachment
import com.squareup.util.Clock

fun PhotoAttachment.isExpired(clock: Clock): Boolean = clock.currentTimeMillis >= expirationMillis

fun PhotoGalleryState.isExpired(clock: Clock): Boolean {
  return currentPhotos.any { it.isExpired(clock) }
}
