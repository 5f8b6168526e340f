@file:JvmName("PhotoGridLayoutKt")

package com.squareup.messages.ui.common.views.components

import com.squareup.messages.model.AttachmentSummary

/**
 * Shorter name for the model's photo attachment type, used by these views.
 */
typealias PhotoAttachment = AttachmentSummary.PhotoAttachment
