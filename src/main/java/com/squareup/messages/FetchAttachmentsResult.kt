/*
 * A fetch gives either its attachments, possibly an empty list, or an error that carries no
 * detail.
 */
package com.squareup.messages

import com.squareup.messages.model.AttachmentSummary

/** The outcome of fetching attachments. */
sealed class FetchAttachmentsResult {
  data class FetchAttachmentsSuccess(val attachments: List<AttachmentSummary>) : FetchAttachmentsResult()

  object FetchAttachmentsError : FetchAttachmentsResult()
}
