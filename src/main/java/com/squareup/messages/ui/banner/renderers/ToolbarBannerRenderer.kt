/*
 * Turns the banner state into a layer rendering, or into null when nothing should show. In the
 * fetching state it also asks the worker runner to fetch and keeps drawing the reservation shown
 * before, if there is one. A reservation becomes a title, a subtitle and a view callback; the
 * callback comes from the action factory with the same render context. The title fills a dated
 * phrase and bolds a fixed resource substring in it, and the subtitle fills the item and staff
 * names.
 */
package com.squareup.messages.ui.banner.renderers

import com.squareup.messages.model.AppointmentReservationSummary
import com.squareup.messages.ui.banner.ToolbarBannerOutput
import com.squareup.messages.ui.banner.ToolbarBannerProps
import com.squareup.messages.ui.banner.ToolbarBannerState
import com.squareup.messages.ui.banner.ToolbarBannerState.FetchingReservations
import com.squareup.messages.ui.banner.ToolbarBannerState.HidingBanner
import com.squareup.messages.ui.banner.ToolbarBannerState.ShowingUpcomingReservation
import com.squareup.messages.ui.banner.actions.ToolbarBannerActionFactory
import com.squareup.messages.ui.banner.impl.R
import com.squareup.messages.ui.banner.renderers.util.BoldSubstringTextModel
import com.squareup.messages.ui.banner.view.ToolbarBannerReservationRendering
import com.squareup.messages.ui.banner.workers.ToolbarBannerWorkerRunner
import com.squareup.text.MediumFormNoYear
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.BaseRenderContext
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

class ToolbarBannerRenderer @Inject constructor(
  private val actionFactory: ToolbarBannerActionFactory,
  private val workerRunner: ToolbarBannerWorkerRunner,
  @MediumFormNoYear private val mediumDateFormatNoYear: DateFormat
) {

  fun renderForState(
    context: BaseRenderContext<ToolbarBannerProps, ToolbarBannerState, in ToolbarBannerOutput>,
    renderProps: ToolbarBannerProps,
    renderState: ToolbarBannerState
  ): LayerRendering? {
    return when (renderState) {
      is FetchingReservations -> {
        // The fetch is requested only from this branch. A fetch with no previous reservation
        // renders null, so the banner stays hidden until a result arrives.
        workerRunner.runFetchWorker(context, renderProps)
        renderState.previousReservation?.let { renderReservation(context, it) }
      }
      is ShowingUpcomingReservation -> renderReservation(context, renderState.currentReservation)
      // A hidden banner returns null, so no layer is added.
      HidingBanner                  -> null
    }
  }

  private fun renderReservation(
    context: BaseRenderContext<ToolbarBannerProps, ToolbarBannerState, in ToolbarBannerOutput>,
    reservation: AppointmentReservationSummary
  ): LayerRendering = ToolbarBannerReservationRendering(
    title = getTitleModel(reservation),
    subtitle = getSubtitleModel(reservation),
    onView = actionFactory.viewAppointment(context)
  )

  private fun getTitleModel(reservation: AppointmentReservationSummary): TextModel<CharSequence> {
    // The whole phrase includes the formatted date, and only the part that matches the separate
    // next-appointment string is bolded.
    return BoldSubstringTextModel(
      text = PhraseModel(
        R.string.toolbar_banner_next_appointment_on_date
      ).with("date", formatDate(reservation)),
      textToBold = ResourceString(R.string.toolbar_banner_next_appointment)
    )
  }

  private fun formatDate(reservation: AppointmentReservationSummary) =
    mediumDateFormatNoYear.format(Date(reservation.spokenAtMillis)).toString()

  private fun getSubtitleModel(reservation: AppointmentReservationSummary): TextModel<CharSequence> {
    // Fills the item_name and staff_name placeholders of the subtitle phrase with the values on
    // the reservation.
    return PhraseModel(
      R.string.toolbar_banner_subtitle_item_and_staff_name
    )
      .with("item_name", reservation.itemName)
      .with("staff_name", reservation.staffName)
  }
}
