/*
 * Models the outcome of sending a message: success with the sent preview, or an error carrying a
 * reason the caller may act on.
 */
package com.squareup.messages

import com.squareup.messages.model.ConversationSummary

sealed class SendMessageResult {
  /**
   * Nullable here because an error may have no transcript, while a success always has one.
   */
  abstract val transcriptId: Long?

  data class SendMessageSuccess(
    override val transcriptId: Long,
    val sentPreviewModel: ConversationSummary.PreviewModel
  ) : SendMessageResult()

  data class SendMessageError(
    override val transcriptId: Long?,
    val actionableError: SendMessageActionableError
  ) : SendMessageResult() {
    sealed class SendMessageActionableError {
      object RequiresSMSMarketingConsent : SendMessageActionableError()
      object RateLimited : SendMessageActionableError()
      object BlockedBySeller : SendMessageActionableError()
      object NoActionableError : SendMessageActionableError()
    }
  }
}
