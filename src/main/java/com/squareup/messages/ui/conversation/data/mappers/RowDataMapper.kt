/*
 * Defines the contract that turns one utterance summary into one list row, plus the shared context
 * each mapper receives. Contravariant S and covariant R let a mapper written for a broader summary
 * type, or one returning a narrower row type, stand in where a more specific mapper is expected.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.messages.model.UtteranceSummary
import com.squareup.messages.ui.conversation.data.CustomerAvatar
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.data.UtteranceTimestamp
import com.squareup.messages.ui.conversation.state.ConversationMultipassState
import com.squareup.messages.ui.conversation.view.UtteranceListRendering
import com.squareup.protos.messenger.v2.ConsentStatus

/**
 * Maps a [UtteranceSummary] -> [UtteranceRowData].
 */
public interface RowDataMapper<in S : UtteranceSummary, out R : UtteranceRowData> {
  /**
   * Per-row context gathered around the summary being mapped. It carries display data such as the
   * timestamp and avatar, flags about the row's position in the list, and a function that returns
   * the current rendering.
   */
  data class RowMapperProps(
    val timestamp: UtteranceTimestamp,
    val customerAvatar: CustomerAvatar,
    val transcriptConsentStatus: ConsentStatus?,
    /**
     * The [UtteranceSummary] that comes after the [UtteranceSummary] being mapped, if any.
     */
    val nextUtterance: UtteranceSummary?,
    val multipassState: ConversationMultipassState,
    val isMostRecentUtterance: Boolean,
    val isLastLoadedUtterance: Boolean,
    val currentRendering: () -> UtteranceListRendering
  )

  /**
   * Produces the row for a single summary; the same props object supplies every field that does
   * not come from the summary itself.
   */
  fun map(summary: S, props: RowMapperProps): R
}
