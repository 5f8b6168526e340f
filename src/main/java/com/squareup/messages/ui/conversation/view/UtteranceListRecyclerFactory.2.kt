package com.squareup.messages.ui.conversation.view

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.messages.ui.common.views.components.PhotoGridLayout
import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.data.UtteranceRowData.CustomerUtteranceRow
import com.squareup.messages.ui.conversation.data.UtteranceRowData.ExtraItemRow
import com.squareup.messages.ui.conversation.data.UtteranceRowDataComparator
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.noho.NohoImageView
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.picasso.Picasso
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.main.NoThumbor
import com.squareup.util.Views
import javax.inject.Inject

/**
 * Builds the conversation list. Binders that get this factory reach `picasso` through it, which is
 * why the property is internal rather than private.
 */
class UtteranceListRecyclerFactory @Inject constructor(
  private val recyclerFactory: RecyclerFactory,
  @NoThumbor internal val picasso: Picasso
) {

  /**
   * Each row spec matches on one concrete `UtteranceRowData` subtype, so a row's type alone picks
   * its layout and binder.
   */
  fun create(recyclerView: RecyclerView): Recycler<UtteranceRowData> {
    return recyclerFactory.create(recyclerView) {
      // Row identity and content for diffing come from this comparator, so it must tell apart rows
      // that need rebinding.
      itemComparator = UtteranceRowDataComparator

      // One row spec per utterance type; the extra items show the paging state.
      row(customerTextSpec())

      row(customerCardSpec())

      row(customerPhotosSpec())

      row(merchantPhotosSpec())

      row(automatedTextSpec())

      row(contextualCardAutomatedSpec())

      row(automatedServiceAutomatedSpec())

      row(merchantTextSpec())

      row(appointmentReservationSpec())

      // Extra-item specs are filled from the recycler's extra item, not from the data list. They
      // only show the paging state.
      extraItem(loadingMoreUtterancesSpec())

      extraItem(failedToLoadMoreUtterancesSpec())
    }
  }

  private fun customerTextSpec() = StandardRowSpec<UtteranceRowData,
    CustomerUtteranceRow.TextCustomerUtteranceRow,
    ConstraintLayout>({ it is CustomerUtteranceRow.TextCustomerUtteranceRow }).apply {
    // Child views are looked up once, when the view is created, and handed to the binder, so
    // rebinding a recycled view does no lookups. The layout root must be a ConstraintLayout or the
    // cast throws.
    create { context ->

      view = Views.inflate(context, R.layout.utterance_row_customer_text) as ConstraintLayout

      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val textContentLabel: NohoLabel =
        view.findViewById(R.id.customer_utterance_text_content)
      val circleLayout: ConstraintLayout =
        view.findViewById(R.id.customer_circle) as ConstraintLayout

      // Only the customer rows and the merchant photo row pass the factory to their binder. The
      // automated, merchant text and appointment binders get views only.
      bind(
        CustomerTextRowBinder(
          utteranceTimestampLabel,
          circleLayout,
          this@UtteranceListRecyclerFactory,
          textContentLabel
        )
      )
    }
  }

  private fun customerCardSpec() = StandardRowSpec<UtteranceRowData,
    CustomerUtteranceRow.ContextualCardCustomerRow,
    ConstraintLayout>({ it is CustomerUtteranceRow.ContextualCardCustomerRow }).apply {

    create { context ->
      view = Views.inflate(context, R.layout.utterance_row_customer_card_view) as ConstraintLayout

      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val cardView: UtteranceCardView = view.findViewById(R.id.customer_utterance_container)
      val circleLayout: ConstraintLayout =
        view.findViewById(R.id.customer_circle) as ConstraintLayout

      bind(
        CustomerCardRowBinder(
          utteranceTimestampLabel,
          cardView,
          circleLayout,
          this@UtteranceListRecyclerFactory
        )
      )
    }
  }

  private fun customerPhotosSpec() = StandardRowSpec<UtteranceRowData,
    CustomerUtteranceRow.PhotosCustomerUtteranceRow,
    ConstraintLayout>({ it is CustomerUtteranceRow.PhotosCustomerUtteranceRow }).apply {

    create { context ->

      view = Views.inflate(context, R.layout.utterance_row_customer_photos) as ConstraintLayout

      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val containerGroup: ViewGroup =
        view.findViewById(R.id.customer_utterance_container)
      val textContentLabel: NohoLabel =
        view.findViewById(R.id.customer_utterance_text_content)
      val circleLayout: ConstraintLayout =
        view.findViewById(R.id.customer_circle) as ConstraintLayout
      // A missing photo grid in this layout fails here at creation, not later at bind.
      val photosLayout: PhotoGridLayout =
        view.findViewById(R.id.customer_utterance_photos) as PhotoGridLayout

      bind(
        CustomerPhotosRowBinder(
          utteranceTimestampLabel,
          circleLayout,
          this@UtteranceListRecyclerFactory,
          containerGroup,
          textContentLabel,
          photosLayout
        )
      )
    }
  }

  private fun merchantPhotosSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.MerchantUtteranceRow.PhotosMerchantUtteranceRow,
    ConstraintLayout>({ it is UtteranceRowData.MerchantUtteranceRow.PhotosMerchantUtteranceRow }).apply {

    create { context ->
      view = Views.inflate(context, R.layout.utterance_row_merchant_photos) as ConstraintLayout
      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val containerGroup: ViewGroup =
        view.findViewById(R.id.merchant_utterance_container)
      val textLabel: NohoLabel =
        view.findViewById(R.id.merchant_utterance_text_content)
      val statusLabel: NohoLabel =
        view.findViewById(R.id.merchant_utterance_status)
      val statusActionLabel: NohoLabel =
        view
          .findViewById(R.id.merchant_utterance_status_action)
      val photosLayout: PhotoGridLayout =
        view.findViewById(R.id.merchant_utterance_photos)

      bind(
        MerchantPhotosRowBinder(
          utteranceTimestampLabel,
          containerGroup,
          textLabel,
          statusLabel,
          statusActionLabel,
          photosLayout,
          this@UtteranceListRecyclerFactory
        )
      )
    }
  }

  private fun automatedTextSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.AutomatedUtteranceRow.TextAutomatedUtteranceRow,
    ConstraintLayout>({ it is UtteranceRowData.AutomatedUtteranceRow.TextAutomatedUtteranceRow }).apply {

    create { context ->
      view = Views.inflate(context, R.layout.utterance_row_automated_text) as ConstraintLayout

      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val textContentLabel: NohoLabel =
        view.findViewById(R.id.automated_utterance_text_content)
      val circleLayout: ConstraintLayout =
        view.findViewById(R.id.automated_circle) as
          ConstraintLayout

      bind(
        AutomatedTextRowBinder(
          utteranceTimestampLabel,
          circleLayout,
          textContentLabel
        )
      )
    }
  }

  private fun contextualCardAutomatedSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.AutomatedUtteranceRow.ContextualCardAutomatedRow,
    ConstraintLayout>({ it is UtteranceRowData.AutomatedUtteranceRow.ContextualCardAutomatedRow }).apply {

    create { context ->
      view = Views.inflate(context, R.layout.utterance_row_automated_card_view) as ConstraintLayout
      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val cardView: UtteranceCardView =
        view
          .findViewById(R.id.automated_utterance_container)
      val circleLayout: ConstraintLayout =
        view.findViewById(R.id.automated_circle) as
          ConstraintLayout

      bind(
        AutomatedCardRowBinder(
          utteranceTimestampLabel,
          cardView,
          circleLayout
        )
      )
    }
  }

  private fun automatedServiceAutomatedSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.AutomatedUtteranceRow.ServiceAutomatedUtteranceRow,
    ConstraintLayout>({ it is UtteranceRowData.AutomatedUtteranceRow.ServiceAutomatedUtteranceRow }).apply {

    create { context ->

      view = Views.inflate(context, R.layout.utterance_row_automated_service) as ConstraintLayout

      val automatedUtteranceTimestampLabel: NohoLabel =
        view.findViewById(R.id.utterance_timestamp)
      // Declared nullable, but the `!!` below makes a missing container throw at creation. After
      // that, the smart cast lets the following lookups use it without further checks.
      val automatedUtteranceContainer: ViewGroup? =
        view.findViewById(R.id.automated_utterance_container)

      val timelineNubView: UtteranceTimelineNubView =
        view
          .findViewById(R.id.automated_timeline_nub_view)
      val utteranceText: NohoLabel = view.findViewById(R.id.utterance_text)

      // The thumbnail, its container and the service name are looked up inside the automated
      // container, not the whole row.
      val utteranceServiceThumbnail: NohoImageView =
        automatedUtteranceContainer!!.findViewById(R.id.utterance_service_thumbnail)
      // These two lookups may return null, and the binder takes them as nullable, so their absence
      // does not throw here.
      val serviceThumbnailContainer: ConstraintLayout? =
        automatedUtteranceContainer.findViewById(
          R.id.utterance_service_thumbnail_container
        )
      val serviceName: NohoLabel? =
        automatedUtteranceContainer.findViewById(R.id.service_name)

      bind(
        ServiceAutomatedRowBinder(
          automatedUtteranceTimestampLabel,
          utteranceServiceThumbnail,
          timelineNubView,
          serviceThumbnailContainer,
          utteranceText,
          serviceName,
          automatedUtteranceContainer
        )
      )
    }
  }

  private fun merchantTextSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.MerchantUtteranceRow.TextMerchantUtteranceRow,
    ConstraintLayout>({ it is UtteranceRowData.MerchantUtteranceRow.TextMerchantUtteranceRow }).apply {

    create { context ->

      view = Views.inflate(context, R.layout.utterance_row_merchant_text) as ConstraintLayout

      val textMerchantUtteranceTimestampLabel: NohoLabel =
        view.findViewById(R.id.utterance_timestamp)
      // Every lookup except the timestamp is nullable, so this spec tolerates layouts that leave
      // out the container, text or status views.
      val textMerchantUtteranceContainer: ViewGroup? =
        view.findViewById(R.id.merchant_utterance_container)
      val textMerchantUtteranceTextContent: NohoLabel? =
        view.findViewById(R.id.merchant_utterance_text_content)
      val textMerchantUtteranceStatusLabel: NohoLabel? =
        view.findViewById(R.id.merchant_utterance_status)
      val textMerchantUtteranceStatusActionLabel: NohoLabel? =
        view.findViewById(
          R.id.merchant_utterance_status_action
        )

      bind(
        MerchantTextRowBinder(
          textMerchantUtteranceTimestampLabel,
          textMerchantUtteranceContainer,
          textMerchantUtteranceTextContent,
          textMerchantUtteranceStatusLabel,
          textMerchantUtteranceStatusActionLabel
        )
      )
    }
  }

  private fun appointmentReservationSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.AppointmentReservationUtteranceRow,
    ConstraintLayout>({ it is UtteranceRowData.AppointmentReservationUtteranceRow }).apply {

    create { context ->

      view = Views.inflate(context, R.layout.contextual_card_appointment_reservation_row) as ConstraintLayout

      // The message view may be absent, and the binder receives null in that case.
      val contextualCardAppointmentReservationMessage: NohoMessageView? =
        view.findViewById(
          R.id.contextual_card_appointment_reservation_message
        )
      val contextualCardAppointmentReservationUtteranceTimestampLabel: NohoLabel =
        view.findViewById(R.id.utterance_timestamp)

      bind(
        AppointmentCardRowBinder(
          contextualCardAppointmentReservationMessage,
          contextualCardAppointmentReservationUtteranceTimestampLabel
        )
      )
    }
  }

  /**
   * Static layout with no binder: nothing in it depends on row data, so a recycled view needs no
   * rebinding.
   */
  private fun loadingMoreUtterancesSpec() = StandardRowSpec<UtteranceRowData, ExtraItemRow.LoadingMoreUtterancesRow, ConstraintLayout>(
    { it is ExtraItemRow.LoadingMoreUtterancesRow }
  ).apply {
    create { context ->
      view = Views.inflate(context, R.layout.get_more_utterances_loading_row) as ConstraintLayout
    }
  }

  /**
   * Like the loading row, this only inflates a layout; any retry action is not wired up here.
   */
  private fun failedToLoadMoreUtterancesSpec() = StandardRowSpec<UtteranceRowData, ExtraItemRow.FailedToLoadMoreUtterancesRow, ConstraintLayout>(
    { it is ExtraItemRow.FailedToLoadMoreUtterancesRow }
  ).apply {
    create { context ->
      view = Views.inflate(context, R.layout.get_more_utterances_failed_row) as ConstraintLayout
    }
  }
}
