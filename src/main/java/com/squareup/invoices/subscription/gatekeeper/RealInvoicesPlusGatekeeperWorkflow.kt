/*
 * Guards a child workflow behind the invoices plus modal. It starts in CheckingPermission and
 * renders the modal. A Successful output moves it to RenderingChild, after which the child is
 * rendered with the child props and each child output is forwarded wrapped in ChildOutput. An
 * acknowledged denial emits PermissionDenied and leaves the state as it is. The state is parcelled
 * into the snapshot, so a restored workflow resumes in the same branch.
 */
package com.squareup.invoices.subscription.gatekeeper

import android.os.Parcel
import android.os.Parcelable
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow.Output
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow.Output.PermissionDenied
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow.Props
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow.Rendering
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow.Rendering.ChildRendering
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow.Rendering.GatekeeperModal
import com.squareup.invoices.subscription.modal.InvoicesPlusModalWorkflow
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot

internal class RealInvoicesPlusGatekeeperWorkflow<ChildPropsT, ChildOutputT, ChildRenderingT>(
  private val child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
  private val invoicesPlusModalWorkflow: InvoicesPlusModalWorkflow
) :
  StatefulWorkflow<Props<ChildPropsT>, RealInvoicesPlusGatekeeperWorkflow.State, Output<ChildOutputT>, Rendering<ChildRenderingT>>(),
  InvoicesPlusGatekeeperWorkflow<ChildPropsT, ChildOutputT, ChildRenderingT> {

  // Restores the parcelled state, or starts by checking permission.
  override fun initialState(
    props: Props<ChildPropsT>,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: State.CheckingPermission

  override fun render(
    renderProps: Props<ChildPropsT>,
    renderState: State,
    context: RenderContext
  ): Rendering<ChildRenderingT> {
    // State has only these two objects, so any state other than CheckingPermission renders the
    // child.
    return if (renderState is State.CheckingPermission) {
      // The modal gets only featureAvailability and upsellType from the props; childProps are not
      // used while permission is being checked.
      GatekeeperModal(
          context.renderChild(
              invoicesPlusModalWorkflow,
              InvoicesPlusModalWorkflow.Props(renderProps.featureAvailability, renderProps.upsellType),
              handler = { output ->
                when (output) {
                  // The state stays CheckingPermission, so if the parent keeps rendering this
                  // workflow the modal is shown again.
                  InvoicesPlusModalWorkflow.Output.PermissionDeniedAcknowledged -> action {
                    setOutput(PermissionDenied)
                  }

                  InvoicesPlusModalWorkflow.Output.Successful -> action {
                    // Nothing in this workflow sets CheckingPermission again, so once the child is
                    // shown it stays shown.
                    state = State.RenderingChild
                  }
                }
              }
          )
      )
    } else {
      context.renderChild(
          child = child,
          props = renderProps.childProps,
          handler = { childOutput ->
            action {
              setOutput(Output.ChildOutput(childOutput))
            }
          }
      ).let(::ChildRendering)
    }
  }

  /**
   * Parcels the state object; initialState reads it back with toParcelable on restore.
   */
  override fun snapshotState(state: State) = state.toSnapshot()

  /**
   * Each state is an object with no fields, so parcelling only has to name which object it was.
   */
  sealed class State : Parcelable {
    object RenderingChild : State(), Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // The object carries no data; this single int is the whole payload, and createFromParcel
        // reads it back and discards it.
        parcel.writeInt(1)
      }

      @JvmField
      val CREATOR = object : Parcelable.Creator<RenderingChild> {
        override fun createFromParcel(parcel: Parcel): RenderingChild {
          // Consumes the int written by writeToParcel so the parcel's read position matches what
          // was written, then returns the shared object.
          parcel.readInt()
          return RenderingChild
        }

        override fun newArray(size: Int): Array<RenderingChild?> {
          return arrayOfNulls(size)
        }
      }
    }

    // Uses the same one-int parcel scheme as RenderingChild; describeContents returns 0 because no
    // file descriptors are written.
    object CheckingPermission : State(), Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeInt(1)
      }

      @JvmField
      val CREATOR = object : Parcelable.Creator<CheckingPermission> {
        override fun createFromParcel(parcel: Parcel): CheckingPermission {
          parcel.readInt()
          return CheckingPermission
        }

        override fun newArray(size: Int): Array<CheckingPermission?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
