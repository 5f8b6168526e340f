/*
 * Drives the billing address flow by swapping between three child workflows. It starts by fetching
 * the address through the load child, shows it through the prompt child, and sends any edit back
 * through the load child as an update. The error child is shown when a load fails. Backing out of
 * the fetch, the prompt or the fetch error ends the flow with a Unit output. State is parcelled
 * into snapshots and read back on restart.
 */
package com.squareup.balance.squarecard.billingaddress

import android.os.Parcel
import com.squareup.balance.squarecard.billingaddress.BillingAddressState.DisplayingAddress
import com.squareup.balance.squarecard.billingaddress.BillingAddressState.ErrorFetchingAddress
import com.squareup.balance.squarecard.billingaddress.BillingAddressState.ErrorUpdatingAddress
import com.squareup.balance.squarecard.billingaddress.BillingAddressState.FetchingAddress
import com.squareup.balance.squarecard.billingaddress.BillingAddressState.UpdatingAddress
import com.squareup.balance.squarecard.billingaddress.error.ErrorBillingAddressProps
import com.squareup.balance.squarecard.billingaddress.error.ErrorBillingAddressWorkflow
import com.squareup.balance.squarecard.billingaddress.load.LoadBillingAddressOutput.BackFromLoading
import com.squareup.balance.squarecard.billingaddress.load.LoadBillingAddressOutput.LoadingCompleted
import com.squareup.balance.squarecard.billingaddress.load.LoadBillingAddressOutput.LoadingFailed
import com.squareup.balance.squarecard.billingaddress.load.LoadBillingAddressProps
import com.squareup.balance.squarecard.billingaddress.load.LoadBillingAddressWorkflow
import com.squareup.balance.squarecard.billingaddress.prompt.PromptBillingAddressOutput
import com.squareup.balance.squarecard.billingaddress.prompt.PromptBillingAddressOutput.UpdateBillingAddress
import com.squareup.balance.squarecard.billingaddress.prompt.PromptBillingAddressWorkflow
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit

/**
 * The error workflow is injected lazily, so it is only built when an error state first renders and
 * calls get().
 */
internal class BillingAddressWorkflow @Inject constructor(
  private val loadBillingAddressWorkflow: LoadBillingAddressWorkflow,
  private val promptBillingAddressWorkflow: PromptBillingAddressWorkflow,
  private val errorBillingAddressWorkflow: Lazy<ErrorBillingAddressWorkflow>
) : StatefulWorkflow<BillingAddressProps, BillingAddressState, Unit, BillingAddressScreen>() {

  // Restores the parcelled state from a non-empty snapshot, otherwise starts by fetching.
  override fun initialState(
    props: BillingAddressProps,
    snapshot: Snapshot?
  ): BillingAddressState = snapshot?.bytes?.takeIf { it.size > 0 }?.let { bytes ->
    val parcel = Parcel.obtain()
    val byteArray = bytes.toByteArray()
    parcel.unmarshall(byteArray, 0, byteArray.size)
    // Rewinds the parcel after unmarshalling; without this the read would start past the data. A
    // null result throws through the non-null assertion.
    parcel.setDataPosition(0)
    parcel.readParcelable<BillingAddressState>(Snapshot::class.java.classLoader)!!
        .also { parcel.recycle() }
  } ?: FetchingAddress

  override fun render(
    renderProps: BillingAddressProps,
    renderState: BillingAddressState,
    context: RenderContext
  ): BillingAddressScreen = when {
    // Initial state: the load child fetches the address. Completion moves to display, failure
    // moves to the fetch error, and back ends the flow.
    renderState == FetchingAddress -> {
      context.renderChild(
          loadBillingAddressWorkflow,
          LoadBillingAddressProps.FetchAddress
      ) { output ->
        when (output) {
          BackFromLoading -> action {
            setOutput(Unit)
          }
          is LoadingCompleted -> action {
            state = DisplayingAddress(output.address)
          }
          LoadingFailed -> action {
            state = ErrorFetchingAddress
          }
        }
      }
    }
    // A failed fetch offers no retry: any output from the error child finishes this workflow.
    renderState == ErrorFetchingAddress -> {
      context.renderChild(
          errorBillingAddressWorkflow.get(),
          ErrorBillingAddressProps.FetchAddress
      ) {
        action {
          setOutput(Unit)
        }
      }
    }
    // When the prompt submits an edit, the shown address is kept as originalAddress alongside the
    // new one, so a failed update can fall back to it.
    renderState is DisplayingAddress -> {
      context.renderChild(
          promptBillingAddressWorkflow,
          renderState.address
      ) { output ->
        when (output) {
          PromptBillingAddressOutput.BackFromPromptBillingAddress -> action {
            setOutput(Unit)
          }
          is UpdateBillingAddress -> action {
            (state as? DisplayingAddress)?.let { oldState ->
              state = UpdatingAddress(oldState.address, output.address)
            }
          }
        }
      }
    }
    // Reuses the load child to send the edit. The safe cast ignores output that arrives after the
    // state has already moved on.
    renderState is BillingAddressState.UpdatingAddress -> {
      context.renderChild(
          loadBillingAddressWorkflow,
          LoadBillingAddressProps.UpdateAddress(renderState.updatedAddress)
      ) { output ->
        action {
          (state as? UpdatingAddress)?.let { oldState ->
            state = when (output) {
              // Backing out of an update refetches from the server rather than leaving the flow.
              BackFromLoading -> FetchingAddress
              is LoadingCompleted -> DisplayingAddress(oldState.updatedAddress)
              LoadingFailed -> ErrorUpdatingAddress(oldState.originalAddress)
            }
          }
        }
      }
    }
    // After a failed update, dismissing the error returns to the display showing the address from
    // before the edit.
    renderState is ErrorUpdatingAddress -> {
      context.renderChild(
          errorBillingAddressWorkflow.get(),
          ErrorBillingAddressProps.UpdateAddress
      ) {
        action {
          (state as? ErrorUpdatingAddress)?.let { oldState ->
            state = DisplayingAddress(oldState.originalAddress)
          }
        }
      }
    }
    else -> throw NoWhenBranchMatchedException()
  }

  /**
   * These are the bytes initialState unparcels when the workflow is restored.
   */
  override fun snapshotState(state: BillingAddressState): Snapshot = state.toSnapshot()
}
