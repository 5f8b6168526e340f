/*
 * Keeps the connected readers' ReaderState as workflow state and replaces it with every value from
 * a single worker. The worker combines internet state, offline mode, the buyer checkout flag and
 * reader capabilities, then derives whether the NFC field should be on. Rendering just returns the
 * current state. Nothing is snapshotted, so a restored workflow starts again from the disabled
 * initial state.
 */
package com.squareup.readertenderpayment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.ApiTransactionState
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState.DISABLED
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.dagger.ActivityScope
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Transaction
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BUYER_CHECKOUT
import com.squareup.settings.server.Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.util.rx2.Observables
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.x2.BadMaybeSquareDeviceCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow
import java.util.EnumSet
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, ReaderStateWorkflow::class)
class RealReaderStateWorkflow @Inject constructor(
  private val transaction: Transaction,
  private val features: Features,
  private val cardReaderOracle: CardReaderOracle,
  private val apiTransactionState: ApiTransactionState,
  private val settings: AccountStatusSettings,
  private val connectivityMonitor: ConnectivityMonitor,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val nfcStateFactory: NfcStateFactory,
  private val badMaybeSquareDeviceCheck: BadMaybeSquareDeviceCheck
) : StatefulWorkflow<Unit, ReaderState, Nothing, ReaderState>(), ReaderStateWorkflow {
  /**
   * This matches the disabled state the worker emits when card payments are unsupported. Until the
   * worker's first emission, no reader capabilities are shown.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ReaderState = ReaderState(
    readerCapabilities = EnumSet.noneOf(ConnectedReaderCapabilities::class.java),
    nfcState = DISABLED,
    nfcFieldEnabled = false
  )

  override fun render(
    renderProps: Unit,
    renderState: ReaderState,
    context: RenderContext
  ): ReaderState {
    // The same worker instance is passed on every render, so it keeps running instead of
    // restarting. Each emitted ReaderState replaces the whole state.
    context.runningWorker(readerUpdateWorker) { newReaderState: ReaderState ->
      action {
        state = newReaderState
      }
    }
    return renderState
  }

  /**
   * With no snapshot, state is always rebuilt from initialState.
   */
  override fun snapshotState(state: ReaderState): Snapshot? {
    return null
  }

  /**
   * Emits a flow of [ReaderState] that triggers when:
   * - Internet connectivity changed.
   * - Offline mode changed.
   * - Reader capabilities (and therefore NFC state) changed.
   * - Buyer checkout feature flag changed.
   * When card payments are not supported, emits a single disabled state instead.
   */
  private val readerUpdateWorker = object : Worker<ReaderState> {
    override fun run(): Flow<ReaderState> {
      // This is evaluated once per worker run. API transaction requests use cardSupported; other
      // transactions use the account's card processing eligibility.
      val varyingConfigurations =
        if (apiTransactionState.isApiTransactionRequest) {
          !apiTransactionState.cardSupported()
        } else {
          !settings.paymentSettings.eligibleForSquareCardProcessing()
        }
      // When cards are unsupported, the flow emits one disabled state and completes. Later
      // connectivity or reader changes are then ignored.
      if (varyingConfigurations) {
        return flowOf(
          ReaderState(
            readerCapabilities = EnumSet.noneOf(ConnectedReaderCapabilities::class.java),
            nfcState = DISABLED,
            nfcFieldEnabled = false
          )
        )
      }
      // combineLatest emits only after all four sources have emitted at least once. After that it
      // emits on any change. readerCapabilities starts each reader list with Unit so that it emits
      // right away.
      return Observables.combineLatest(
        connectivityMonitor.internetState(),
        offlineModeMonitor.offlineMode(),
        features.enabled(BUYER_CHECKOUT),
        cardReaderOracle.readerCapabilities(features)
      )
          .map { (state, isInOfflineMode, isBuyerCheckoutEnabled, readerCapabilities) ->
            val isTipsDuringPreAuthEnabled =
              features.isEnabled(COLLECT_TIP_BEFORE_AUTH_REQUIRED)
            // The tip setting is read on each combined emission, but a change to it does not by
            // itself cause a new emission.
            val isTipEnabled = transaction.tipSettings!!.isEnabled
            val isConnectedToNetwork = state == InternetState.CONNECTED
            // For example, connected, online, buyer checkout off and a tap-capable reader still
            // give false when a pre-auth tip is required and tipping is enabled.
            val shouldEnableNfcField =
              shouldEnableNfcField(
                isTipsDuringPreAuthEnabled,
                isTipEnabled,
                isConnectedToNetwork,
                isInOfflineMode,
                isBuyerCheckoutEnabled,
                readerCapabilities
              )

            // The NFC state shown depends on the device check and capabilities as well as the
            // field decision.
            val nfcState =
              nfcStateFactory.create(
                badMaybeSquareDeviceCheck.badIsHodorCheck(),
                readerCapabilities,
                shouldEnableNfcField
              )

            // Don't include SUPPORTS_TAP_AND_HAS_SS for payment types when the NFC field is off.
            val allowedTaps = if (!shouldEnableNfcField) {
              // For example, a set holding only SUPPORTS_TAP_AND_HAS_SS becomes empty, so tap is
              // not offered as a payment type.
              readerCapabilities - SUPPORTS_TAP_AND_HAS_SS
            } else {
              readerCapabilities
            }
            // asFlow adapts the Rx stream to the Flow that Worker.run must return.
            ReaderState(
                readerCapabilities = allowedTaps,
                nfcState = nfcState,
                nfcFieldEnabled = shouldEnableNfcField
            )
          }.asFlow()
    }
  }
}
