package com.squareup.invoices.editv2

import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.comms.protos.common.TenderType
import com.squareup.container.Flows
import com.squareup.crash.Breadcrumb
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.SingleIn
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.Invoices
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData
import com.squareup.invoices.editv2.firstscreen.EditInvoiceBannerManager
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.keypad.InvoiceKeypadRunner
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner
import com.squareup.invoices.workflow.edit.getEditInvoiceWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.payment.Transaction
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.ui.crm.eventnotifiers.AddCardOnFileForEditInvoiceCallback
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.rx2.Observables
import com.squareup.x2.MaybeX2SellerScreenRunner
import flow.Flow
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.rx2.asObservable
import mortar.MortarScope
import mortar.bundler.Bundler

@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 : Bundler, EditInvoice1Screen.Runner, EditInvoice2Screen.Runner,
  ItemSelectScreenRunner, EditInvoiceV2ConfirmationScreen.Runner, EditInvoiceOverflowDialog.Runner,
  SetupPaymentsDialog.Runner {

  private lateinit var editInvoiceScopeV2: EditInvoiceScopeV2
  private lateinit var editInvoiceWorkflowRunner: EditInvoiceWorkflowRunner

  private val editInvoice1ScreenDataFactory: EditInvoice1ScreenData.Factory
  private val workingInvoiceEditor: WorkingInvoiceEditor
  private val workingOrderEditor: WorkingOrderEditor
  private val flow: Flow
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner
  private val workingRecurrenceRuleEditor: WorkingRecurrenceRuleEditor
  private val workingRelativeServiceDateEditor: WorkingRelativeServiceDateEditor
  private val keypadRunner: InvoiceKeypadRunner
  private val disposables = CompositeDisposable()
  private lateinit var editInvoiceContext: EditInvoiceContext
  private var inCheckout: Boolean = false
  private val analytics: Analytics
  private val features: Features
  private val transaction: Transaction
  private val addCardOnFileForEditInvoiceCallback: AddCardOnFileForEditInvoiceCallback
  private val rolodex: RolodexServiceHelper
  private val invoicesSubscriptionManager: InvoicesSubscriptionManager
  private val editInvoiceBannerManager: EditInvoiceBannerManager
  private val busy: BehaviorRelay<Boolean>
  private val confirmationScreenData: BehaviorRelay<EditInvoiceV2ConfirmationScreen.ScreenData>

  private var chosenCustomerContact: Contact? = null

  // Set when the invoice is paid automatically from a bank account on file
  private var bankOnFileInstrumentToken: String? = null
  private var bankOnFileCustomerContactToken: String? = null

  override fun onEnterScope(scope: MortarScope) {
    // The scope key must be an EditInvoiceScopeV2; any other key fails this cast.
    editInvoiceScopeV2 = RegisterTreeKey.get(scope) as EditInvoiceScopeV2
    editInvoiceContext = editInvoiceScopeV2.editInvoiceContext
    inCheckout = editInvoiceScopeV2.inCheckout
    // In checkout the invoice is built from the current transaction and the buyer display is told
    // an invoice tender is being configured; otherwise the editor starts from the context alone.
    if (inCheckout) {
      x2SellerScreenRunner.configuringTender(TenderType.INVOICE)
      workingInvoiceEditor.loadFromTransaction(transaction, editInvoiceContext)
    } else {
      workingInvoiceEditor.init(editInvoiceContext)
    }
    workingRecurrenceRuleEditor.set(editInvoiceContext.initialRecurrenceRule)
    // don't track the service date if the feature isn't enabled
    val serviceDate =
      if (features.isEnabled(Features.Feature.INVOICES_SHOW_SERVICE_DATE)) {
        editInvoiceContext.initialRelativeServiceDate
      } else {
        null
      }
    workingRelativeServiceDateEditor.set(serviceDate)
    // The breadcrumb records the literal text "null" when there are no display details yet.
    val id = editInvoiceContext.currentDisplayDetails?.id ?: "null"
    Breadcrumb.drop(
      "Editing Invoice",
      mapOf(
        "In Checkout" to "$inCheckout",
        "New Invoice" to "${editInvoiceContext.isNew}",
        "Invoice ID" to id,
        "Recurring" to (editInvoiceContext is EditInvoiceContext.NewRecurringSeries ||
          editInvoiceContext is EditInvoiceContext.DraftRecurringSeries ||
          editInvoiceContext is EditInvoiceContext.EditRecurringSeries).toString()
      )
    )

    // If we're editing an existing invoice that is charged to its saved bank account,
    // we track its instrument token for later use.
    if (editInvoiceContext.bankTransferDetails != null) {
      // firstOrError reads only the invoice as it is now, so later edits to the payer or payment
      // source do not update the bank-on-file tokens.
      workingInvoiceEditor.workingInvoice()
          .firstOrError()
          // Here we extract the stored InstrumentToken from the Invoice object.
          .subscribeWith(scope) { invoice ->
            if (Invoices.getAutomaticPaymentSource(invoice) == AutomaticPaymentSource.BANK_ON_FILE) {
              bankOnFileInstrumentToken = Invoices.getInstrumentToken(invoice)
              bankOnFileCustomerContactToken = invoice.payer?.contact_token
            }
          }
    }
    editInvoiceWorkflowRunner = getEditInvoiceWorkflowRunner(scope)
    editInvoiceWorkflowRunner
        .onUpdateScreens()
        .subscribeWith(scope) { newTop -> Flows.pushStack(flow, newTop) }
    editInvoiceWorkflowRunner
        .onResult()
        .subscribeWith(scope) { result ->
          when (result) {
            FlowStarter.FlowEndResult.GO_BACK -> flow.goUp()
            // Reaching the root needs no navigation here.
            FlowStarter.FlowEndResult.GO_TO_ROOT -> Unit
          }
        }
    addCardOnFileForEditInvoiceCallback.result()
        .subscribeWith(scope, this::updateInstrument)
    keypadRunner.events().subscribeWith(scope) { event ->
      when (event) {
        // Closing the keypad just goes back and leaves the cart as it was.
        InvoiceKeypadRunner.Event.CloseKeypad -> flow.goBack()
        is InvoiceKeypadRunner.Event.ItemPriceEntered -> {
          workingOrderEditor.addItemToCart(event.item)
          goBackToEditInvoice1Screen()
        }
        is InvoiceKeypadRunner.Event.DiscountAmountEntered -> {
          workingOrderEditor.addDiscountToCart(event.discount)
          goBackToEditInvoice1Screen()
        }
      }
    }

    // The customer is looked up only once, and only when none is chosen yet and the invoice payer
    // has a contact token. busy is true while the request runs.
    workingInvoiceEditor.workingInvoice()
        .firstOrError()
        .flatMapMaybe { invoice ->
          val customerContactToken = invoice.payer?.contact_token
          if (chosenCustomerContact == null && customerContactToken != null) {
            rolodex.getContact(customerContactToken)
                .toMaybe()
                .doOnSubscribe { busy.accept(true) }
                .doAfterTerminate { busy.accept(false) }
          } else {
            Maybe.empty()
          }
        }
        .subscribeWith(scope) {
          // A failed lookup leaves chosenCustomerContact null.
          if (it is SuccessOrFailure.HandleSuccess) {
            chosenCustomerContact = it.response.contact
          }
        }
    analytics.logEvent(WidgetAnalyticsEvent)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      // A saved bundle replaces the working invoice, recurrence rule and service date set up in
      // onEnterScope.
      workingInvoiceEditor.restoreFromBundle(savedInstanceState, editInvoiceContext)
      workingRecurrenceRuleEditor.restoreFromBundle(savedInstanceState)
      workingRelativeServiceDateEditor.restoreFromBundle(savedInstanceState)

      // This key must match the one written in onSave.
      if (savedInstanceState.containsKey("ConfirmationScreenData")) {
        confirmationScreenData.accept(savedInstanceState.getParcelable("ConfirmationScreenData"))
      }
    }
  }

  override fun onSave(outState: Bundle) {
    workingInvoiceEditor.writeInvoiceToBundle(outState)
    workingRecurrenceRuleEditor.writeRuleToBundle(outState)
    workingRelativeServiceDateEditor.writeToBundle(outState)

    // The key is written only when the relay holds a value, so onLoad checks for it before
    // reading.
    if (confirmationScreenData.hasValue()) {
      outState.putParcelable("ConfirmationScreenData", confirmationScreenData.value)
    }
  }

  override fun onExitScope() {
    disposables.clear()
  }

  /**
   * combineLatest emits nothing until every source has emitted at least once, then re-emits on any
   * change. The banner value is dropped and only triggers a rebuild. bankOnFileInstrumentToken is
   * read each time the map runs but is not a source, so setting it alone never causes a new
   * emission.
   */
  override fun editInvoice1ScreenData(): Observable<EditInvoice1ScreenData> {
    return Observables.combineLatest(
            workingInvoiceEditor.workingInvoice(),
            workingRecurrenceRuleEditor.rule(),
            workingRelativeServiceDateEditor.serviceDate(),
            busy,
            instruments(),
            invoicesSubscriptionManager.subscriptionState(),
            editInvoiceBannerManager.updates().asObservable()
        )
        .map { (
                invoice,
                rule,
                relativeServiceDate,
                isBusy,
                instruments,
                subscription,
                _) ->
          editInvoice1ScreenDataFactory.create(
              invoice,
              rule.valueOrNull,
              relativeServiceDate.valueOrNull,
              editInvoiceContext,
              isBusy,
              inCheckout,
              instruments,
              bankOnFileInstrumentToken,
              subscription
          )
        }
  }

}
