/*
 * Runs the address step of card activation as a four-state machine: fetch the address on file, let
 * the user confirm or edit it, verify an edited address, and show a failure sheet if verification
 * fails. Each state renders one child workflow and maps that child's output either to a new state
 * or to a canceled or succeeded output for the parent. The state is saved by snapshotState and
 * restored by initialState, and a missing or empty snapshot starts at fetching. The fetch, verify
 * and failure screens go through onlySheet, while the confirm screen is returned as the child
 * renders it.
 */
package com.squareup.balance.squarecard.activate.address

import android.os.Parcel
import com.squareup.address.Address
import com.squareup.balance.squarecard.activate.ActivateSquareCardScreens
import com.squareup.balance.squarecard.activate.onlySheet
import com.squareup.balance.squarecard.activate.activationfailed.CardActivationFailedWorkflow
import com.squareup.balance.squarecard.activate.address.ConfirmSquareCardAddressOutput.AddressActivationCanceled
import com.squareup.balance.squarecard.activate.address.ConfirmSquareCardAddressOutput.AddressActivationSucceeded
import com.squareup.balance.squarecard.activate.address.ConfirmSquareCardAddressState.FetchingCardAddress
import com.squareup.balance.squarecard.activate.address.ConfirmSquareCardAddressState.PromptingToConfirmAddressInfo
import com.squareup.balance.squarecard.activate.address.ConfirmSquareCardAddressState.VerifyingCardAddress
import com.squareup.balance.squarecard.activate.address.ConfirmSquareCardAddressState.VerifyingCardAddressFailed
import com.squareup.balance.squarecard.activate.address.confirm.ConfirmCardAddressInfoOutput.BackWithoutConfirmation
import com.squareup.balance.squarecard.activate.address.confirm.ConfirmCardAddressInfoOutput.OnConfirmAddress
import com.squareup.balance.squarecard.activate.address.confirm.ConfirmCardAddressInfoWorkflow
import com.squareup.balance.squarecard.activate.address.fetch.FetchCardAddressOutput.BackWithoutResult
import com.squareup.balance.squarecard.activate.address.fetch.FetchCardAddressOutput.CardAddressResult
import com.squareup.balance.squarecard.activate.address.fetch.FetchCardAddressOutput.CouldNotRetrieveAddress
import com.squareup.balance.squarecard.activate.address.fetch.FetchCardAddressWorkflow
import com.squareup.balance.squarecard.activate.address.verify.VerifyCardAddressInfoOutput.AddressFailedVerification
import com.squareup.balance.squarecard.activate.address.verify.VerifyCardAddressInfoOutput.AddressVerificationCanceled
import com.squareup.balance.squarecard.activate.address.verify.VerifyCardAddressInfoOutput.AddressVerifiedSuccessfully
import com.squareup.balance.squarecard.activate.address.verify.VerifyCardAddressInfoWorkflow
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

/**
 * The failure workflow comes through a Provider, so an instance is obtained only when the failed
 * state renders.
 */
class ConfirmSquareCardAddressWorkflow @Inject constructor(
  private val fetchCardAddressWorkflow: FetchCardAddressWorkflow,
  private val confirmCardAddressInfoWorkflow: ConfirmCardAddressInfoWorkflow,
  private val verifyCardAddressInfoWorkflow: VerifyCardAddressInfoWorkflow,
  private val cardActivationFailedWorkflow: Provider<CardActivationFailedWorkflow>,
) : StatefulWorkflow<CardData, ConfirmSquareCardAddressState, ConfirmSquareCardAddressOutput, ActivateSquareCardScreens>() {

  /**
   * A null snapshot or one with zero bytes falls through to FetchingCardAddress, so a fresh start
   * always fetches first.
   */
  override fun initialState(
    props: CardData,
    snapshot: Snapshot?
  ): ConfirmSquareCardAddressState = snapshot?.bytes
    ?.takeIf { it.size > 0 }
    ?.let { bytes ->
      // Restore the parcelled state written by snapshotState
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // unmarshall leaves the position at the end of the data, so without this rewind
      // readParcelable would find nothing to read.
      parcel.setDataPosition(0)
      // The !! throws if the parcel yields null rather than falling back to fetching.
      val restored = parcel.readParcelable<ConfirmSquareCardAddressState>(Snapshot::class.java.classLoader)!!
      // Returns the Parcel to the pool after the state has been read out of it.
      parcel.recycle()
      restored
    }
    ?: FetchingCardAddress

  override fun render(
    renderProps: CardData,
    renderState: ConfirmSquareCardAddressState,
    context: RenderContext
  ) = when (renderState) {
    // A back press cancels the whole flow, and a retrieved address moves on to confirmation.
    FetchingCardAddress -> context.renderChild(
      child = fetchCardAddressWorkflow
    ) { action {
        when (it) {
          BackWithoutResult -> setOutput(AddressActivationCanceled)
          is CardAddressResult -> state = PromptingToConfirmAddressInfo(it.address)
          // A failed lookup does not end the flow; the user is still prompted, starting from
          // Address.EMPTY.
          CouldNotRetrieveAddress -> state = PromptingToConfirmAddressInfo(Address.EMPTY)
        }
      } }
      .onlySheet()

    is PromptingToConfirmAddressInfo -> context.renderChild(
      child = confirmCardAddressInfoWorkflow,
      props = renderState.address
    ) { action {
        when (it) {
          BackWithoutConfirmation -> setOutput(AddressActivationCanceled)
          is OnConfirmAddress -> {
            // Reads the state current when the action runs, not the captured renderState; if it is
            // no longer the prompting state, the confirmation is ignored.
            val promptingState = state as? PromptingToConfirmAddressInfo
            promptingState?.let { p ->
              //Send to the verification step
              if (it.address != p.address) state = VerifyingCardAddress(it.address)
              //Or notify of success immediately
              else setOutput(AddressActivationSucceeded)
            }
          }
        }
      } }

    is VerifyingCardAddress -> context.renderChild(
      child = verifyCardAddressInfoWorkflow,
      props = renderState.address
    ) { action {
      when (it) {
        AddressVerificationCanceled -> setOutput(AddressActivationCanceled)
        AddressVerifiedSuccessfully -> setOutput(AddressActivationSucceeded)
        // Failure changes state instead of emitting output, so the parent keeps the flow and the
        // failure sheet is shown next.
        AddressFailedVerification -> state = VerifyingCardAddressFailed
      }
    } }
      .onlySheet()

    VerifyingCardAddressFailed ->
      context.renderChild(
        child = cardActivationFailedWorkflow.get()
      ) { action {
          // Any output from the failure workflow ends this flow as canceled, never as succeeded.
          setOutput(AddressActivationCanceled)
        } }
      .onlySheet()
  }

  /**
   * The state must stay Parcelable, because initialState decodes these same bytes with a Parcel.
   */
  override fun snapshotState(state: ConfirmSquareCardAddressState) = state.toSnapshot()
}
