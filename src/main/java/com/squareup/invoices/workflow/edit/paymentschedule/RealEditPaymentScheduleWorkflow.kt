/*
 * Runs the payment schedule editor for an invoice, holding the list of payment requests (a deposit
 * and balance installments) in workflow state and rendering it as a card. Callbacks on the list
 * screen are turned into Action values and sent through the render context's sink. Each action
 * rebuilds the list and usually leaves the state Viewing. Three states draw on top of the list: a
 * validation error dialog, an upsell modal that must succeed before the split balance row toggles,
 * and a child workflow that edits one request and reports back by index. Cancel, or a save that
 * passes validation, ends the workflow with an output.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.container.toPosScreen
import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleWorkflow
import com.squareup.invoices.addDefaultInstallments
import com.squareup.invoices.addDeposit
import com.squareup.invoices.isDepositRequest
import com.squareup.invoices.isInstallment
import com.squareup.invoices.removeDeposit
import com.squareup.invoices.removeInstallments
import com.squareup.invoices.analytics.AddPaymentRequest
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.SavePaymentSchedule
import com.squareup.invoices.analytics.cdp.InvoicesPlusUpsellType
import com.squareup.invoices.subscription.modal.InvoicesPlusModalWorkflow
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult.Canceled
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult.Saved
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2Props
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2Result
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2Workflow
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.TextUpdatedEvent.Deposit
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.TextUpdatedEvent.Installment
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleState.CheckingInvoicesPlusStateToToggleSplitBalance
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleState.EditingPaymentRequest
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleState.ShowingError
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleState.Viewing
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.AddInstallment
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.AmountTypeChanged
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.Cancel
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.CancelValidation
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.DepositMoneyChanged
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.DepositPercentageChanged
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.InstallmentMoneyChanged
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.InstallmentPercentageChanged
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.PaymentRequestCanceled
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.PaymentRequestEdited
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.PaymentRequestRemoved
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.Save
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.StartEditingDepositBalanceRequest
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.StartEditingInstallmentRequest
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.ToggleDepositRow
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.ToggleSplitBalanceRow
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * At a high level, this workflow is used to view/edit payment requests (installments & deposit).
 *
 * It will show an initial view of a list of payments for this invoice which can be edited.
 *
 * Editing payments will be it's own nested workflow
 */
internal class RealEditPaymentScheduleWorkflow @Inject constructor(
  private val invoicesPlusModalWorkflow: InvoicesPlusModalWorkflow,
  private val editPaymentScheduleScreenFactory: EditPaymentScheduleScreenFactory,
  private val scrubberUtils: ScrubberUtils,
  private val editPaymentRequestWorkflow: EditPaymentRequestV2Workflow,
  internal val validator: PaymentScheduleValidator,
  internal val analytics: Analytics,
  internal val invoicesCdpLogger: InvoicesCdpLogger
) : StatefulWorkflow<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult, Map<PosLayering, Screen<*, *>>>(),
  EditPaymentScheduleWorkflow {

  /**
   * Begins Viewing the list passed in props; the snapshot is ignored, and snapshotState returns
   * null, so a restart always begins from props again.
   */
  override fun initialState(
    props: EditPaymentScheduleInput,
    snapshot: Snapshot?
  ): EditPaymentScheduleState = Viewing(props.paymentRequests)

  /**
   * Chooses the screen from the state type; callbacks are wired only while Viewing.
   */
  override fun render(
    renderProps: EditPaymentScheduleInput,
    renderState: EditPaymentScheduleState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Every screen callback and child output below goes through this sink, so each user event
    // becomes exactly one Action applied to the current state.
    val sink = context.actionSink
    return when (renderState) {
      is Viewing -> editPaymentScheduleScreenFactory.fromPaymentRequests(
              invoiceAmount = renderProps.invoiceAmount,
              dateFormatter = renderProps.dateFormatter,
              paymentRequests = renderState.paymentRequestList,
              reminderState = renderProps.reminderState,
              invoicesPlusState = renderProps.invoicesPlusState,
              featureAvailability = renderProps.featureAvailability,
              toggleBalanceSplit = { on ->
                sink.send(
                    ToggleSplitBalanceRow(
                        on = on,
                        defaultConfigs = renderProps.defaultConfigs
                    )
                )
              },
              toggleRequestDeposit = { on ->
                sink.send(
                    ToggleDepositRow(
                        on = on,
                        defaultConfigs = renderProps.defaultConfigs
                    )
                )
              },
              textUpdated = { event ->
                sink.send(
                    when (event.isPercentage) {
                      // A percentage edit becomes a Long percentage, sent for the deposit or for
                      // the installment at the event's index among installments.
                      true -> {
                        // The raw field text is scrubbed before use, so the action always gets a
                        // number, never the typed string.
                        val percentage = scrubberUtils.scrubAndExtractPercentage(event.text)
                        when (event) {
                          is Deposit -> DepositPercentageChanged(percentage)
                          is Installment -> InstallmentPercentageChanged(
                              event.index,
                              percentage
                          )
                        }
                      }

                      else -> {
                        // Otherwise the text is read as money, passing the invoice amount to the
                        // scrubber along with the text.
                        val money = scrubberUtils.scrubAndExtractMoney(
                            event.text,
                            renderProps.invoiceAmount
                        )
                        // Deposit and Installment are the only text events handled here; an
                        // installment keeps its position counted from the first installment, not
                        // from the start of the list.
                        when (event) {
                          is Deposit -> DepositMoneyChanged(money)
                          is Installment -> InstallmentMoneyChanged(
                              event.index,
                              money
                          )
                        }
                      }
                    }
                )
              },
              amountTypeChanged = { isPercentage, isDeposit ->
                sink.send(
                    AmountTypeChanged(
                        isPercentage = isPercentage,
                        isDeposit = isDeposit,
                        invoiceAmount = renderProps.invoiceAmount
                    )
                )
              },
              paymentRequestClicked = PaymentRequestClickedHandler(sink),
              addInstallment = {
                analytics.logEvent(AddAnotherPaymentClicked)
                AddPaymentRequest(isExisting = renderProps.isEditingEntity).apply {
                  // One AddPaymentRequest event goes to both the analytics sink and the CDP
                  // logger, after the separate AddAnotherPaymentClicked event.
                  analytics.logEvent(this)
                  // isExisting comes from isEditingEntity, so it tells whether the invoice being
                  // edited already exists.
                  invoicesCdpLogger.logInvoicesClickEvent(this)
                }
                sink.send(
                    AddInstallment(
                        defaultConfigs = renderProps.defaultConfigs
                    )
                )
              },
              saveClicked = {
                sink.send(
                    Save(
                        paymentRequests = renderState.paymentRequestList,
                        validator = validator,
                        isTippingEnabled = renderProps.isTippingEnabled,
                        invoiceAmount = renderProps.invoiceAmount,
                        analytics = analytics,
                        invoicesCdpLogger = invoicesCdpLogger,
                        isNew = !renderProps.isEditingEntity
                    )
                )
              },
              cancelClicked = {
                sink.send(Cancel)
              }
          ).asLegacyScreen().toPosLayer(PosLayering.CARD)

      is ShowingError -> {
        // Show the payment requests in the background
        val mainScreen =
          editPaymentScheduleScreenFactory.fromPaymentRequests(
              invoiceAmount = renderProps.invoiceAmount,
              dateFormatter = renderProps.dateFormatter,
              paymentRequests = renderState.paymentRequestList,
              reminderState = renderProps.reminderState,
              invoicesPlusState = renderProps.invoicesPlusState,
              featureAvailability = renderProps.featureAvailability,
              toggleBalanceSplit = {},
              toggleRequestDeposit = {},
              textUpdated = {},
              amountTypeChanged = { _, _ -> },
              paymentRequestClicked = {},
              addInstallment = {},
              saveClicked = {},
              cancelClicked = {}
          ).asLegacyScreen()
        // Stacks the inert list on the CARD layer under the error dialog on the DIALOG layer; the
        // list callbacks are no-ops so nothing changes while the error is shown.
        MainAndModal.stack(
            main = mainScreen,
            // Show the error.
            modal = PaymentScheduleErrorDialogScreen(renderState.errorTitle, renderState.errorBody) {
              // Dismissing the dialog restores Viewing with the same list, so the edits that
              // failed validation are kept for correction.
              sink.send(CancelValidation)
            }.asLegacyScreen()
        ).toPosScreen(PosLayering.CARD, PosLayering.DIALOG)
      }

      is EditingPaymentRequest ->
        context.renderChild(
            editPaymentRequestWorkflow,
            props = EditPaymentRequestV2Props(
                index = renderState.index,
                invoiceAmount = renderProps.invoiceAmount,
                dateFormatter = renderProps.dateFormatter,
                datePickerWorkflow = renderProps.datePickerWorkflow,
                firstSentAt = renderProps.firstSentAt,
                paymentRequests = renderState.paymentRequestList,
                defaultConfigs = renderProps.defaultConfigs,
                reminderState = renderProps.reminderState
            )
        ) { output ->
          when (output) {
            is EditPaymentRequestV2Result.Canceled -> PaymentRequestCanceled

            is EditPaymentRequestV2Result.Removed -> PaymentRequestRemoved(output.index)

            is EditPaymentRequestV2Result.Saved -> PaymentRequestEdited(
                renderState.index,
                output.paymentRequest
            )
          }
        }

      // Renders an invoices plus modal on top of the list; once the modal succeeds,
      // the split balance row is toggled
      is CheckingInvoicesPlusStateToToggleSplitBalance -> {
        // Show the payment requests in the background
        val mainScreen =
          editPaymentScheduleScreenFactory.fromPaymentRequests(
              invoiceAmount = renderProps.invoiceAmount,
              dateFormatter = renderProps.dateFormatter,
              paymentRequests = renderState.paymentRequestList,
              reminderState = renderProps.reminderState,
              invoicesPlusState = renderProps.invoicesPlusState,
              featureAvailability = renderProps.featureAvailability,
              toggleBalanceSplit = {},
              toggleRequestDeposit = {},
              textUpdated = {},
              amountTypeChanged = { _, _ -> },
              paymentRequestClicked = {},
              addInstallment = {},
              saveClicked = {},
              cancelClicked = {}
          ).asLegacyScreen()
        MainAndModal.stack(
            main = mainScreen,
            // Overlay the InvoicesPlusModal on top of it
            modal = context.renderChild(
                child = invoicesPlusModalWorkflow,
                props = InvoicesPlusModalWorkflow.Props(
                    featureAvailability = renderProps.featureAvailability,
                    upsellType = InvoicesPlusUpsellType.PaymentSchedule
                )
            ) { output ->
              when (output) {
                // Declining keeps the list unchanged and returns to Viewing, so the split balance
                // row stays as it was.
                InvoicesPlusModalWorkflow.Output.PermissionDeniedAcknowledged -> action {
                  state = Viewing(state.paymentRequestList)
                }
                // On success the toggle and reminder configs stored in the state are replayed as
                // if the user had flipped the row while Viewing.
                InvoicesPlusModalWorkflow.Output.Successful -> Action.ToggleSplitBalanceRow(
                    on = renderState.toggle,
                    defaultConfigs = renderState.defaultConfigs
                )
              }
            }
                .asLegacyScreen()
        ).toPosScreen(PosLayering.CARD, PosLayering.DIALOG)
      }
    }
  }

  /**
   * Each subtype carries only its event data; apply dispatches on the subtype, and most branches
   * cast the state to the one type they expect, throwing ClassCastException if the event arrives
   * in another state.
   */
  sealed class Action : WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>() {

    /**
     * Returns the position of the first deposit request in the list; require throws
     * IllegalArgumentException when there is none, so deposit edits need the deposit row turned
     * on.
     */
    private fun indexOfDeposit(items: List<PaymentRequest>): Int {
      val index = items.indexOfFirst { it.isDepositRequest() }
      require(index != -1) { "No deposit to update." }
      return index
    }

    /**
     * Converts a position counted among installments to a list position by adding the first
     * installment's position, e.g. with [deposit, installment, installment] and index 1 it returns
     * 1 + 1 = 2; require throws if the list has no installment.
     */
    private fun indexOfInstallment(items: List<PaymentRequest>, index: Int): Int {
      val id = items.indexOfFirst { it.isInstallment() }
      require(id != -1) { "No deposit to update." }
      return id + index
    }

    /**
     * Rewrites the builder in place to the new amount type and moves the old value across, so
     * exactly one of fixed_amount and percentage_amount is set afterwards.
     */
    private fun convertType(
      builder: PaymentRequest.Builder,
      isPercentage: Boolean,
      isDeposit: Boolean,
      invoiceAmount: Money
    ) {

      // Get the new type
      builder.amount_type = when {
        // The two flags pick one of four types, e.g. isPercentage = false with isDeposit = true
        // gives FIXED_DEPOSIT.
        isPercentage && isDeposit -> PERCENTAGE_DEPOSIT
        isPercentage && !isDeposit -> PERCENTAGE_INSTALLMENT
        !isPercentage && isDeposit -> FIXED_DEPOSIT
        else -> FIXED_INSTALLMENT
      }

      // Set the default values to fit the new type
      when (builder.amount_type) {
        // Switching to a percentage reuses the fixed amount's number, capped at 100, e.g. 2500
        // becomes 100 and 40 stays 40; no fixed amount gives 0.
        PERCENTAGE_DEPOSIT,
        PERCENTAGE_INSTALLMENT -> {
          builder.percentage_amount = builder.fixed_amount?.amount?.toLong()?.let {
            if (it > 100L) 100L else it
          } ?: 0L
          builder.fixed_amount = null
        }

        FIXED_DEPOSIT,
        FIXED_INSTALLMENT -> {
          // Switching to fixed reuses the percentage number as the amount, e.g. percentage 25
          // becomes an amount of 25; the currency is the old fixed amount's, falling back to the
          // invoice's currency, since a percentage request carries none.
          builder.fixed_amount = MoneyBuilder.of(
              builder.percentage_amount ?: 0L,
              builder.fixed_amount?.currency_code ?: invoiceAmount.currency_code
          )
          builder.percentage_amount = null
        }

        else -> {
          throw IllegalStateException("Invalid deposit type.")
        }
      }
    }

    /**
     * Appends one default installment; the configs are handed to addDefaultInstallments for the
     * new row.
     */
    data class AddInstallment(val defaultConfigs: List<InvoiceReminderConfig>) : Action()
    /**
     * isDeposit chooses whether the deposit alone or every installment is converted.
     */
    data class AmountTypeChanged(
      val isPercentage: Boolean,
      val invoiceAmount: Money,
      val isDeposit: Boolean
    ) : Action()

    /**
     * index counts among installments only and is turned into a list position with
     * indexOfInstallment.
     */
    data class InstallmentMoneyChanged(val index: Int, val money: Money) : Action()
    data class DepositMoneyChanged(val money: Money) : Action()
    data class InstallmentPercentageChanged(val index: Int, val percentage: Long) : Action()
    data class DepositPercentageChanged(val percentage: Long) : Action()
    /**
     * Applied either while Viewing or as the replay after the upsell modal succeeds.
     */
    data class ToggleSplitBalanceRow(
      val on: Boolean,
      val defaultConfigs: List<InvoiceReminderConfig>
    ) : Action()

    data class ToggleDepositRow(
      val on: Boolean,
      val defaultConfigs: List<InvoiceReminderConfig>
    ) : Action()

    /**
     * index is an absolute list position, taken from the EditingPaymentRequest state when the
     * child saves.
     */
    data class PaymentRequestEdited(val index: Int, val paymentRequest: PaymentRequest) : Action()
    /**
     * index is an absolute list position, taken from the child's Removed output.
     */
    data class PaymentRequestRemoved(val index: Int) : Action()
    object PaymentRequestCanceled : Action()

    /**
     * The deposit is edited at position 0 and the balance at position 1, so this relies on the
     * deposit being first in the list.
     */
    data class StartEditingDepositBalanceRequest(val isDeposit: Boolean) : Action()
    data class StartEditingInstallmentRequest(val index: Int) : Action()

    object Cancel : Action()
    object CancelValidation : Action()
    /**
     * Carries the validator, loggers and isNew so apply can validate and log without reaching back
     * into the workflow instance.
     */
    data class Save(
      val paymentRequests: List<PaymentRequest>,
      val validator: PaymentScheduleValidator,
      val isTippingEnabled: Boolean,
      val invoiceAmount: Money,
      val analytics: Analytics,
      val invoicesCdpLogger: InvoicesCdpLogger,
      val isNew: Boolean
    ) : Action()

    /**
     * State changes and outputs happen only here; in every branch except Cancel and a successful
     * Save, the next state is built from a new list rather than by mutating the old one.
     */
    override fun Updater.apply() {
      when (this@Action) {
        // Ends the workflow with Canceled and discards every edit held in state.
        Cancel -> {
          setOutput(Canceled)
        }

        is Save -> {
          // Validation reads the list held in state, not the Save's paymentRequests field. The
          // cast holds because saveClicked is only wired while Viewing.
          val list = (state as Viewing).paymentRequestList
          // The validator checks the whole list against the invoice total; only Success leads to
          // an output.
          when (val result = validator.validate(list, invoiceAmount)) {
            is ValidationResult.Error -> {
              // A failed save is still logged as PaymentScheduleSaved, with isValid = false and the
              // error title as the validation error message.
              analytics.logEvent(
                  PaymentScheduleSaved(
                      isNew = isNew,
                      deposit = list.any { it.isDepositRequest() },
                      splitBalanceCount = list.count { it.isInstallment() },
                      isValid = false,
                      validationErrorMessage = result.title
                  )
              )
              // The error title and body go into state with the list, so the dialog can be shown
              // and later dismissed without losing edits.
              state = ShowingError(result.title, result.body, list)
            }

            ValidationResult.Success -> {
              // Only the sanitized list, built with isTippingEnabled, is put in the Saved output;
              // the counts logged below come from the list before sanitizing.
              val result = PaymentScheduleWorkflowSanitizer.sanitize(
                  list,
                  isTippingEnabled
              )
              val isExisting = !isNew
              // Counts every installment and checks for any deposit in the saved list, for the
              // SavePaymentSchedule event.
              val numberOfInstallments = list.count { it.isInstallment() }
              val isDeposit = list.any { it.isDepositRequest() }
              SavePaymentSchedule(isExisting, numberOfInstallments, isDeposit).apply {
                analytics.logEvent(this)
                invoicesCdpLogger.logInvoicesClickEvent(this)
              }
              analytics.logEvent(
                  PaymentScheduleSaved(
                      isNew = isNew,
                      deposit = list.any { it.isDepositRequest() },
                      splitBalanceCount = list.count { it.isInstallment() },
                      isValid = true,
                      validationErrorMessage = ""
                  )
              )
              // Emitting the output ends this workflow's run; the state is left as Viewing.
              setOutput(Saved(result))
            }
          }
        }

        is CancelValidation -> {
          (state as ShowingError).let {
            // Leaves the error state with the list unchanged.
            state = Viewing(it.paymentRequestList)
          }
        }

        is PaymentRequestCanceled -> {
          (state as EditingPaymentRequest).let {
            // The child was canceled, so the list it was given is kept as it was.
            state = Viewing(it.paymentRequestList)
          }
        }

        is PaymentRequestRemoved -> {
          // Removes by absolute position and returns to Viewing with the shorter list.
          val list = (state as EditingPaymentRequest).paymentRequestList.toMutableList()
          list.removeAt(index)
          state = Viewing(list)
        }

        is PaymentRequestEdited -> {
      val list = (state as EditingPaymentRequest).paymentRequestList.toMutableList()
          // Replaces the request at the position being edited with the child's saved copy.
          list[index] = paymentRequest
          state = Viewing(list)
        }

        is ToggleSplitBalanceRow -> {
          // Casts to the base state type rather than Viewing, because the upsell modal replays
          // this action while the state is CheckingInvoicesPlusStateToToggleSplitBalance; either
          // way the result is Viewing.
          val list = (state as EditPaymentScheduleState).paymentRequestList
          if (on) {
            state = Viewing(list.addDefaultInstallments())
          } else {
            state = Viewing(list.removeInstallments())
          }
        }

        is ToggleDepositRow -> {
          // Turning the row on adds a deposit with addDeposit, turning it off removes it with
          // removeDeposit.
          val list = (state as Viewing).paymentRequestList
          if (on) {
            state = Viewing(list.addDeposit())
          } else {
            state = Viewing(list.removeDeposit())
          }
        }

        is DepositMoneyChanged -> {
          val list = (state as Viewing).paymentRequestList
          // Throws if no deposit row exists, since a deposit amount can only change after the row
          // is toggled on.
          val depositIndex = indexOfDeposit(list)
          val deposit = list[depositIndex]
          val newList = list.toMutableList()
          // Setting the money and clearing the percentage keeps only one amount on the deposit;
          // the percentage branch below does the reverse.
          val builder = deposit.newBuilder()
              .fixed_amount(money)
              .percentage_amount(null)
          newList[depositIndex] = builder.build()
          state = Viewing(newList)
        }

        is DepositPercentageChanged -> {
          val list = (state as Viewing).paymentRequestList
          val depositIndex = indexOfDeposit(list)
          val deposit = list[depositIndex]
          val newList = list.toMutableList()
          val builder = deposit.newBuilder()
              .percentage_amount(percentage)
              .fixed_amount(null)
          newList[depositIndex] = builder.build()
          state = Viewing(newList)
        }

        is InstallmentMoneyChanged -> {
          val list = (state as Viewing).paymentRequestList
          // The event index is relative to installments, so it is shifted past any deposit before
          // the list is indexed.
          val installmentIndex = indexOfInstallment(list, index)
          val installment = list[installmentIndex]
          val newList = list.toMutableList()
          val builder = installment.newBuilder()
              .percentage_amount(null)
              .fixed_amount(money)
          newList[installmentIndex] = builder.build()
          state = Viewing(newList)
        }

        is InstallmentPercentageChanged -> {
          val list = (state as Viewing).paymentRequestList
          val installmentIndex = indexOfInstallment(list, index)
          val installment = list[installmentIndex]
          val newList = list.toMutableList()
          val builder = installment.newBuilder()
              .percentage_amount(percentage)
              .fixed_amount(null)
          newList[installmentIndex] = builder.build()
          state = Viewing(newList)
        }

        is StartEditingDepositBalanceRequest -> {
          (state as Viewing).let {
            // xor with true negates the flag: true maps to 0 and false to 1, e.g. tapping the
            // balance row opens the request at position 1.
            state = EditingPaymentRequest(isDeposit.xor(true).let { if (it) 1 else 0 }, it.paymentRequestList)
          }
        }
        is StartEditingInstallmentRequest -> {
          val list = (state as Viewing).paymentRequestList
          // Stores the absolute position, so a later PaymentRequestEdited writes back to the right
          // row.
          val installmentIndex = indexOfInstallment(list, index)
          state = EditingPaymentRequest(installmentIndex, list)
        }
        is AddInstallment -> {
          val list = (state as Viewing).paymentRequestList
          // Adds exactly one default installment to the end of whatever the list already holds.
          state = Viewing(list.addDefaultInstallments(1))
        }
        is AmountTypeChanged -> {
          // The flag picks the target: the deposit alone, or every installment together.
          val oldList = (state as Viewing).paymentRequestList
          val list = when {
            // Only the deposit's type changes; installments keep their current types.
            isDeposit -> {
              val depositIndex = indexOfDeposit(oldList)
              val deposit = oldList[depositIndex]
              val newList = oldList.toMutableList()
              val builder =
                deposit.newBuilder()
              convertType(
                  builder = builder,
                  isPercentage = isPercentage,
                  isDeposit = isDeposit,
                  invoiceAmount = invoiceAmount
              )
              newList[depositIndex] = builder.build()
              newList
            }

            else -> {
              // Converts each installment to the same type and passes other requests through
              // untouched, so all installments stay of one kind.
              oldList.map {
                when {
                  it.isInstallment() -> {
                    val builder =
                      it.newBuilder()
                    convertType(
                        builder = builder,
                        isPercentage = isPercentage,
                        isDeposit = isDeposit,
                        invoiceAmount = invoiceAmount
                    )
                    builder.build()
                  }

                  else -> it
                }
              }
            }
          }
          // Both branches return to Viewing with the converted list.
          state = Viewing(list)
        }
      }
    }
  }

  /**
   * Returning null means nothing is saved for restore, matching initialState's disregard of the
   * snapshot.
   */
  override fun snapshotState(state: EditPaymentScheduleState): Snapshot? = null
}
