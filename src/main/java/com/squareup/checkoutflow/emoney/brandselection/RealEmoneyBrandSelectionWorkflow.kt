/*
 * Renders the screen for picking an e-money brand and tracks whether the device is online and
 * whether the POS app is in offline mode. `initialState` reads both flags once, and a worker
 * started in `render` replaces the state whenever either flag changes. Each render rebuilds the
 * brand rows from props and state. User taps are sent as actions that emit `Cancel`,
 * `CheckBalance` or `SelectBrand`.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.money.MoneyMath
import com.squareup.payment.OfflineModeMonitor
import com.squareup.protos.common.Money
import com.squareup.util.rx2.Observables
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

class RealEmoneyBrandSelectionWorkflow @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val offlineModeMonitor: OfflineModeMonitor
) : StatefulWorkflow<EmoneyBrandSelectionProps, EmoneyBrandSelectionState, EmoneyBrandSelectionOutput, Screen<*, *>>(),
    EmoneyBrandSelectionWorkflow {

  /**
   * Reading the monitors synchronously gives the first render real flags before the worker has
   * emitted anything.
   */
  override fun initialState(
    props: EmoneyBrandSelectionProps,
    snapshot: Snapshot?
  ): EmoneyBrandSelectionState = EmoneyBrandSelectionState(
      isConnectedToNetwork = connectivityMonitor.isConnected(),
      isInOfflineMode = offlineModeMonitor.isInOfflineMode
  )

  /**
   * `combineLatest` emits only once both sources have produced a value, then again on each change
   * of either. `BUFFER` queues pairs instead of dropping them. Built once per instance, so every
   * render passes the same worker.
   */
  private val stateChangedWorker: Worker<Pair<InternetState, Boolean>> =
    Observables.combineLatest(
        connectivityMonitor.internetState(),
        offlineModeMonitor.offlineMode()
    ).toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()

  override fun render(
    renderProps: EmoneyBrandSelectionProps,
    renderState: EmoneyBrandSelectionState,
    context: RenderContext
  ): Screen<*, *> {
    // The fixed key keeps one subscription alive across renders. Only `InternetState.CONNECTED`
    // counts as connected; any other internet state clears the flag.
    context.runningWorker(
        stateChangedWorker,
        ON_EMONEY_BRAND_SELECTION_STATE_CHANGED_KEY
    ) { (internetState, isInOfflineMode) ->
      enterEmoneyBrandSelectionState(internetState == InternetState.CONNECTED, isInOfflineMode)
    }

    // Uses greater-or-equal: an amount of 1000 with a minimum of 1000 is enabled, while 999 gives
    // `Disabled`. Brand rows are still built in either case.
    val brandSelection = if (isBrandSelectionEnabled(
            amountToCollect = renderProps.amountToCollect,
            emoneyMin = renderProps.emoneyMin
        )) {
      EmoneyBrandSelectionScreen.BrandSelection.Enabled { brand ->
        context.actionSink.send(setOutputSelectBrand(brand))
      }
    } else {
      EmoneyBrandSelectionScreen.BrandSelection.Disabled
    }

    // Each brand computes its own row title and enabled flag from the amount, the supported Felica
    // brands and the connectivity flag.
    val emoneyBrands = EmoneyBrandUtil.getBrandList(renderProps.suicaMax).map { brand ->
      // Felica brands need network connectivity and the POS app out of offline mode.
      val isFelicaEnabled = renderState.isConnectedToNetwork && !renderState.isInOfflineMode
      EmoneyBrandSelectionScreen.EmoneyBrandRow(
          title = brand.titleStrategy(
              renderProps.amountToCollect,
              renderProps.supportedFelicaBrands,
              isFelicaEnabled
          ),
          isEnabled = brand.enabledStrategy(
              renderProps.amountToCollect,
              renderProps.supportedFelicaBrands,
              isFelicaEnabled
          ),
          brand = brand
      )
    }

    return EmoneyBrandSelectionScreen(
        amountToCollect = renderProps.amountToCollect,
        brands = emoneyBrands,
        onCancel = { context.actionSink.send(setOutputCancel()) },
        onCheckBalance = { context.actionSink.send(setOutputCheckBalance()) },
        brandSelection = brandSelection
    ).asLegacyScreen()
  }

  private fun setOutputCancel() =
    action {
      setOutput(EmoneyBrandSelectionOutput.Cancel)
    }

  private fun setOutputCheckBalance() =
    action {
      setOutput(EmoneyBrandSelectionOutput.CheckBalance)
    }

  private fun setOutputSelectBrand(brand: EmoneyBrand) =
    action {
      setOutput(EmoneyBrandSelectionOutput.SelectBrand(brand))
    }

  /**
   * Replaces the whole state with the latest pair rather than merging fields.
   */
  private fun enterEmoneyBrandSelectionState(
    isConnectedToNetwork: Boolean,
    isInOfflineMode: Boolean
  ) = action {
    nextState = EmoneyBrandSelectionState(isConnectedToNetwork, isInOfflineMode)
  }

  private fun isBrandSelectionEnabled(amountToCollect: Money, emoneyMin: Money): Boolean {
    return MoneyMath.greaterThanOrEqualTo(amountToCollect, emoneyMin)
  }

  /**
   * No state is saved, so after a restore `initialState` reads the monitors afresh.
   */
  override fun snapshotState(state: EmoneyBrandSelectionState): Snapshot? = null

  companion object {
    const val ON_EMONEY_BRAND_SELECTION_STATE_CHANGED_KEY = "OnEmoneyBrandSelectionStateChanged"
  }
}
