/*
 * Keeps one flag for which address is chosen and renders it with the props as a
 * ConfirmAddressScreen. Its callbacks become actions: a selection rewrites the flag, back outputs
 * Back, and done reads the flag to log it and output the matching address. The flag is saved and
 * restored through a parcel snapshot.
 */
package com.squareup.address.confirm

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.server.address.AddressValidationCdpLogger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Lets the merchant keep the recommended address (chosen at first) or the original one. Done logs
 * the choice and emits the chosen address; back emits [ConfirmAddressOutput.Back].
 */
@ContributesBinding(ActivityScope::class, ConfirmAddressWorkflow::class)
class RealConfirmAddressWorkflow @Inject constructor(
  private val addressValidationCdpLogger: AddressValidationCdpLogger
) : StatefulWorkflow<ConfirmAddressProps, RealConfirmAddressWorkflow.State, ConfirmAddressOutput, ConfirmAddressScreen>(),
  ConfirmAddressWorkflow {

  /** Whether the recommended address is the one chosen. */
  @kotlinx.parcelize.Parcelize
  data class State(val recommendedSelected: Boolean) : android.os.Parcelable

  /**
   * A restored snapshot wins. A fresh start selects the recommended address.
   */
  override fun initialState(
    props: ConfirmAddressProps,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: State(recommendedSelected = true)

  override fun render(
    renderProps: ConfirmAddressProps,
    renderState: State,
    context: RenderContext
  ): ConfirmAddressScreen = ConfirmAddressScreen(
      firstName = renderProps.firstName,
      lastName = renderProps.lastName,
      addressDiffResult = renderProps.addressDiffResult,
      onRecommendedAddressSelected = context.eventHandler { recommended: Boolean ->
        state = State(recommended)
      },
      onBackClicked = context.eventHandler { setOutput(ConfirmAddressOutput.Back) },
      onDoneClicked = context.eventHandler {
        // The state as it stands when done fires is read, so the last selection counts even if it
        // came after this rendering.
        val recommended = state.recommendedSelected
        addressValidationCdpLogger.logConfirmed(recommended)
        // The props read here are those current when the action runs, not the renderProps of this
        // rendering.
        val address = if (recommended) props.recommendedAddress else props.originalAddress
        // The flag goes out with the address, so the parent knows which of the two it got.
        setOutput(ConfirmAddressOutput.Confirmed(address, recommended))
      }
  )

  override fun snapshotState(state: State): Snapshot = state.toSnapshot()
}
