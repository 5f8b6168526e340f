/*
 * Drives the third edit-estimate screen as a state machine, where the current State decides what
 * render returns: the editable card, a dialog over an inert copy of that card, or a child
 * workflow. The children are autoconvert settings behind an Invoices Plus gate, the delivery
 * method picker and the date picker. Child outputs and dialog choices become actions that set the
 * state back to EditingEstimate and usually emit either EstimateUpdated with a rebuilt Estimate or
 * Send. The estimate itself lives only in props from the parent; the state holds nothing but
 * previewUrl, which each transition copies forward so the last fetched preview survives dialogs
 * and children. The top-level Estimate extensions build those rebuilt copies through the proto
 * builder.
 */
package com.squareup.estimates.edit.workflow

import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EstimateChooseDatePropsFactory
import com.squareup.estimates.edit.displayDetails
import com.squareup.estimates.edit.updateExpiresOnFromScheduledOn
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.ChoosingDeliveryMethod
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.ConfirmingSmsConsent
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.EditingEstimate
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.SelectingAutoconvertMode
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.ShowingSendUpdatesDialog
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.UpdatingExpiredOnDate
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.UpdatingScheduledOnDate
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen3Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen3Output.Send
import com.squareup.estimates.edit.workflow.autoconvert.AutoconvertSettingsWorkflow
import com.squareup.estimates.edit.workflow.delivery.EstimateDeliveryMethodPropsFactory
import com.squareup.estimates.edit.workflow.send.SendUpdatesDialog
import com.squareup.estimates.edit.workflow.sms.ConfirmSmsConsentDialog
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow
import com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2.DeliveryMethodV2Workflow
import com.squareup.invoices.analytics.cdp.InvoicesPlusUpsellType
import com.squareup.invoices.estimates.ClientEstimateServiceHelper
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow
import com.squareup.invoices.subscription.gatekeeper.renderIfHasInvoicesPlus
import com.squareup.invoices.subscription.modal.asEntityFeatureAvailability
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.invoices.workflow.edit.ChooseDateType.EstimateDateType
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Output
import com.squareup.invoices.yearMonthDay
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.Estimate.DeliveryMethod
import com.squareup.protos.client.estimate.Estimate.DeliveryMethod.SMS
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.hasEmail
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD
import com.squareup.time.CurrentTime
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Copies the estimate with only autoconvert_mode replaced by the mode chosen in the autoconvert
 * settings child.
 */
internal fun Estimate.update(result: AutoconvertSettingsWorkflow.Output.Selected): Estimate {
  return newBuilder().apply {
    autoconvert_mode = result.mode
  }.build()
}

/**
 * Applies a delivery method choice. The expiry is recomputed only on a switch away from
 * SHARE_LINK. For example, SHARE_LINK to EMAIL recomputes it, while EMAIL to SMS or SHARE_LINK to
 * SHARE_LINK leaves it untouched.
 */
internal fun Estimate.update(
  result: DeliveryMethodV2Output,
  currentTime: CurrentTime
): Estimate {
  return newBuilder().apply {
    val updatedDeliveryMethod = result.deliveryMethodV2.toEstimateDeliveryMethod()
    if (delivery_method == DeliveryMethod.SHARE_LINK &&
        updatedDeliveryMethod != DeliveryMethod.SHARE_LINK) {
      // Leaving share-link delivery: recompute the expiry date relative to today.
      updateExpiresOnFromScheduledOn(currentTime.yearMonthDay())
    }
    // Assigned only after the check above, which must read the previous method. If this line came
    // first, the comparison would see the new value and could never be true.
    delivery_method = updatedDeliveryMethod
  }.build()
}

/**
 * Sets the new send date and passes the previous scheduled_on, captured before it is overwritten,
 * to updateExpiresOnFromScheduledOn. Reading scheduled_on after the assignment would hand over the
 * new date instead.
 */
internal fun Estimate.updateScheduledOn(sendDate: YearMonthDay): Estimate {
  return newBuilder().apply {
    val originalSendDate = scheduled_on
    scheduled_on = sendDate
    updateExpiresOnFromScheduledOn(originalSendDate)
  }.build()
}

/**
 * Replaces expires_on outright. A null date, which ExpiresOnUpdated passes when the picker returns
 * no date, sets expires_on to null.
 */
internal fun Estimate.updateExpiresOn(expiryDate: YearMonthDay?): Estimate {
  return newBuilder().apply {
    expires_on = expiryDate
  }.build()
}

/**
 * True means the convert-and-send option is disabled. EMAIL, SHARE_LINK and SMS give false, and
 * every other delivery method value gives true.
 */
internal fun DeliveryMethod.disableConvertAndSend(): Boolean {
  return when (this) {
    DeliveryMethod.EMAIL, DeliveryMethod.SHARE_LINK, DeliveryMethod.SMS -> false
    else -> true
  }
}

/**
 * True only when delivery is SMS and the payer's buyer_phone_number exactly equals an entry of
 * blockedSmsRecipients. An empty list, a null number or a number written in a different form gives
 * false.
 */
internal fun EditEstimateScreen3Workflow.Props.isPayerOptedOut(): Boolean {
  return blockedSmsRecipients.any { it == estimate.payer.buyer_phone_number } &&
      estimate.delivery_method == DeliveryMethod.SMS
}

/**
 * True only when editContext.isEditingSentOrShared holds and delivery is anything but SHARE_LINK.
 */
internal fun EditEstimateScreen3Workflow.Props.canSendUpdatesToPayer(): Boolean {
  return editContext.isEditingSentOrShared &&
      estimate.delivery_method != DeliveryMethod.SHARE_LINK
}

/**
 * The sendUpdates value used when no dialog asks the user. An opted-out SMS payer forces false;
 * otherwise it follows canSendUpdatesToPayer, so a SHARE_LINK estimate also gives false.
 */
internal val EditEstimateScreen3Workflow.Props.defaultSendUpdatesValue: Boolean
  get() = if (isPayerOptedOut()) false else canSendUpdatesToPayer()

/**
 * Null for a new estimate. When editing, it is delivered_at from the estimate's display details,
 * which may itself be null; the expiry date picker receives it.
 */
internal val EditEstimateScreen3Workflow.Props.deliveredAtDate: ISO8601Date?
  get() {
    return when (val context = editContext) {
      is EditEstimateContext.NewEstimate -> null
      is EditEstimateContext.EditEstimate -> context.estimateDisplayDetails.delivered_at
    }
  }

/**
 * Maps the picker result to a date, with NoDateSelected becoming null so that the expiry can be
 * cleared.
 */
internal fun ChooseDateOutput.getSelectedDate(): YearMonthDay? {
  return when (this) {
    is ChooseDateOutput.SelectedDate -> selectedDate
    is ChooseDateOutput.NoDateSelected -> null
  }
}

/**
 * Responsible for:
 * - Rendering the [AutoconvertSettingsWorkflow] modal for the edit estimate screen
 * - Rendering the [EditEstimateScreen3] screen, [ConfirmSmsConsentDialog] dialog,
 * or the [SendUpdatesDialog] dialog
 * - Sending the correct [EditEstimateWorkflow.Screen3Output] to its parent
 */
class EditEstimateScreen3Workflow @Inject constructor(
  private val factory: EditEstimate3ScreenData.Factory,
  private val clientEstimateServiceHelper: ClientEstimateServiceHelper,
  private val deliveryMethodV2Workflow: DeliveryMethodV2Workflow,
  private val autoconvertSettingsWorkflow: AutoconvertSettingsWorkflow,
  private val gatekeeperWorkflowFactory: InvoicesPlusGatekeeperWorkflow.Factory,
  private val features: Features,
  val currentTime: CurrentTime,
  private val deliveryMethodPropsFactory: EstimateDeliveryMethodPropsFactory,
  private val chooseDateWorkflow: ChooseDateWorkflow,
  private val estimateChooseDatePropsFactory: EstimateChooseDatePropsFactory
) : StatefulWorkflow<
  Props,
  State,
  Screen3Output,
  Map<PosLayering, Screen<*, *>>
  >() {

  /**
   * Supplied by the parent on every render. The estimate, editContext, busy and invoicesPlusState
   * feed the card's screen data, and blockedSmsRecipients feeds the opt-out check.
   */
  data class Props(
    val estimate: Estimate,
    val editContext: EditEstimateContext,
    val busy: Boolean,
    val blockedSmsRecipients: List<String>,
    val invoicesPlusState: UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState,
    val previewUrl: String? = null
  )

  /**
   * Parcelable so that snapshotState can write the current state and initialState can restore it.
   */
  @Parcelize
  sealed class State : Parcelable {
    /**
     * Declared on every state because render reads it from whichever state is current, and each
     * action copies it into the next state.
     */
    abstract val previewUrl: String?

    data class EditingEstimate(override val previewUrl: String?) : State()

    data class UpdatingScheduledOnDate(override val previewUrl: String?) : State()

    data class UpdatingExpiredOnDate(override val previewUrl: String?) : State()

    data class ConfirmingSmsConsent(override val previewUrl: String?) : State()

    data class ShowingSendUpdatesDialog(override val previewUrl: String?) : State()

    data class SelectingAutoconvertMode(override val previewUrl: String?) : State()

    data class ChoosingDeliveryMethod(override val previewUrl: String?) : State()
  }

  /**
   * A restored snapshot takes priority. With no snapshot, editing starts with no preview URL until
   * the preview worker succeeds.
   */
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: EditingEstimate(previewUrl = null)

  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Handed to the section, overflow and back senders on the card, which receive the sink rather
    // than an eventHandler.
    val sink = context.actionSink

    // One branch runs per state. Dialog branches put the dialog on DIALOG over the inert card on
    // CARD, and child branches return the child's layer map.
    return when (renderState) {
      is SelectingAutoconvertMode,
      -> {
        // Created on each render, wrapping the autoconvert settings workflow in the Invoices Plus
        // gatekeeper.
        val invoicesPlusGatekeeperWorkflow = gatekeeperWorkflowFactory.create(
          autoconvertSettingsWorkflow
        )

        return context.renderIfHasInvoicesPlus(
          invoicesPlusGatekeeperWorkflow,
          AutoconvertSettingsWorkflow.Props(
            renderProps.estimate.autoconvert_mode,
            if (
              features.isEnabled(
                INVOICES_ALLOW_SMS_DELIVERY_METHOD
              )
            ) {
              // With the SMS delivery feature on, the disable flag depends only on the delivery
              // method; for example, SMS gives false.
              renderProps.estimate.delivery_method.disableConvertAndSend()
            } else {
              // With the feature off, the flag is just whether the payer lacks an email, so a
              // payer with no email gives true.
              !renderProps.estimate.payer.hasEmail()
            },
            renderProps.invoicesPlusState
          ),
          renderProps.editContext.displayDetails()?.feature_availability?.asEntityFeatureAvailability(),
          InvoicesPlusUpsellType.EstimateAutoConvert,
          { rendering ->
            when (rendering) {
              is InvoicesPlusGatekeeperWorkflow.Rendering.ChildRendering -> {
                // The child's own layer map is returned unchanged.
                rendering.rendering
              }

              is InvoicesPlusGatekeeperWorkflow.Rendering.GatekeeperModal -> {
                // The gate's modal sits on DIALOG over a card with no-op callbacks, so the card
                // does nothing while the modal is up.
                mapOf(
                  PosLayering.DIALOG to rendering.rendering.asLegacyScreen(),
                  PosLayering.CARD to noopEditEstimateScreen3(renderProps, renderState)
                )
              }
            }
          },
          { output ->
            when (output) {
              is InvoicesPlusGatekeeperWorkflow.Output.ChildOutput -> {
                // The child output is passed to AutoconvertResultUpdate, which runs against this
                // action's updater.
                action {
                  AutoconvertResultUpdate(output)(this)
                }
              }

              // A denial is handed to CancelAutoconvertUpdate instead of producing an estimate
              // update.
              InvoicesPlusGatekeeperWorkflow.Output.PermissionDenied -> {
                action {
                  CancelAutoconvertUpdate(this)
                }
              }
            }
          }
        )
      }

      is ChoosingDeliveryMethod -> {
        // The child's props are rebuilt from the current estimate on each render.
        context.renderChild(
          child = deliveryMethodV2Workflow,
          props = deliveryMethodPropsFactory.create(renderProps.estimate),
          handler = { output ->
            action {
              // The workflow itself is passed in so that DeliveryMethodUpdated can read
              // currentTime, which is why that constructor property is public.
              DeliveryMethodUpdated(output, this@EditEstimateScreen3Workflow)(this)
            }
          }
        )
      }

      is ConfirmingSmsConsent -> {
        // Consent dialog that comes before any SMS send, shown over the inert card.
        mapOf(
          PosLayering.DIALOG to ConfirmSmsConsentDialog(
            renderProps.estimate.payer.buyer_phone_number,
            context.eventHandler {
              // The first callback only returns to editing; it emits no output.
              ResetEditingState(this)
            },
            context.eventHandler {
              // The second callback moves the send flow on: to the send-updates dialog when
              // canShowShowUpdatesDialog allows it, otherwise straight to a Send.
              if (canShowShowUpdatesDialog(props)) {
                state = ShowingSendUpdatesDialog(state.previewUrl)
              } else {
                state = EditingEstimate(state.previewUrl)
                // No dialog has asked about updates here, so the default decides; for an opted-out
                // payer it is false.
                setOutput(
                  Send(
                    props.defaultSendUpdatesValue
                  )
                )
              }
            }
          ).asLegacyScreen(),
          PosLayering.CARD to noopEditEstimateScreen3(
            renderProps,
            renderState
          )
        )
      }

      is ShowingSendUpdatesDialog -> {
        mapOf(
          PosLayering.DIALOG to SendUpdatesDialog(
            context.eventHandler {
              // The first callback sends with sendUpdates true and the second with false; both
              // return to editing.
              SendWithUpdates(this)
            },
            context.eventHandler {
              SendWithoutUpdates(this)
            }
          ).asLegacyScreen(),
          PosLayering.CARD to noopEditEstimateScreen3(
            renderProps,
            renderState
          )
        )
      }

      is UpdatingScheduledOnDate -> {
        // Only SelectedDate reaches ScheduledOnUpdated, which casts to that type. Any other output
        // goes to NoDateSelectedReset and keeps the scheduled date.
        context.renderChild(
          child = chooseDateWorkflow,
          props = estimateChooseDatePropsFactory.createForEstimate(
            EstimateDateType.Scheduled,
            renderProps.estimate
          ),
          handler = { output ->
            when (output) {
              is ChooseDateOutput.SelectedDate ->
                action { ScheduledOnUpdated(output)(this) }
              else ->
                action { NoDateSelectedReset(this) }
            }
          }
        )
      }

      is UpdatingExpiredOnDate -> {
        // Passed as the date props factory's third argument; it is null for a new estimate.
        val scheduledOnDate = renderProps.deliveredAtDate
        context.renderChild(
          child = chooseDateWorkflow,
          props = estimateChooseDatePropsFactory.createForEstimate(
            EstimateDateType.Expiry,
            renderProps.estimate,
            scheduledOnDate
          ),
          handler = { output ->
            action {
              // Every output, including no date, goes to ExpiresOnUpdated. So, unlike the
              // scheduled date, a missing choice here clears expires_on.
              ExpiresOnUpdated(output)(this)
            }
          }
        )
      }

      is EditingEstimate -> {
        // Fetches the preview, keyed by the estimate so it runs again whenever the estimate changes.
        context.runningWorker(
          clientEstimateServiceHelper.previewEstimate(renderProps.estimate).asWorker(),
          renderProps.estimate.toString(),
          handler = { if (it is HandleSuccess<*>) {
            // Only a HandleSuccess result is passed to SetEditingEstimateFromSuccess.
            action {
              SetEditingEstimateFromSuccess(it)(this)
            }
          } else {
            // Any other worker result goes to ClearPreviewUrl.
            action {
              ClearPreviewUrl(this)
            }
          }
          }
        )
        // The screen's callbacks are, in order: section events, send (the bottom button), overflow
        // and back.
        val screen = EditEstimateScreen3(
          factory.create(
            renderProps.estimate,
            renderProps.editContext,
            renderProps.busy,
            renderProps.invoicesPlusState,
            renderState.previewUrl
          ),
          SectionViewEventSender(sink, this),
          context.eventHandler {
            // An SMS send always goes through the consent dialog first, and that dialog then
            // decides about the updates dialog.
            if (props.estimate.delivery_method == SMS) {
              state = ConfirmingSmsConsent(state.previewUrl)
            } else if (canShowShowUpdatesDialog(props)) {
              state = ShowingSendUpdatesDialog(state.previewUrl)
            } else {
              // Neither dialog applies, so Send is emitted at once with the default value and the
              // state stays EditingEstimate.
              setOutput(
                Send(
                  props.defaultSendUpdatesValue
                )
              )
            }
          },
          ShowOverflowSender(sink, this),
          GoBackToLastScreenSender(sink, this)
        )
        // Only the card layer is returned in this state; there is no DIALOG entry.
        screen.asLegacyScreen().toPosLayer(PosLayering.CARD)
      }
    }
  }

  /**
   * Builds the card from the same screen data as the live one but with all four callbacks empty.
   * It is placed under dialogs and the gate modal so it stays visible but inert.
   */
  private fun noopEditEstimateScreen3(
    props: Props,
    state: State
  ) =
    EditEstimateScreen3(
      factory.create(
        props.estimate,
        props.editContext,
        props.busy,
        props.invoicesPlusState,
        state.previewUrl
      ),
      {},
      {},
      {},
      {}
    ).asLegacyScreen()

  /**
   * All three conditions must hold: updates can reach the payer, the SMS delivery feature is on,
   * and the payer has not opted out. With the feature off the dialog never shows, and Send uses
   * defaultSendUpdatesValue directly.
   */
  private fun canShowShowUpdatesDialog(props: Props): Boolean {
    return props.canSendUpdatesToPayer() &&
      features.isEnabled(INVOICES_ALLOW_SMS_DELIVERY_METHOD) && !props.isPayerOptedOut()
  }
}
