/*
 * Turns a customer text utterance into a text row, combining the utterance's id, medium and text
 * with the timestamp, recency flag and avatar from the props.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.messages.model.CustomerUtterance
import com.squareup.messages.model.CustomerUtterance.CustomerTextUtterance
import com.squareup.messages.ui.conversation.data.UtteranceRowData.CustomerUtteranceRow.TextCustomerUtteranceRow
import com.squareup.messages.ui.conversation.data.mappers.RowDataMapper.RowMapperProps
import javax.inject.Inject

public class CustomerTextRowDataMapper
@Inject
constructor() :
  RowDataMapper<
      CustomerUtterance.CustomerTextUtterance, TextCustomerUtteranceRow> {
  // currentRendering is called inside the link callback when a link is clicked, not while mapping.
  // The click therefore goes to the rendering that is current at that point.
  override fun map(
    summary: CustomerTextUtterance,
    props: RowMapperProps
  ) = TextCustomerUtteranceRow(summary.id, props.timestamp,
      props.isMostRecentUtterance,
      summary.medium, props.customerAvatar, summary.text,
      { text: String -> props.currentRendering().onTextUtteranceLinkClicked(text) })
}
