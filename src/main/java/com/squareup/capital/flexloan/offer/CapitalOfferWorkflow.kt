/*
 * Shows a capital loan offer screen with the offer's largest financed amount, and opens the offer
 * in a browser when the button is clicked. A click moves the state from DisplayingCapitalOffer to
 * OpeningCapitalOffer. While in that state, a worker fetches a one-time-key URL and launches it,
 * or on failure logs an error and launches the plain offer URL, then returns to
 * DisplayingCapitalOffer. A second worker turns app foreground changes into RefreshData or
 * DoNothing outputs. The state is saved through toSnapshot and read back from parcel bytes in
 * initialState.
 */
package com.squareup.capital.flexloan.offer

import android.os.Parcel
import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper.MultipassOtkUri
import com.squareup.capital.flexloan.CapitalFlexLoanAnalytics
import com.squareup.capital.flexloan.CapitalFlexLoanStatus.Offer
import com.squareup.capital.flexloan.offer.CapitalOfferOutput.DoNothing
import com.squareup.capital.flexloan.offer.CapitalOfferOutput.GoBack
import com.squareup.capital.flexloan.offer.CapitalOfferOutput.RefreshData
import com.squareup.capital.flexloan.offer.CapitalOfferState.DisplayingCapitalOffer
import com.squareup.capital.flexloan.offer.CapitalOfferState.OpeningCapitalOffer
import com.squareup.money.Shorter
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.BrowserLauncher
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.isRunning
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class CapitalOfferWorkflow @Inject constructor(
  private val browserLauncher: BrowserLauncher,
  private val multipassOtkHelper: MultipassOtkHelper,
  private val analytics: CapitalFlexLoanAnalytics,
  @Shorter private val moneyFormatter: Formatter<Money>,
  private val activityProvider: ForegroundActivityProvider,
) : StatefulWorkflow<Offer, CapitalOfferState, CapitalOfferOutput, CapitalOfferScreen>() {

  override fun initialState(
    props: Offer,
    snapshot: Snapshot?
  ): CapitalOfferState = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        // Restore the parceled state from the snapshot bytes.
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        // The parcel is filled from the raw bytes and then rewound to position 0, because reading
        // starts from the current position, which sits at the end after unmarshall.
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // The !! throws if no Parcelable can be read, so bad snapshot bytes fail here instead of
        // falling back to DisplayingCapitalOffer.
        val restored = parcel.readParcelable<CapitalOfferState>(Snapshot::class.java.classLoader)!!
        // The parcel is recycled only after the state has been read out of it.
        parcel.recycle()
        restored
      }
    ?: DisplayingCapitalOffer

  override fun render(
    renderProps: Offer,
    renderState: CapitalOfferState,
    context: RenderContext
  ): CapitalOfferScreen {

    // This worker is rendered only while opening. Once its action sets DisplayingCapitalOffer, the
    // next render drops it and it stops.
    if (renderState is OpeningCapitalOffer) {
      val preview = renderProps.customer.preview_main_offer
      val target = preview.rfc3986_offer_selection_url
      context.runningWorker(
          multipassOtkHelper.authAndRedirectToUrl(target).asWorker(),
          renderState.workerKey
      ) { otkUri ->
        when (otkUri) {
          is MultipassOtkUri.OtkUri ->
            browserLauncher.launchBrowser(otkUri.uri.toString())
          is MultipassOtkUri.None ->
            handleOtkFetchFailure(target, preview.offer_set_id)
        }
        // Both branches end here, so a later click can start another fetch.
        action {
          state = DisplayingCapitalOffer
        }
      }
    }

    // The empty key is enough because this is the only worker of this kind that render runs.
    context.runningWorker(
        activityProvider.isRunning()
            .skip(1) // only react to changes after the current value
            .asWorker(),
        ""
    ) { foregrounded ->
      action {
        // For example, returning from the browser emits true, which asks the parent for
        // RefreshData; going to the background emits DoNothing.
        setOutput(if (foregrounded) RefreshData else DoNothing)
      }
    }

    return CapitalOfferScreen(
        offerAmount = getOfferAmount(renderProps),
        onBack = context.eventHandler { setOutput(GoBack) },
        onOfferButtonClicked = context.eventHandler {
          // Clicks while already opening are ignored, so only one browser launch runs at a time.
          when (state) {
            is DisplayingCapitalOffer -> {
              analytics.logClickCapitalChooseOffer()
              state = OpeningCapitalOffer()
            }
            else -> {}
          }
        }
    )
  }

  override fun snapshotState(state: CapitalOfferState): Snapshot {
    return state.toSnapshot()
  }

  private fun handleOtkFetchFailure(
    targetUrl: String,
    offerId: String
  ) {
    // The offer_set_id is logged as the error's offer id before the browser opens the offer URL
    // without the one-time key.
    analytics.logViewCapitalSessionBridgeError(offerId)
    browserLauncher.launchBrowser(targetUrl)
  }

  private fun getOfferAmount(offer: Offer): CharSequence =
    moneyFormatter.format(offer.customer.preview_main_offer.max_financed_amount)
}
