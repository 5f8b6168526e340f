/*
 * Runs the flow that either accepts an estimate or converts it to an invoice. The first state
 * comes from a saved snapshot if one exists, otherwise from the props. Callbacks on the card
 * screen send actions that change the state. The Accepting and Converting states each run one
 * service request as a worker, and its result becomes the workflow's output. Rendering returns a
 * map of layers: usually one card, plus a dialog layer for the autoconvert warning or for
 * dialog-only conversion. Several actions cast the state to SelectingPackage, so they only work
 * while that state is current.
 */
package com.squareup.invoices.estimates.detail.accept

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.estimates.ClientEstimateServiceHelper
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptOutput.AcceptResult
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptOutput.ConvertResult
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptOutput.GoBack
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptProps.AcceptProps
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptProps.ConvertProps
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.Accepting
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.Converting
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.NotifyRecipientsVisibility
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.NotifyRecipientsVisibility.Disabled
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.NotifyRecipientsVisibility.Hide
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.NotifyRecipientsVisibility.Show
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.PromptingAutoconvertWarning
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.SelectingPackage
import com.squareup.invoices.estimates.detail.accept.RealConvertOrAcceptWorkflow.Action.Accept
import com.squareup.invoices.estimates.detail.accept.RealConvertOrAcceptWorkflow.Action.Convert
import com.squareup.invoices.estimates.detail.accept.RealConvertOrAcceptWorkflow.Action.Exit
import com.squareup.invoices.estimates.detail.accept.RealConvertOrAcceptWorkflow.Action.FinishedAcceptRequest
import com.squareup.invoices.estimates.detail.accept.RealConvertOrAcceptWorkflow.Action.FinishedConvertRequest
import com.squareup.invoices.estimates.detail.accept.RealConvertOrAcceptWorkflow.Action.NotifyChanged
import com.squareup.invoices.estimates.detail.accept.RealConvertOrAcceptWorkflow.Action.PackageSelected
import com.squareup.protos.client.estimate.AcceptEstimateResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Anvil binds this class as the ConvertOrAcceptWorkflow implementation in the activity scope, so
 * injection sites receive it through that interface.
 */
@ContributesBinding(
  scope = ActivityScope::class,
  boundType = ConvertOrAcceptWorkflow::class
)
class RealConvertOrAcceptWorkflow @Inject constructor(
  private val clientEstimateServiceHelper: ClientEstimateServiceHelper,
  private val estimateToInvoiceConverter: EstimateToInvoiceConverter
) : ConvertOrAcceptWorkflow, StatefulWorkflow<
    ConvertOrAcceptProps,
    ConvertOrAcceptState,
    ConvertOrAcceptOutput,
    Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: ConvertOrAcceptProps,
    snapshot: Snapshot?
  ): ConvertOrAcceptState {
    // A restored snapshot takes priority over the props, so a recreated screen keeps its progress
    // instead of restarting at package selection.
    return snapshot?.toParcelable<ConvertOrAcceptState>() ?: when (props) {
      is ConvertProps -> {
        // Convert props skip package selection when no choice is needed. For example, packages [A]
        // with no token converts A, and packages [A, B] with token B converts B. Both cases show
        // only the progress dialog.
        if (props.packages.size == 1 || props.selectedPackageToken != null) {
          ConvertOrAcceptState.Converting(
            props.packages,
            props.selectedPackageToken ?: props.packages.first().token,
            dialogOnly = true
          )
        } else {
          // With several packages and no preselected token, selection starts on the first package.
          // For example, [A, B] starts with A selected. An empty package list makes first() throw.
          SelectingPackage(
            initialNotifyChecked(props),
            props.packages,
            props.packages.first().token
          )
        }
      }

      else -> {
        // Accept props always begin at package selection, even when there is only one package.
        SelectingPackage(
          initialNotifyChecked(props),
          props.packages,
          props.packages.first().token
        )
      }
    }
  }

  override fun render(
    renderProps: ConvertOrAcceptProps,
    renderState: ConvertOrAcceptState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    when (renderState) {
      is Accepting -> {
        // The worker runs only while the state stays Accepting. The notify flag comes from the
        // visibility through shouldNotify, so Hide and Disabled send false.
        context.runningWorker(
            clientEstimateServiceHelper
                .acceptEstimate(
                    renderProps.tokenPair,
                    renderState.notifyRecipients.shouldNotify(),
                    renderProps.version,
                    renderState.selectedPackageToken
                )
                .asWorker()
        ) {
          // Turns the response into output; the state is left as Accepting.
          FinishedAcceptRequest(it)
        }
      }

      is Converting -> {
        // Conversion is keyed by the server id of the token pair plus the selected package, and
        // the worker runs only while the state stays Converting.
        context.runningWorker(
            estimateToInvoiceConverter.convertEstimateToInvoice(
                renderProps.tokenPair.server_id,
                renderState.selectedPackageToken,
                renderProps.version
            )
                .asWorker()
        ) {
          FinishedConvertRequest(it)
        }

        // When dialogOnly is set, only the progress dialog is returned. Otherwise control falls
        // through and the card is drawn as well, so a conversion started from the selection card
        // keeps that card visible.
        if (renderState.dialogOnly) {
          return ConvertingDialogScreen
              .asLegacyScreen()
              .toPosLayer(DIALOG)
        }
      }
      is PromptingAutoconvertWarning -> {
        // The card under the warning gets no-op callbacks, so taps on it do nothing while the
        // dialog is up. Both dialog buttons keep the current notify choice and selected package.
        return mapOf<PosLayering, Screen<*, *>>(
            DIALOG to AutoconvertWarningDialogScreen(
                onAccept = {
                  context.actionSink.send(
                      action {
                        // Confirming the warning starts the accept request by moving to Accepting.
                        state = Accepting(
                            renderState.notifyRecipients,
                            state.packages,
                            state.selectedPackageToken
                        )
                      }
                  )
                },
                onCancel = {
                  context.actionSink.send(
                      action {
                        // Cancelling returns to selection with nothing lost.
                        state = SelectingPackage(
                            renderState.notifyRecipients,
                            state.packages,
                            state.selectedPackageToken
                        )
                      }
                  )
                }
            ).asLegacyScreen(),
            CARD to ConvertOrAcceptWFScreen(
                data = ConvertOrAcceptWFScreen.Data.create(renderProps, renderState),
                onBack = {},
                onBottomButton = {},
                notifyRecipientsCheckChanged = {},
                packageSelected = {}
            ).asLegacyScreen()
        )
      }
      is SelectingPackage -> {}
    }

    // This card is shared by SelectingPackage, Accepting and the non-dialog Converting state.
    // Data.create receives the current state so the screen can reflect it.
    return ConvertOrAcceptWFScreen(
        data = ConvertOrAcceptWFScreen.Data.create(renderProps, renderState),
        onBack = {
          context.actionSink.send(Exit)
        },
        onBottomButton = {
          context.actionSink.send(
              if (renderProps is AcceptProps && renderProps.promptAutoconvertWarning) {
                // For accept props that ask for the warning, the bottom button opens the dialog
                // instead of accepting. Plain accept props send Accept, and convert props send
                // Convert.
                action {
                  // This cast assumes the button is pressed during package selection. From any
                  // other state it throws ClassCastException.
                  state = PromptingAutoconvertWarning(
                      (state as SelectingPackage).notifyRecipients,
                      state.packages,
                      state.selectedPackageToken
                  )
                }
              } else if (renderProps is AcceptProps) {
                Accept
              } else {
                Convert
              }
          )
        },
        notifyRecipientsCheckChanged = {
          context.actionSink.send(NotifyChanged(it))
        },
        packageSelected = {
          context.actionSink.send(PackageSelected(it))
        }
    )
        .asLegacyScreen()
        .toPosLayer(CARD)
  }

  /**
   * Parcels the state into the snapshot that initialState reads back with toParcelable.
   */
  override fun snapshotState(state: ConvertOrAcceptState): Snapshot? {
    return state.toSnapshot()
  }

  /**
   * Only Show carries a user choice. Disabled and Hide always mean no notification.
   */
  private fun NotifyRecipientsVisibility.shouldNotify(): Boolean = when (this) {
    is Show -> notifyRecipientsChecked
    Disabled, Hide -> false
  }

  /**
   * For example, an accept with a missing customer email gives Disabled, and one with an email
   * gives Show with the default value. Convert props always give Hide.
   */
  private fun initialNotifyChecked(props: ConvertOrAcceptProps): NotifyRecipientsVisibility {
    return when (props) {
      is AcceptProps -> {
        if (props.customerEmailMissing) {
          Disabled
        } else {
          Show(props.defaultNotifyRecipients)
        }
      }
      is ConvertProps -> Hide
    }
  }

  sealed class Action : WorkflowAction<
      ConvertOrAcceptProps,
      ConvertOrAcceptState,
      ConvertOrAcceptOutput
      >() {
    // Emits GoBack and leaves the state unchanged.
    object Exit : Action() {
      override fun Updater.apply() {
        setOutput(GoBack)
      }
    }

    // Moves from selection to Accepting and carries over the notify choice and chosen package.
    // From any other state the cast throws.
    object Accept : Action() {
      override fun Updater.apply() {
        state = Accepting(
            (state as SelectingPackage).notifyRecipients,
            state.packages,
            state.selectedPackageToken
        )
      }
    }

    object Convert : Action() {
      override fun Updater.apply() {
        // Reads packages and the token without a cast, so it works from any state. With dialogOnly
        // false, the card stays under the conversion.
        state = Converting(
            state.packages,
            state.selectedPackageToken,
            dialogOnly = false
        )
      }
    }

    data class NotifyChanged(val isChecked: Boolean) : Action() {
      override fun Updater.apply() {
        // Toggling is only allowed while the checkbox is shown. Hide or Disabled fail this require
        // with an IllegalArgumentException.
        require((state as SelectingPackage).notifyRecipients is Show) {
          "Can't update notify recipients when hidden."
        }
        state = (state as SelectingPackage).copy(
            notifyRecipients = Show(isChecked)
        )
      }
    }

    data class PackageSelected(val selectedToken: String) : Action() {
      override fun Updater.apply() {
        // The token is stored as given and is not checked against the package list.
        state = (state as SelectingPackage).copy(
            selectedPackageToken = selectedToken
        )
      }
    }

    data class FinishedAcceptRequest(
      val successOrFailure: SuccessOrFailure<AcceptEstimateResponse>
    ) : Action() {
      override fun Updater.apply() {
        // Passes success or failure up to the parent, which decides what happens next.
        setOutput(AcceptResult(successOrFailure))
      }
    }

    data class FinishedConvertRequest(
      val estimateToInvoiceConverterResult: EstimateToInvoiceConverterResult
    ) : Action() {
      override fun Updater.apply() {
        // Passes the converter result up to the parent, whatever it is.
        setOutput(ConvertResult(estimateToInvoiceConverterResult))
      }
    }
  }
}
