package com.squareup.readertenderpayment

import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.settings.server.Features
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.CardReaderOracleFilters
import io.reactivex.Observable

/**
 * Calculate whether the NFC field should be turned on to allow surfacing EMV taps. If a tip is
 * required before authorization and tipping is enabled, the NFC field stays off.
 *
 * It also stays off when not connected to the network, in offline mode, when buyer checkout is
 * enabled, or when no reader supports tap.
 */
fun shouldEnableNfcField(
  preAuthTipRequired: Boolean,
  tipEnabled: Boolean,
  isConnectedToNetwork: Boolean,
  isInOfflineMode: Boolean,
  buyerCheckoutEnabled: Boolean,
  readerCapabilities: Set<ConnectedReaderCapabilities>
): Boolean {
  // Only the combination of a required tip before auth and tipping enabled blocks the field; with
  // tipping off, a required pre-auth tip does not.
  val shouldEnablePreAuthTips = !preAuthTipRequired || !tipEnabled
  return shouldEnablePreAuthTips &&
    isConnectedToNetwork &&
    !isInOfflineMode &&
    !buyerCheckoutEnabled &&
    readerCapabilities.contains(SUPPORTS_TAP_AND_HAS_SS)
}

/** Get the latest reader capabilities, refreshed whenever a reader's in-payment state changes. */
fun CardReaderOracle.readerCapabilities(
  features: Features
): Observable<Set<ConnectedReaderCapabilities>> {
  // switchMap drops listeners for the previous reader list whenever readers change, and
  // startWith(Unit) reports capabilities at once instead of waiting for an in-payment change.
  return readerStates()
    .switchMap { cardReaderStates ->
      Observable.merge(
        cardReaderStates
          .mapNotNull { cardReaderState ->
            cardReaderState.cardReaderInfo?.isInPaymentChanged
          }
      )
        .startWith(Unit)
        .map { cardReaderStates }
        .compose(CardReaderOracleFilters.asCapabilities(features))
    }
}

/** Renders the connected readers' [ReaderState]. */
interface ReaderStateWorkflow : com.squareup.workflow1.Workflow<Unit, Nothing, ReaderState>
