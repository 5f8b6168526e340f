/*
 * Turns the conversation's display data into the data source behind the utterance list.
 * mapToRowData walks the utterances in order, with index 0 as the most recent. For each one it
 * works out the avatar, the consent status for the utterance's medium, the following utterance and
 * the position flags. createRowData then decides whether the row shows its timestamp, packs
 * everything into RowMapperProps and hands it to the mapper for the utterance's concrete type. The
 * per-row state carried between iterations is only whether the previous utterance came from the
 * customer.
 */
package com.squareup.messages.ui.conversation.data

import com.squareup.cycler.DataSource
import com.squareup.cycler.toDataSource
import com.squareup.messages.model.AppointmentReservationSummary
import com.squareup.messages.model.BotUtterance
import com.squareup.messages.model.CustomerUtterance
import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.model.ServiceUtterance
import com.squareup.messages.model.UtteranceSummary
import com.squareup.messages.ui.conversation.data.mappers.AppointmentReservationRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.BotAutomatedRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.CustomerFeedbackRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.CustomerPhotosRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.CustomerTextRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.MerchantRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.RowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.ServiceAutomatedRowDataMapper
import com.squareup.messages.ui.conversation.state.ConversationMultipassState
import com.squareup.messages.ui.conversation.view.UtteranceListRendering
import com.squareup.protos.messenger.v2.ConsentStatus
import com.squareup.util.Clock
import javax.inject.Inject

class UtteranceRowDataFactory @Inject internal constructor(
  private val clock: Clock,
  private val utteranceTimestampFactory: UtteranceTimestampFactory,
  private val botRowMapper: BotAutomatedRowDataMapper,
  private val merchantRowMapper: MerchantRowDataMapper,
  private val customerTextRowMapper: CustomerTextRowDataMapper,
  private val customerFeedbackRowMapper: CustomerFeedbackRowDataMapper,
  private val customerPhotosRowMapper: CustomerPhotosRowDataMapper,
  private val serviceRowDataMapper: ServiceAutomatedRowDataMapper,
  private val appointmentRowDataMapper: AppointmentReservationRowDataMapper
) {
  /**
   * The result keeps the order and count of displayData.utterances, one row per utterance.
   * currentRendering is passed through untouched to every mapper as a lambda, so mappers read the
   * rendering at call time rather than when the rows are built.
   */
  fun mapToRowData(
    displayData: UtteranceListRendering.DisplayData,
    currentRendering: () -> UtteranceListRendering
  ): DataSource<UtteranceRowData> {
    val list = mutableListOf<UtteranceRowData>()
    val sourceItems = displayData.utterances

    // The avatar is only shown on the first of consecutive customer utterances.
    var shouldShowAvatar = true
    // Example for [customer, customer, merchant, customer]: the first item gets an avatar, the
    // second and third get NoAvatar because the item before each is a customer utterance, and the
    // fourth gets one again. The flag is applied to every type, so a merchant row right after a
    // customer one also receives NoAvatar.
    sourceItems.forEachIndexed { index, utterance ->
      val customerAvatar = if (shouldShowAvatar) {
        displayData.toCustomerAvatar()
      } else {
        CustomerAvatar.NoAvatar
      }

      // Null when the utterance has no medium, or when its medium is not a key in
      // availableMediums.
      val transcriptConsentStatus = utterance.medium?.let { medium ->
        displayData.availableMediums[medium]
      }

      // nextUtterance is the item at index + 1, the older neighbour in this newest-first order.
      // elementAtOrNull yields null for the last item. In a one-item list, that item is both the
      // most recent and the last loaded.
      val rowData = this.createRowData(
          customerAvatar = customerAvatar,
          utterance = utterance,
          transcriptConsentStatus = transcriptConsentStatus,
          nextUtterance = sourceItems.elementAtOrNull(index + 1),
          multipassState = displayData.multipassState,
          isMostRecentUtterance = index == 0,
          isLastLoadedUtterance = index == sourceItems.size - 1,
          currentRendering = currentRendering
      )

      shouldShowAvatar = utterance !is CustomerUtterance
      list.add(rowData)
    }

    return list.toDataSource()
  }

  private fun createRowData(
    customerAvatar: CustomerAvatar,
    utterance: UtteranceSummary,
    transcriptConsentStatus: ConsentStatus?,
    nextUtterance: UtteranceSummary?,
    multipassState: ConversationMultipassState,
    isMostRecentUtterance: Boolean,
    isLastLoadedUtterance: Boolean,
    currentRendering: () -> UtteranceListRendering
  ): UtteranceRowData {
    // The clock is read once per row, so this utterance's timestamp and its neighbour's are
    // computed against the same "now".
    val now = clock.currentTimeMillis
    val timestamp: UtteranceTimestamp = utterance.timestamp(currentEpochTime = now)
    val nextUtteranceTimestamp: UtteranceTimestamp? = nextUtterance?.timestamp(currentEpochTime = now)
    // Since && binds tighter than ||, the timestamp is always shown on the last loaded row. On any
    // other row it shows only when its value differs, by equals, from the next utterance's.
    // Example: two adjacent utterances with equal timestamps leave the first without one, and the
    // run's timestamp appears once, on its later-indexed row.
    val shouldDisplayTimestamp =
      isLastLoadedUtterance || nextUtteranceTimestamp != null && timestamp != nextUtteranceTimestamp

    val props = RowDataMapper.RowMapperProps(
        timestamp = if (shouldDisplayTimestamp) {
          timestamp
        } else {
          UtteranceTimestamp.NoUtteranceTimestamp
        },
        customerAvatar = customerAvatar,
        transcriptConsentStatus = transcriptConsentStatus,
        nextUtterance = nextUtterance,
        multipassState = multipassState,
        isMostRecentUtterance = isMostRecentUtterance,
        isLastLoadedUtterance = isLastLoadedUtterance,
        currentRendering = currentRendering
    )

    // Every mapper receives the same props and only the utterance's concrete type picks which one
    // runs. Customer utterances are split by subtype.
    return when (utterance) {
      is BotUtterance -> botRowMapper.map(utterance, props)
      is MerchantUtterance -> merchantRowMapper.map(utterance, props)
      is ServiceUtterance -> serviceRowDataMapper.map(utterance, props)
      is CustomerUtterance.CustomerTextUtterance -> customerTextRowMapper.map(utterance, props)
      is CustomerUtterance.CustomerFeedbackUtterance -> customerFeedbackRowMapper.map(utterance, props)
      is CustomerUtterance.CustomerPhotosUtterance -> customerPhotosRowMapper.map(utterance, props)
      is AppointmentReservationSummary ->
        appointmentRowDataMapper.map(utterance, props)
    }
  }

  /**
   * Forwards the caller's shared "now" so timestamps within a row are consistent.
   */
  private fun UtteranceSummary.timestamp(currentEpochTime: Long): UtteranceTimestamp {
    return utteranceTimestampFactory.getTimestampFor(
        utterance = this,
        currentTimeMillis = currentEpochTime
    )
  }

  /**
   * Uses the image form only when customerAvatarImageUrl is non-null, and falls back to initials
   * alone otherwise.
   */
  private fun UtteranceListRendering.DisplayData.toCustomerAvatar(): CustomerAvatar {
    return customerAvatarImageUrl?.let {
      CustomerAvatar.WithImageAndInitials(it, customerInitials)
    } ?: CustomerAvatar.WithInitials(customerInitials)
  }
}
