/*
 * Builds the conversation row for a bot-written utterance. It copies the text and medium from the
 * utterance and takes the timestamp and most-recent flag from props.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.messages.model.BotUtterance
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import javax.inject.Inject

class BotAutomatedRowDataMapper @Inject constructor() : RowDataMapper<BotUtterance, UtteranceRowData.BotAutomatedUtteranceRow> {
  /**
   * Unlike the appointment mapper, this one invokes currentRendering during mapping. The row
   * therefore keeps the link handler of the rendering current at map time.
   */
  override fun map(
    summary: BotUtterance,
    props: RowDataMapper.RowMapperProps
  ) = UtteranceRowData.BotAutomatedUtteranceRow(
      id = summary.id,
      timestamp = props.timestamp,
      isMostRecentUtterance = props.isMostRecentUtterance,
      medium = summary.medium,
      text = summary.text,
      onLinkClicked = props.currentRendering.invoke()
          .onTextUtteranceLinkClicked
  )
}
