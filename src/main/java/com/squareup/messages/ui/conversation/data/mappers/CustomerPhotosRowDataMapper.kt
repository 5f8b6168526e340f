/*
 * Turns a customer photos utterance into a photos row for the conversation list. The row takes its
 * id, medium, text and attachments from the utterance, and its timestamp, recency flag and avatar
 * from the shared props.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.messages.model.CustomerUtterance
import com.squareup.messages.model.CustomerUtterance.CustomerPhotosUtterance
import com.squareup.messages.ui.conversation.data.UtteranceRowData.CustomerUtteranceRow.PhotosCustomerUtteranceRow
import com.squareup.messages.ui.conversation.data.mappers.RowDataMapper.RowMapperProps
import javax.inject.Inject

public class CustomerPhotosRowDataMapper
@Inject
constructor() :
  RowDataMapper<
      CustomerUtterance.CustomerPhotosUtterance, PhotosCustomerUtteranceRow> {

  // Both lambdas call currentRendering only when clicked, not while mapping. A click therefore
  // reaches the rendering that is current at that time. The photo callback passes the whole
  // attachment list along with the tapped photo.
  override fun map(
    summary: CustomerPhotosUtterance,
    props: RowMapperProps
  ) = PhotosCustomerUtteranceRow(summary.id,
      props.timestamp,
      props.isMostRecentUtterance,
      summary.medium,
      props.customerAvatar,
      summary.text,
      { text: String ->
        props.currentRendering().onTextUtteranceLinkClicked(text) },
      summary.attachments,
      { photo ->
        props.currentRendering().onViewPhotos(summary.attachments, photo) }
      )
}
