/*
 * Turns either an Utterance proto or an UtteranceSummary into a conversation preview model. Each
 * public builder reduces its input to a photo count, an outbound flag and the text, then hands
 * these to one shared step that picks a plural photo phrase, a single photo string or the plain
 * text. When none of these applies, the result is null and no model is built. The transcript id is
 * only demanded once a preview text exists.
 */
package com.squareup.messages.model.builder

import com.squareup.messages.impl.R
import com.squareup.messages.isOutbound
import com.squareup.messages.isPhoto
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.CustomerUtterance
import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.model.UtteranceSummary
import com.squareup.protos.messenger.v2.Attachment
import com.squareup.protos.messenger.v2.Utterance
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

internal object MessagesUtterancePreviewBuilder {
  /**
   * Builds a [ConversationSummary.PreviewModel] from the [utterance]. Returns null if the [utterance] does not
   * contain enough data to build a preview text, and throws if it does but has a null [Utterance.transcript_id].
   *
   * @param isRead True if the utterance has been read.
   */
  fun buildPreviewModel(
    utterance: Utterance?,
    isRead: Boolean = false
  ): ConversationSummary.PreviewModel? {
    // The transcript id check runs only inside let, so a null input or one with no photos and
    // blank text returns null even without a transcript id. A missing spoken_at_millis becomes 0.
    return utterance?.toPreviewText()?.let { previewText ->
      ConversationSummary.PreviewModel(
        transcriptId = requireNotNull(utterance.transcript_id) {
          "Utterance must have a transcriptId to be converted to a PreviewModel."
        },
        text = previewText,
        createdAt = utterance.spoken_at_millis ?: 0,
        isRead = isRead,
        medium = utterance.medium
      )
    }
  }

  fun buildPreviewModel(
    utteranceSummary: UtteranceSummary?,
    isRead: Boolean = false
  ): ConversationSummary.PreviewModel? {
    // Unlike the proto path, createdAt is taken from spokenAtMillis with no fallback.
    return utteranceSummary?.toPreviewText()?.let { previewText ->
      ConversationSummary.PreviewModel(
        transcriptId = requireNotNull(utteranceSummary.transcriptId) {
          "UtteranceSummary must have a transcriptId to be converted to a PreviewModel."
        },
        createdAt = utteranceSummary.spokenAtMillis,
        isRead = isRead,
        text = previewText,
        medium = utteranceSummary.medium
      )
    }
  }

  private fun Utterance.toPreviewText(): TextModel<CharSequence>? {
    // Only attachments passing isPhoto are counted, so other attachment kinds never change the
    // preview.
    return getPreviewTextForPhotosAndText(
        numberOfPhotos = this.attachments.count(Attachment::isPhoto),
        isOutbound = this.isOutbound(),
        utteranceText = this.text
    )
  }

  private fun UtteranceSummary.toPreviewText(): TextModel<CharSequence>? {
    // Only a CustomerPhotosUtterance contributes photos; any other summary counts zero and falls
    // back to its text. Any MerchantUtterance counts as outbound.
    return getPreviewTextForPhotosAndText(
        numberOfPhotos = (this as? CustomerUtterance.CustomerPhotosUtterance)?.attachments?.size ?: 0,
        isOutbound = this is MerchantUtterance,
        utteranceText = this.text
    )
  }

  private fun getPreviewTextForPhotosAndText(
    numberOfPhotos: Int,
    isOutbound: Boolean,
    utteranceText: CharSequence?
  ): TextModel<CharSequence>? {
    // Branch order makes photos win over text: an utterance with 2 photos and a caption gets the
    // plural phrase with number_of_photos set to "2", and the caption is dropped.
    return when {
      numberOfPhotos > 1 -> PhraseModel(if (isOutbound) R.string.messages_preview_text_outbound_sent_photos else R.string.messages_preview_text_inbound_sent_photos)
          .with("number_of_photos", "$numberOfPhotos")

      numberOfPhotos == 1 -> ResourceString(if (isOutbound) R.string.messages_preview_text_outbound_sent_photo else R.string.messages_preview_text_inbound_sent_photo)

      // With zero photos, null or whitespace-only text gives no preview at all.
      utteranceText.isNullOrBlank() -> null

      else -> FixedText(utteranceText)
    }
  }
}
