package com.squareup.invoices.editv2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.SingleIn
import com.squareup.features.invoices.shared.edit.workflow.InvoiceShareLinkMessageFactory
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceRemindersInfoFactory
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.InvoiceCountryFeatureSupport
import com.squareup.invoices.InvoiceUrlHelper
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreenDataFactory
import com.squareup.invoices.editv2.delivery.InvoiceDeliveryMethodV2PropsFactory
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData
import com.squareup.invoices.editv2.firstscreen.EditInvoiceBannerManager
import com.squareup.invoices.editv2.instruments.EditInvoiceInstrumentsStore
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialogData
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.editv2.secondscreen.EditInvoice2ScreenData
import com.squareup.invoices.editv2.service.EditInvoiceV2ServiceHelper
import com.squareup.invoices.editv2.service.InvoicePreparer
import com.squareup.invoices.editv2.validation.InvoiceValidator
import com.squareup.invoices.keypad.InvoiceKeypadRunner
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner
import com.squareup.invoices.workflow.edit.datepicker.InvoiceChooseDatePropsFactory
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceFileValidator
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleInputFactory
import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargeOutputHandler
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.payment.Transaction
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.time.CurrentTime
import com.squareup.ui.buyer.BuyerFlowStarter
import com.squareup.ui.crm.eventnotifiers.AddCardOnFileForEditInvoiceCallback
import com.squareup.url.InvoiceShareUrlLauncher
import com.squareup.util.Res
import com.squareup.x2.MaybeX2SellerScreenRunner
import flow.Flow
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.bundler.Bundler

/**
 * Handles all interactions for the EditInvoiceScopeV2. Manages both screens and their data
 * within the scope.
 */
@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 @Inject constructor(
  private val editInvoice1ScreenDataFactory: EditInvoice1ScreenData.Factory,
  private val editInvoice2ScreenDataFactory: EditInvoice2ScreenData.Factory,
  private val editInvoiceOverflowDialogDataFactory: EditInvoiceOverflowDialogData.Factory,
  private val setupGuideDialogScreenDataFactory: SetupPaymentsDialog.ScreenData.Factory,
  internal val workingInvoiceEditor: WorkingInvoiceEditor,
  private val workingOrderEditor: WorkingOrderEditor,
  private val flow: Flow,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner,
  private val workingRecurrenceRuleEditor: WorkingRecurrenceRuleEditor,
  private val editInvoiceV2ServiceHelper: EditInvoiceV2ServiceHelper,
  private val confirmationScreenDataFactory: EditInvoiceV2ConfirmationScreenDataFactory,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val invoicePreparer: InvoicePreparer,
  internal val instrumentsStore: EditInvoiceInstrumentsStore,
  private val res: Res,
  private val currentTime: CurrentTime,
  private val currencyCode: CurrencyCode,
  private val shareLinkMessageFactory: InvoiceShareLinkMessageFactory,
  private val invoiceFileValidator: InvoiceFileValidator,
  private val keypadRunner: InvoiceKeypadRunner,
  private val attachmentHelper: AttachmentHelper,
  private val chooseDatePropsFactory: InvoiceChooseDatePropsFactory,
  private val reminderInfoFactory: InvoiceRemindersInfoFactory,
  private val invoiceUrlHelper: InvoiceUrlHelper,
  private val invoiceShareUrlLauncher: InvoiceShareUrlLauncher,
  private val invoiceValidator: InvoiceValidator,
  private val analytics: Analytics,
  private val onboardingDiverter: OnboardingDiverter,
  private val accountStatusSettings: AccountStatusSettings,
  private val features: Features,
  private val transaction: Transaction,
  private val buyerFlowStarter: BuyerFlowStarter,
  private val paymentScheduleInputFactory: EditPaymentScheduleInputFactory,
  private val addCardOnFileForEditInvoiceCallback: AddCardOnFileForEditInvoiceCallback,
  private val rolodex: RolodexServiceHelper,
  private val editServiceChargeOutputHandler: EditServiceChargeOutputHandler,
  private val deliveryMethodPropsFactory: InvoiceDeliveryMethodV2PropsFactory,
  private val invoicesSubscriptionManager: InvoicesSubscriptionManager,
  private val workingRelativeServiceDateEditor: WorkingRelativeServiceDateEditor,
  private val editInvoiceBannerManager: EditInvoiceBannerManager,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  internal val countryFeatureSupport: InvoiceCountryFeatureSupport,
) : Bundler,
  EditInvoice1Screen.Runner,
  EditInvoice2Screen.Runner,
  ItemSelectScreenRunner,
  EditInvoiceV2ConfirmationScreen.Runner,
  EditInvoiceOverflowDialog.Runner,
  SetupPaymentsDialog.Runner {

  // Stays null until assigned. Readers must treat null as "no value set", not as an empty token.
  internal var bankOnFileCustomerContactToken: String? = null
  private var bankOnFileInstrumentToken: String? = null

  // Null until a contact is assigned.
  internal var chosenCustomerContact: Contact? = null

  // Nullable with no initial value, so every read must handle the case where nothing has been
  // assigned.
  private var editInvoiceWorkflowRunner: EditInvoiceWorkflowRunner? = null

  // lateinit means reading this before it is assigned throws UninitializedPropertyAccessException,
  // so every path that reads it must run after the assignment.
  private lateinit var editInvoiceContext: EditInvoiceContext

  // Same lateinit rule as editInvoiceContext: assign it before any read, or the read throws.
  private lateinit var editInvoiceScopeV2: EditInvoiceScopeV2

  // Internal so code outside this class can add subscriptions here. Once this container is
  // disposed, anything added afterwards is disposed immediately instead of running.
  internal val disposables = CompositeDisposable()

  // Plain flag that starts false. Nothing in the type stops it from being set twice or never
  // cleared.
  private var inCheckout = false

  // Starts as false, so a subscriber always gets a value at once, even before anything is
  // accepted. A relay never errors or completes, so subscribers only stop when they dispose.
  private val busy = BehaviorRelay.createDefault(false)

  // Created without a default, so subscribers see nothing until the first value is accepted. After
  // that each new subscriber gets the latest value at once.
  private val confirmationScreenData: BehaviorRelay<EditInvoiceV2ConfirmationScreen.ScreenData> =
    BehaviorRelay.create()

  // No default value either: subscribers wait for the first accept, then get the latest value
  // replayed.
  private val setupGuideDialogScreenData: BehaviorRelay<SetupPaymentsDialog.ScreenData> =
    BehaviorRelay.create()

}
