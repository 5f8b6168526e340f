/*
 * Coordinates the multi-step estimate editor inside its Mortar scope: it seeds
 * WorkingEstimateEditor on entry, then feeds every change of the working estimate and the busy
 * flag to the workflow runner for whichever of the three editor screens is current. Outputs from
 * the workflow become editor updates, navigation, validation checks or server calls. Screens
 * rendered by the workflow are pushed straight onto the Flow backstack, while item, keypad, CRM,
 * dialog and confirmation screens are set directly. Server calls read the first Present estimate,
 * raise busy while in flight, and write the returned estimate back on success. They publish their
 * result through BehaviorRelays that the confirmation and setup-payments screens read.
 */
package com.squareup.estimates.edit

import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.configure.item.ConfigureItemPriceScreen
import com.squareup.configure.item.InvoiceConfigureItemDetailScreen
import com.squareup.configure.item.WorkingDiscount
import com.squareup.configure.item.WorkingItem
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.goBackFrom
import com.squareup.container.goBackWhile
import com.squareup.container.pushStack
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.container.goBackPastWorkflow
import com.squareup.crm.customers.search.legacy.ChooseCustomerOutput
import com.squareup.dagger.SingleIn
import com.squareup.estimates.edit.overflow.EditEstimateOverflowDialog
import com.squareup.estimates.edit.overflow.EditEstimateOverflowDialogData
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditEstimateUI.ShowScreen
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditEstimateUI.ShowScreen.ShowScreen1
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditEstimateUI.ShowScreen.ShowScreen2
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Props.EditEstimateUI.ShowScreen.ShowScreen3
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen3Output
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.invoices.InvoiceUrlHelper
import com.squareup.invoices.analytics.CloseEstimateCreationSheet
import com.squareup.invoices.analytics.EstimatesAddRecipient
import com.squareup.invoices.analytics.EstimatesCopyShareLink
import com.squareup.invoices.analytics.EstimatesPromptIDVTapLater
import com.squareup.invoices.analytics.EstimatesPromptIDVTapSetupPayments
import com.squareup.invoices.analytics.EstimatesTapBackStep
import com.squareup.invoices.analytics.EstimatesTapNextStep
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.SendEstimate
import com.squareup.invoices.edit.items.ItemSelectScreen
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.estimates.ClientEstimateServiceHelper
import com.squareup.invoices.estimates.EstimateConfirmationScreen
import com.squareup.invoices.estimates.EstimatePreparer
import com.squareup.invoices.estimates.EstimatesAnalyticsEvent
import com.squareup.invoices.estimates.EstimatesLoaderRefreshRequester
import com.squareup.invoices.estimates.analytics.SetupPaymentDialogLaterTapped
import com.squareup.invoices.estimates.analytics.SetupPaymentDialogSetupPaymentTapped
import com.squareup.invoices.estimates.defaults.EstimateDefaultsCache
import com.squareup.invoices.estimates.history.EstimateHistoryScreen
import com.squareup.invoices.keypad.InvoiceKeypadRunner
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.invoices.workflow.edit.AdditionalRecipientsResult
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.invoices.workflow.edit.UploadValidationInfo
import com.squareup.invoices.workflow.edit.fileattachments.FileValidationResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceFileValidator
import com.squareup.invoices.workflow.edit.fileattachments.getTotalSizeBytesUploaded
import com.squareup.invoices.workflow.edit.fileattachments.toFileDisplayName
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.mortar.subscribeWith
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.onboarding.OnboardingStarter
import com.squareup.orderentry.KeypadEntryScreen
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.estimate.DeliverEstimateResponse
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.SaveDraftEstimateResponse
import com.squareup.protos.client.invoice.getDefault
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.ui.crm.edit.EditCustomerOutput
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.url.InvoiceShareUrlLauncher
import com.squareup.url.UrlType
import com.squareup.util.Res
import com.squareup.util.addTo
import com.squareup.util.exhaustive
import com.squareup.util.Optional
import com.squareup.util.rx2.Observables
import com.squareup.widgets.warning.WarningStrings
import flow.Direction
import flow.Flow
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.MortarScope
import mortar.bundler.Bundler

/**
 * One instance per EditEstimateV2Scope. It also acts as the runner for the overflow dialog,
 * confirmation screen, setup-payments dialog and item selection, so those screens share its relays
 * and working estimate. As a Bundler, it writes the working estimate into the saved state and
 * reads it back.
 */
@SingleIn(EditEstimateV2Scope::class)
class EditEstimateV2ScopeRunner
/**
 * All collaborators are injected; nothing here is usable until onEnterScope has filled the
 * lateinit fields below.
 */
@Inject
internal constructor(
  private val flow: Flow,
  private val estimateServiceHelper: ClientEstimateServiceHelper,
  private val estimatePreparer: EstimatePreparer,
  private val estimateDefaultsCache: EstimateDefaultsCache,
  private val invoiceUnitCache: InvoiceUnitCache,
  val workingEstimateEditor: WorkingEstimateEditor,
  private val workingOrderEditor: WorkingOrderEditor,
  private val estimateValidator: EstimateValidator,
  private val editEstimateOverflowDialogDataFactory: EditEstimateOverflowDialogData.Factory,
  private val confirmationScreenDataFactory: EstimateConfirmationScreen.ScreenData.Factory,
  private val setupPaymentsDialogScreenDataFactory: SetupPaymentsDialog.ScreenData.Factory,
  private val keypadRunner: InvoiceKeypadRunner,
  private val invoiceFileValidator: InvoiceFileValidator,
  private val attachmentHelper: AttachmentHelper,
  private val invoiceUrlHelper: InvoiceUrlHelper,
  private val invoiceShareUrlLauncher: InvoiceShareUrlLauncher,
  private val estimatesLoaderRefreshRequester: EstimatesLoaderRefreshRequester,
  private val estimateChooseDatePropsFactory: EstimateChooseDatePropsFactory,
  private val estimateShareLinkMessageFactory: EstimateShareLinkMessageFactory,
  private val onboardingDiverter: OnboardingDiverter,
  private val accountStatusSettings: AccountStatusSettings,
  private val failureMessageFactory: FailureMessageFactory,
  private val res: Res,
  private val analytics: Analytics,
  private val features: Features,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  private val estimateAddVariableServiceChargeNotifier: EstimateAddVariableServiceChargeNotifier,
) : Bundler,
  EditEstimateOverflowDialog.Runner,
  EstimateConfirmationScreen.Runner,
  SetupPaymentsDialog.Runner,
  ItemSelectScreenRunner {

  // Holds subscriptions that are not tied to the scope through subscribeWith: the editor-to-screen
  // pipeline and the one-shot reads and server calls. onExitScope clears them.
  private val disposables = CompositeDisposable()
  // Starts as false so the combineLatest in onEnterScope emits as soon as the first working
  // estimate arrives. showProgress sets it to true and back to false.
  private val busy: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  // Has no initial value; each caller accepts a fresh result just before setting
  // EstimateConfirmationScreen, so the screen reads the latest outcome.
  private val confirmationScreenData = BehaviorRelay.create<EstimateConfirmationScreen.ScreenData>()
  // Filled by showSetupPaymentsPrompt right before SetupPaymentsDialog is shown.
  private val setupPaymentsDialogScreenData =
    BehaviorRelay.create<SetupPaymentsDialog.ScreenData>()
  // Copied from the scope key in onEnterScope; any use before that throws
  // UninitializedPropertyAccessException.
  private lateinit var editEstimateContext: EditEstimateContext
  // Caches the latest (editor state, busy) pair so goToScreen1/2/3 can restart a screen with
  // current data without rebuilding the combined stream.
  private val editEstimateUIData = BehaviorRelay.create<Pair<EditorState, Boolean>>()
  // Looked up from the Mortar scope in onEnterScope.
  private lateinit var editEstimateWorkflowRunner: EditEstimateWorkflowRunner
  private lateinit var editEstimateV2Scope: EditEstimateV2Scope
  // Chooses which startScreen call the combined editor/busy subscription makes; changed only by
  // goToScreen1, goToScreen2 and goToScreen3.
  private var currentScreen: ShowScreen = ShowScreen1

  // Order matters: the context must be read before editor init, and the workflow runner must be
  // resolved before the editor/busy subscription, which calls it on every emission.
  override fun onEnterScope(scope: MortarScope) {
    editEstimateV2Scope = RegisterTreeKey.get(scope)
    editEstimateContext = editEstimateV2Scope.editEstimateContext

    // Lazily set the editor defaults.
    if (editEstimateContext == EditEstimateContext.NewEstimate) {
      // A new estimate waits for the first value of both the estimate defaults and the invoice
      // templates. The default template is wrapped in Optional because the stream cannot carry
      // null. firstOrError means init runs once, with the first combined pair only.
      Observables.combineLatest(
          estimateDefaultsCache.estimateDefaults(),
          invoiceUnitCache.invoiceTemplates().map { Optional.ofNullable(it.getDefault()) }
        )
        .firstOrError()
        .subscribeWith(scope) { (defaults, template) ->
          workingEstimateEditor.init(editEstimateContext, defaults, template.valueOrNull)
        }
    } else if (editEstimateContext is EditEstimateContext.EditEstimate) {
      // Existing estimates are initialised from the context alone, without defaults; any other
      // context skips init here.
      workingEstimateEditor.init(editEstimateContext)
    }

    // The runner is registered in the scope under its class name, which must match the name used
    // when it was registered.
    editEstimateWorkflowRunner = getWorkflowRunner(scope, EditEstimateWorkflowRunner::class.java.name)

    // Every set of screens the workflow renders goes straight onto the Flow backstack.
    editEstimateWorkflowRunner.onUpdateScreens()
      .subscribeWith(scope) {
        flow.pushStack(it)
      }

    // Each output is handled first and navigation comes after, so editor updates from recipients,
    // details or attachments are applied before returning to screen 1.
    editEstimateWorkflowRunner.onResult()
      .subscribeWith(scope) {
        when(it) {
          is EditEstimateWorkflow.Output.Screen1 -> handleScreen1Output(it.value)
          is EditEstimateWorkflow.Output.RecipientsResult -> handleAddRecipients(it.additionalRecipientsResult)
          is EditEstimateWorkflow.Output.DetailsResult -> handleEstimateDetailsResult(it.editInvoiceDetailsResult)
          is EditEstimateWorkflow.Output.AttachmentResult -> handleAttachmentResult(it.invoiceAttachmentResult)
          is EditEstimateWorkflow.Output.Screen2 -> handleScreen2Output(it.value)
          is EditEstimateWorkflow.Output.Screen3 -> handleScreen3Output(it.value)
        }.exhaustive
        // Only results from the recipients, details and attachment child workflows cause
        // navigation here; screen outputs navigate inside their own handlers.
        goBackToEditEstimateScreen(it)
      }

    // Any change to the working estimate or the busy flag restarts the current screen with the new
    // pair. Tied to disposables rather than the scope, so onExitScope is what ends it.
    Observables.combineLatest(
      workingEstimateEditor.workingEstimate(),
      busy,
    )
      .subscribe { (state, isBusy) ->
        editEstimateUIData.accept(state to isBusy)

        // Example: while currentScreen is ShowScreen2, a save sets busy to true; screen 2 restarts
        // with the same state and busy = true, and again with false once the save succeeds.
        when (currentScreen) {
          is ShowScreen1 ->
            editEstimateWorkflowRunner.startScreen1(
              editorState = state,
              editEstimateContext = editEstimateContext,
              busy = isBusy
            )
          ShowScreen2 ->
            editEstimateWorkflowRunner.startScreen2(
              editorState = state,
              editEstimateContext = editEstimateContext,
              busy = isBusy
            )
          ShowScreen3 ->
            editEstimateWorkflowRunner.startScreen3(
              editorState = state,
              editEstimateContext = editEstimateContext,
              busy = isBusy
            )
        }
      }
      .addTo(disposables)

    // Results from the keypad opened by the item-select and discount paths end up in the order.
    keypadRunner
      .events()
      .subscribeWith(scope) {
        when (it) {
          // Closing the keypad adds nothing but still falls through to the navigation below.
          InvoiceKeypadRunner.Event.CloseKeypad -> Unit
          is InvoiceKeypadRunner.Event.ItemPriceEntered -> workingOrderEditor.addItemToCart(it.item)
          is InvoiceKeypadRunner.Event.DiscountAmountEntered -> workingOrderEditor.addDiscountToCart(it.discount)
        }
        // For every keypad event, screens above the workflow (keypad, item select) are popped to
        // return to the editor.
        goBackToEditEstimateWorkflow()
      }

    // Logged once each time the scope is entered.
    analytics.logEvent(V2WidgetAnalyticsEvent.OldWidgets)
  }

  // Needs editEstimateContext, so onEnterScope must already have run. A null bundle, as on a fresh
  // start, leaves the editor as onEnterScope set it up.
  override fun onLoad(savedInstanceState: Bundle?) {
    savedInstanceState?.let {
      workingEstimateEditor.restoreFromBundle(it, editEstimateContext)
    }
  }

  // Subscriptions made with subscribeWith(scope) end with the scope itself; only the ones
  // collected in disposables need clearing here.
  override fun onExitScope() {
    disposables.clear()
  }

  // Identifies this Bundler's saved state inside the scope, so it must stay the same between
  // saving and restoring.
  override fun getMortarBundleKey(): String = "EditEstimateV2ScopeRunner"

  // Writes the whole working estimate so onLoad can restore it after process death.
  override fun onSave(outState: Bundle) {
    workingEstimateEditor.writeEstimateToBundle(outState)
  }

  // Only simple, attachment and line-item events are handled; any other event kind is ignored.
  override fun onEvent(event: InvoiceSectionViewEvent) {
    when (event) {
      is InvoiceSectionViewEvent.Simple -> handleSimpleEvent(event)
      is InvoiceSectionViewEvent.AttachmentClicked -> handleAttachmentRowClicked(event)
      is InvoiceSectionViewEvent.LineItemClicked -> handleLineItemClicked(event)
      else -> Unit
    }
  }

  // region Item Select Screen
  override fun startEditingItemVariablePrice(workingItem: WorkingItem, parentPath: RegisterTreeKey) {
    // The keypad is configured with the item and the "add" label before KeypadEntryScreen is
    // shown, because that screen reads its setup from keypadRunner.
    keypadRunner.setupToEditItemVariablePrice(
      workingItem,
      res.getString(com.squareup.configure.item.R.string.add)
    )
    flow.set(KeypadEntryScreen(editEstimateV2Scope))
  }

  override fun startEditingItemWithModifiers(
    workingItem: WorkingItem,
    showPriceScreenFirst: Boolean,
    parentPath: RegisterTreeKey
  ) {
    // The keypad runner gets the item first; the calculated key then builds on the current
    // history.
    keypadRunner.setupToEditItem(workingItem)
    // The detail screen is pushed on top of the current history. When showPriceScreenFirst is
    // true, the price screen is pushed above it, so the price is entered first and Back lands on
    // the details.
    flow.set(
      CalculatedKey {
        val detailScreen = InvoiceConfigureItemDetailScreen(parentPath, workingItem)
        val builder = it.buildUpon().push(detailScreen)
        if (showPriceScreenFirst) {
          builder.push(ConfigureItemPriceScreen(detailScreen.parentKey))
        }

        Command.setHistory(
          builder.build(),
          Direction.FORWARD
        )
      }
    )
  }

  // pos is the index of the line item in the working order; the detail screen edits that existing
  // entry.
  override fun startEditingOrder(pos: Int) {
    flow.set(InvoiceConfigureItemDetailScreen(editEstimateV2Scope, pos))
  }

  override fun startEditingDiscount(
    workingDiscount: WorkingDiscount,
    info: KeypadEntryScreen.KeypadInfo,
    parentPath: RegisterTreeKey
  ) {
    // Same pattern as variable prices: set up the keypad, then show it.
    keypadRunner.setupToEditDiscount(workingDiscount, info)
    flow.set(KeypadEntryScreen(editEstimateV2Scope))
  }

  // Leaving item select pops every non-workflow screen rather than only item select.
  override fun goBackFromItemSelect() {
    goBackToEditEstimateWorkflow()
  }

  // A working item returns straight to item select. Otherwise the first order snapshot decides: a
  // pending uninteresting item sends the user back to item select and is popped from the order;
  // with none, the flow leaves item select for the editor.
  internal fun cancelConfigureItemCard(isWorkingItem: Boolean) {
    if (isWorkingItem) {
      flow.set(ItemSelectScreen(editEstimateV2Scope))
    } else {
      workingOrderEditor.workingOrder().firstOrError()
          .subscribe { order ->
            if (order.peekUninterestingItem() != null) {
              flow.set(ItemSelectScreen(editEstimateV2Scope))
              workingOrderEditor.popUninterestingItem()
            } else {
              goBackFromItemSelect()
            }
          }
          .addTo(disposables)
    }
  }
  // endregion

  // region Overflow Dialog
  override fun goBackFromOverflowDialog() = flow.goBackFrom(EditEstimateOverflowDialog::class.java)

  // The factory builds the dialog data from the edit context; each call returns a new observable.
  override fun overflowDialogScreenData(): Observable<EditEstimateOverflowDialogData> {
    return editEstimateOverflowDialogDataFactory.create(editEstimateContext)
  }

  // The dialog's actions return through onEvent as overflow event keys.
  fun showOverflowDialog() {
    flow.set(EditEstimateOverflowDialog(editEstimateV2Scope))
  }
  // endregion

  override fun confirmationScreenData(): Observable<EstimateConfirmationScreen.ScreenData> {
    return confirmationScreenData
  }

  // On success, the estimates list is asked to refresh and the history is replaced by the estimate
  // history screen, which leaves the editor. On failure, only the confirmation screen is popped,
  // so the user is back in the editor with their edits.
  override fun goBackFromConfirmationScreen(
    isSuccessful: Boolean, returnTarget: EstimateConfirmationScreen.ReturnTarget
  ) {
    if (isSuccessful) {
      estimatesLoaderRefreshRequester.requestRefresh()
      flow.set(EstimateHistoryScreen)
    } else {
      flow.goBackFrom(EstimateConfirmationScreen::class.java)
    }
  }

  // Uses the first Present estimate. The server id builds the URL, and both server and client ids
  // go into the analytics event.
  override fun copyLink() {
    withCurrentEstimate {
      invoiceUrlHelper.copyUrlToClipboard(
        it.id_pair.server_id,
        UrlType.ESTIMATE
      )
      val event = EstimatesCopyShareLink(it.id_pair.server_id, it.id_pair.client_id)
      analytics.logEvent(event)
      invoicesCdpLogger.logInvoicesClickEvent(event)
    }
  }

  // Shares the estimate URL for the current estimate, passing its id pair and the payer's buyer
  // email.
  override fun shareUrl() {
    withCurrentEstimate {
      invoiceShareUrlLauncher.shareUrl(
        it.id_pair,
        it.payer.buyer_email, UrlType.ESTIMATE
      )
    }
  }

  override fun setupPaymentsDialogScreenData(): Observable<SetupPaymentsDialog.ScreenData> {
    return setupPaymentsDialogScreenData
  }

  // SEND comes from the prompt shown while delivering, and any other key from the prompt shown
  // after a saved draft.
  override fun onSetupPaymentsDialogPrimaryClicked(key: Any) {
    when (key) {
      SetupPaymentsDialogKey.SEND -> {
        analytics.logEvent(SetupPaymentDialogSetupPaymentTapped("Send Estimate"))
        val logPrompt = EstimatesPromptIDVTapSetupPayments("Send Estimate")
        analytics.logEvent(logPrompt)
        invoicesCdpLogger.logInvoicesClickEvent(logPrompt)
        // Save the estimate first; only divert to onboarding once the save succeeded.
        saveEstimate().subscribe {
          // If the save fails, the user sees the failure on the confirmation screen and is not
          // diverted to onboarding.
          when (it) {
            is SuccessOrFailure.HandleSuccess -> {
              onboardingDiverter.maybeDivertToOnboarding(OnboardingStarter.ActivationLaunchMode.RESTART)
            }
            else -> {
              confirmationScreenData.accept(
                confirmationScreenDataFactory.createForEdit(
                  it,
                  editEstimateContext
                )
              )
              flow.set(EstimateConfirmationScreen(editEstimateV2Scope))
            }
          }
        }
          .addTo(disposables)
      }
      else -> {
        // The non-SEND path covers the SAVE prompt. saveDraft shows that prompt only after a
        // successful save, so diverting needs no further save.
        analytics.logEvent(SetupPaymentDialogSetupPaymentTapped("Save Estimate"))
        val logPrompt = EstimatesPromptIDVTapSetupPayments("Save Estimate")
        analytics.logEvent(logPrompt)
        invoicesCdpLogger.logInvoicesClickEvent(logPrompt)
        onboardingDiverter.maybeDivertToOnboarding(OnboardingStarter.ActivationLaunchMode.RESTART)
      }
    }
  }

  // The secondary button means "later". SEND delivers the estimate anyway with sendUpdates = true,
  // SAVE shows the draft-saved confirmation because the save already succeeded, and other keys do
  // nothing.
  override fun onSetupPaymentsDialogSecondaryClicked(key: Any) = when (key) {
    SetupPaymentsDialogKey.SEND -> {
      analytics.logEvent(SetupPaymentDialogLaterTapped("Send Estimate"))
      val logPrompt = EstimatesPromptIDVTapLater("Send Estimate")
      analytics.logEvent(logPrompt)
      invoicesCdpLogger.logInvoicesClickEvent(logPrompt)
      forceDeliverEstimate(true)
    }
    SetupPaymentsDialogKey.SAVE -> {
      analytics.logEvent(SetupPaymentDialogLaterTapped("Save Estimate"))
      val logPrompt = EstimatesPromptIDVTapLater("Save Estimate")
      analytics.logEvent(logPrompt)
      invoicesCdpLogger.logInvoicesClickEvent(logPrompt)
      confirmationScreenData.accept(confirmationScreenDataFactory.createSaveDraftSuccess())
      flow.set(EstimateConfirmationScreen(editEstimateV2Scope))
    }
    else -> Unit
  }

  // Pops only the setup-payments dialog.
  override fun goBackFromSetupPaymentsDialog() = flow.goBackFrom(SetupPaymentsDialog::class.java)

  // Used after the keypad, item select and variable service charges. Every screen above the
  // nearest workflow key is popped; if a workflow screen is already on top, nothing changes.
  private fun goBackToEditEstimateWorkflow() {
    // Pop screens until a workflow screen is on top again.
    flow.goBackWhile { it !is WorkflowTreeKey }
  }

  // Results of the recipients, details and attachment child workflows always return to screen 1,
  // whatever screen started them.
  private fun goBackToEditEstimateScreen(result: EditEstimateWorkflow.Output) {
    when (result) {
      is EditEstimateWorkflow.Output.RecipientsResult,
      is EditEstimateWorkflow.Output.DetailsResult,
      is EditEstimateWorkflow.Output.AttachmentResult -> {
        goToScreen1()
      }
      is EditEstimateWorkflow.Output.Screen1 -> {
        return
      }
      is EditEstimateWorkflow.Output.Screen2 -> {
        return
      }
      is EditEstimateWorkflow.Output.Screen3 -> {
        return
      }
    }.exhaustive
  }

  // currentScreen changes only when the cached pair arrives. Until editEstimateUIData has a value,
  // combined updates keep restarting the previous screen.
  private fun goToScreen1() {
    editEstimateUIData
      .firstOrError()
      .subscribe { (state, busy) ->
        currentScreen = ShowScreen1
        editEstimateWorkflowRunner.startScreen1(
          editorState = state,
          editEstimateContext = editEstimateContext,
          busy = busy
        )
      }
      .addTo(disposables)
  }

  // currentScreen switches at once, so later editor updates already restart screen 2; the cached
  // pair then starts it with the current state.
  private fun goToScreen2() {
    currentScreen = ShowScreen2
    editEstimateUIData
      .firstOrError()
      .subscribe { (state, busy) ->
        editEstimateWorkflowRunner.startScreen2(
          editorState = state,
          editEstimateContext = editEstimateContext,
          busy = busy
        )
      }
      .addTo(disposables)
  }

  // Same as goToScreen2, but for the preview and send screen.
  private fun goToScreen3() {
    currentScreen = ShowScreen3
    editEstimateUIData
      .firstOrError()
      .subscribe { (state, busy) ->
        editEstimateWorkflowRunner.startScreen3(
          editorState = state,
          editEstimateContext = editEstimateContext,
          busy = busy
        )
      }
      .addTo(disposables)
  }

  // Handles everything the details screen can emit; exhaustive forces a branch for each output.
  private fun handleScreen1Output(output: Screen1Output) {
    when (output) {
      is Screen1Output.EstimateUpdated -> {
        // The edited estimate goes back into the editor, which re-emits it and so restarts screen
        // 1 through the combined subscription.
        workingEstimateEditor.set(output.estimate, editEstimateContext)
      }
      Screen1Output.GoToNextScreen -> {
        // The packages-editing feature decides whether the packages screen sits between details
        // and preview. With it off, Next goes straight to preview.
        if (features.isEnabled(Features.Feature.INVOICES_ESTIMATES_PACKAGES_EDITING)) {
          analytics.logEvent(TapNextStepEvent.TapToPackages)
          val isCreatingNew = !editEstimateContext.isNew
          val event = EstimatesTapNextStep(isCreatingNew, "packages")
          analytics.logEvent(event)
          invoicesCdpLogger.logInvoicesClickEvent(event)
          // Moves on only once the customer check passes.
          goToEditEstimate2Screen()
        } else {
          analytics.logEvent(TapNextStepEvent.TapToPreviewAndSendEvent)
          val isCreatingNew = !editEstimateContext.isNew
          val event = EstimatesTapNextStep(isCreatingNew, "preview & send")
          analytics.logEvent(event)
          invoicesCdpLogger.logInvoicesClickEvent(event)

          // The whole estimate is validated before preview is shown.
          goToEditEstimate3Screen()
        }
      }
      Screen1Output.ShowOverflow -> {
        showOverflowDialog()
      }
      is Screen1Output.SectionViewEvent -> {
        onEvent(output.event)
      }
      is Screen1Output.CustomerSelected -> {
        handleCustomerSelected(output.result)
      }
      is Screen1Output.CustomerCreatedFromDraft -> {
        handleCustomerCreatedFromDraft(output.result)
      }
      // Leaves the whole editor workflow without saving.
      Screen1Output.Close -> {
        val isCreatingNew = !editEstimateContext.isNew
        val sheetEvent = CloseEstimateCreationSheet(isCreatingNew)
        analytics.logEvent(sheetEvent)
        invoicesCdpLogger.logInvoicesClickEvent(sheetEvent)
        // Pops everything down to and including the workflow registered under this name.
        goBackPastWorkflow(flow, EditEstimateWorkflowRunner.NAME)
      }
    }.exhaustive
  }

  // Handles outputs of the packages screen, which is reached only when the packages feature is on.
  private fun handleScreen2Output(output: Screen2Output) {
    when (output) {
      is Screen2Output.EstimateUpdated -> {
        workingEstimateEditor.set(output.estimate, editEstimateContext)
      }
      Screen2Output.GoToNextScreen -> {
        analytics.logEvent(TapNextStepEvent.TapToPreviewAndSendEvent)
        val isCreatingNew = !editEstimateContext.isNew
        val event = EstimatesTapNextStep(isCreatingNew, "preview & send")
        analytics.logEvent(event)
        invoicesCdpLogger.logInvoicesClickEvent(event)
        goToEditEstimate3Screen()
      }
      Screen2Output.GoBackToLastScreen -> {
        analytics.logEvent(TapBackAStep.TapBackToDetails)
        val isCreatingNew = !editEstimateContext.isNew
        val event = EstimatesTapBackStep(isCreatingNew, "details")
        analytics.logEvent(event)
        invoicesCdpLogger.logInvoicesClickEvent(event)
        // Going back to details needs no validation.
        goToScreen1()
      }
      Screen2Output.ShowOverflow -> {
        showOverflowDialog()
      }
      is Screen2Output.SectionViewEvent -> {
        onEvent(output.event)
      }
      // Opens the same item select screen as the add-item row on screen 1.
      Screen2Output.AddLineItem -> {
        addLineItem()
      }
      is Screen2Output.EditLineItem -> {
        // The index from screen 2 selects which order entry to edit.
        startEditingOrder(output.index)
      }
    }.exhaustive
  }

  // Handles outputs of the preview and send screen.
  private fun handleScreen3Output(output: Screen3Output) {
    when (output) {
      is Screen3Output.EstimateUpdated -> {
        workingEstimateEditor.set(output.estimate, editEstimateContext)
      }
      Screen3Output.ShowOverflow -> {
        showOverflowDialog()
      }
      is Screen3Output.Send -> {
        // sendUpdates goes through to the delivery call unchanged.
        deliverEstimate(output.sendUpdates)
      }
      Screen3Output.GoBackToLastScreen -> {
        // Back follows the same feature check as Next on screen 1, so it returns to whichever
        // screen led here.
        if (features.isEnabled(Features.Feature.INVOICES_ESTIMATES_PACKAGES_EDITING)) {
          analytics.logEvent(TapBackAStep.TapBackToPackages)
          val isCreatingNew = !editEstimateContext.isNew
          val event = EstimatesTapBackStep(isCreatingNew, "packages")
          analytics.logEvent(event)
          invoicesCdpLogger.logInvoicesClickEvent(event)
          goToScreen2()
        } else {
          analytics.logEvent(TapBackAStep.TapBackToDetails)
          val isCreatingNew = !editEstimateContext.isNew
          val event = EstimatesTapBackStep(isCreatingNew, "details")
          analytics.logEvent(event)
          invoicesCdpLogger.logInvoicesClickEvent(event)
          goToScreen1()
        }
      }
      is Screen3Output.SectionViewEvent -> {
        onEvent(output.event)
      }
    }.exhaustive
  }

  // Only the payer is checked here. An invalid customer shows a warning dialog over screen 1 and
  // the screen does not change.
  private fun goToEditEstimate2Screen() {
    // Validate the customer before moving on to the packages screen.
    filterPresent(workingEstimateEditor.workingEstimate())
      .firstOrError()
      .flatMap { estimateValidator.validateCustomer(it.payer) }
      .subscribe { result ->
        when (result) {
          is ValidationResult.Valid -> {
            goToScreen2()
          }
          is ValidationResult.InvalidWithMessage -> {
            // customer is not valid, show warning
            goToValidationErrorDialog(result)
          }
        }.exhaustive
      }
      .addTo(disposables)
  }

  // Checks the full estimate before preview; a failed check shows its message in a warning dialog
  // and stays on the current screen.
  private fun goToEditEstimate3Screen() {
    // Validate the whole estimate before moving on to the preview screen.
    filterPresent(workingEstimateEditor.workingEstimate())
      .firstOrError()
      .flatMap(estimateValidator::validate)
      .subscribe { result ->
        when (result) {
          is ValidationResult.Valid -> {
            goToScreen3()
          }
          is ValidationResult.InvalidWithMessage -> {
            // estimate is not valid, show warning
            goToValidationErrorDialog(result)
          }
        }.exhaustive
      }
      .addTo(disposables)
  }

  // Example: an account that cannot accept cards, sending a new estimate, gets the setup-payments
  // prompt and nothing is sent yet. The same account editing an estimate that is not a draft sends
  // it directly.
  private fun deliverEstimate(sendUpdates: Boolean) {
    analytics.logEvent(EstimatesAnalyticsEvent.Action.SendEstimate)
    analytics.logEvent(SendEstimate)
    invoicesCdpLogger.logInvoicesClickEvent(SendEstimate)
    if (shouldCompleteOnboardingSetUp() && !editEstimateContext.isEditingNonDraft) {
      showSetupPaymentsPrompt(
        setupPaymentsDialogScreenDataFactory.forSetupPaymentsPromptWhenSendingEstimate(
          SetupPaymentsDialogKey.SEND
        )
      )
      return
    }
    forceDeliverEstimate(sendUpdates)
  }

  // Simple events carry keys from either the first screen or the overflow dialog; keys of any
  // other type are ignored.
  private fun handleSimpleEvent(event: InvoiceSectionViewEvent.Simple) {
    when (val key = event.key) {
      is EditEstimate1ScreenData.EventKey -> {
        handleSimpleEventForFirstScreen(event.key)
      }
      is EditEstimateOverflowDialogData.EventKey -> {
        handleSimpleEventForOverflow(event.key)
      }
    }
  }

  // Each first-screen row maps to one action; unmatched keys fall through and do nothing.
  private fun handleSimpleEventForFirstScreen(key: Any) {
    when (key) {
      EditEstimate1ScreenData.EventKey.VIEW_CUSTOMER_ROW_CLICKED -> {
        viewCustomer()
      }
      EditEstimate1ScreenData.EventKey.ADDITIONAL_RECIPIENTS_CLICKED -> {
        addRecipients()
      }
      EditEstimate1ScreenData.EventKey.ADD_ITEM_CLICKED -> {
        addLineItem()
      }
      EditEstimate1ScreenData.EventKey.EDIT_ESTIMATE_DETAILS_CLICKED -> {
        editEstimateDetails()
      }
      EditEstimate1ScreenData.EventKey.ADD_ATTACHMENT_CLICKED -> {
        addAttachment()
      }
    }
  }

  // Only save and delete come from the overflow dialog; other keys are ignored.
  private fun handleSimpleEventForOverflow(key: Any) {
    when (key) {
      EditEstimateOverflowDialogData.EventKey.SAVE_AS_DRAFT -> saveDraft()
      EditEstimateOverflowDialogData.EventKey.DELETE_DRAFT -> deleteDraft()
      else -> Unit
    }
  }

  // Preconditions: the estimate needs a payer, and that payer must have a contact token. Otherwise
  // an IllegalStateException is thrown inside the subscription. Example: a payer typed in as a
  // draft customer without a token cannot be opened.
  private fun viewCustomer() {
    filterPresent(workingEstimateEditor.workingEstimate())
      .firstOrError()
      .subscribe { estimate ->
        if (estimate.payer != null && estimate.payer.contact_token == null) {
          throw IllegalStateException("Can't view a draft customer that's not on Rolodex yet")
        } else if (estimate.payer == null) {
          throw IllegalStateException(
            "Can't view a customer when there's no customer on the estimate"
          )
        }
        // The CRM flow gets a HoldsCustomer view of this estimate, so a customer changed there is
        // written back as the payer.
        flow.set(
          CrmScope.forInvoiceLikeInEditViewCustomer(
            editEstimateV2Scope,
            estimate.toHoldsCustomer(),
            true
          )
        )
      }
      .addTo(disposables)
  }

  // Only CustomerChosen updates the payer; a null or other result is ignored. A contact without a
  // token is logged as "No Contact Token".
  private fun handleCustomerSelected(result: ChooseCustomerOutput?) {
    if (result is ChooseCustomerOutput.CustomerChosen) {
      workingEstimateEditor.updatePayer(result.contact)

      val contactToken = result.contact.contact_token
      analytics.logEvent(
        AddCustomerToEstimateEvent(contactToken ?: "No Contact Token")
      )

      val isCreatingNew = !editEstimateContext.isNew
      val event = EstimatesAddRecipient(isCreatingNew, contactToken ?: "No Contact Token")
      analytics.logEvent(event)
      invoicesCdpLogger.logInvoicesClickEvent(event)
    }
  }

  // Only a saved customer replaces the payer; a null or cancelled result leaves it as it is.
  private fun handleCustomerCreatedFromDraft(result: EditCustomerOutput?) {
    if (result is EditCustomerOutput.EditCustomerSaved) {
      workingEstimateEditor.updatePayer(result.contact)
    }
  }

  // The recipients workflow starts with the estimate's current additional emails.
  private fun addRecipients() {
    filterPresent(workingEstimateEditor.workingEstimate())
      .firstOrError()
      .subscribe { estimate ->
        editEstimateWorkflowRunner.startAdditionalRecipients(estimate.additional_recipient_email)
      }
      .addTo(disposables)
  }

  // Only a Saved result replaces the recipients; its result then routes back to screen 1.
  private fun handleAddRecipients(result: AdditionalRecipientsResult) {
    if (result is AdditionalRecipientsResult.Saved) {
      workingEstimateEditor.updateRecipients(result.additionalRecipients)
    }
  }

  // Item select comes back through the ItemSelectScreenRunner methods above.
  private fun addLineItem() {
    flow.set(ItemSelectScreen(editEstimateV2Scope))
  }

  // Line-item events must carry the LINE_ITEM_CLICKED key; any other key fails the check with an
  // IllegalStateException.
  private fun handleLineItemClicked(event: InvoiceSectionViewEvent.LineItemClicked) {
    check(event.key === EditEstimate1ScreenData.EventKey.LINE_ITEM_CLICKED) {
      "Invalid line item clicked view event key."
    }
    startEditingOrder(event.index)
  }

  // Null name, number or description become empty strings for the details form.
  private fun editEstimateDetails() {
    filterPresent(workingEstimateEditor.workingEstimate())
      .firstOrError()
      .subscribe { estimate ->
        editEstimateWorkflowRunner.startEstimateDetails(
          EditInvoiceDetailsInfo(
            estimate.estimate_name ?: "",
            estimate.merchant_estimate_number ?: "",
            estimate.description ?: ""
          )
        )
      }
      .addTo(disposables)
  }

  // The form's id is the estimate number, its message the description and its title the estimate
  // name.
  private fun handleEstimateDetailsResult(result: EditInvoiceDetailsResult) {
    if (result is EditInvoiceDetailsResult.Saved) {
      workingEstimateEditor.updateId(result.invoiceDetailsInfo.id)
      workingEstimateEditor.updateDescription(result.invoiceDetailsInfo.message)
      workingEstimateEditor.updateTitle(result.invoiceDetailsInfo.title)
    }
  }

  // The current attachment count is validated before the picker opens. The estimate is paired with
  // the result so the next step does not read the editor again.
  private fun addAttachment() {
    filterPresent(workingEstimateEditor.workingEstimate())
      .firstOrError()
      .flatMap { estimate ->
        invoiceFileValidator
          .addAttachmentValidation(estimate.attachment.size)
          .map { it to estimate }
      }
      .subscribe { (result, estimate) ->
        maybeStartAttachmentWorkflow(result, estimate)
      }
      .addTo(disposables)
  }

  // The key is cast to the first-screen key type, so a key of another type throws
  // ClassCastException. Other keys of that type throw IllegalStateException.
  private fun handleAttachmentRowClicked(attachmentClicked: InvoiceSectionViewEvent.AttachmentClicked) {
    when (attachmentClicked.key as EditEstimate1ScreenData.EventKey) {
      EditEstimate1ScreenData.EventKey.ATTACHMENT_ROW_CLICKED -> {
        filterPresent(workingEstimateEditor.workingEstimate())
          .firstOrError()
          .subscribe { estimate ->
            val attachmentToken = attachmentClicked.attachmentToken
            // The clicked token must match an attachment on the current estimate; a missing one
            // throws.
            val metadata = estimate.attachment.firstOrNull {
              it.token == attachmentToken
            } ?: throw IllegalStateException("Could not find attachment")

            editEstimateWorkflowRunner.startAttachment(
              StartAttachmentInfo.Update(
                attachmentToken,
                metadata.toFileDisplayName(),
                metadata.extension,
                metadata.mime_type
              )
            )
          }
          .addTo(disposables)
      }
      else -> throw IllegalStateException("Invalid attachment clicked view event key.")
    }
  }

  // Success starts the upload flow and Failure shows its title and body in a warning dialog. Any
  // other result does nothing.
  private fun maybeStartAttachmentWorkflow(
    result: FileValidationResult,
    estimate: Estimate
  ) {
    // Success is compared by equality; Failure is matched by type because it carries its messages.
    if (result == FileValidationResult.Success) {
      startAttachmentWorkflow(estimate)
    } else if (result is FileValidationResult.Failure) {
      val strings = WarningStrings(result.errorTitle, result.errorBody)
      flow.set(
        WarningDialogScreen(
          strings,
          false,
          "file attachment count limit"
        )
      )
    }
  }

  // Pops back to the editor before notifying, so the service charge is added while the editor is
  // on top.
  override fun startAddVariableServiceCharge(serviceChargeId: String) {
    goBackToEditEstimateWorkflow()
    estimateAddVariableServiceChargeNotifier.addVariableServiceCharge(serviceChargeId)
  }

  // Shows the generic error title with the variable service charge warning message.
  override fun showVariableSurchargeWarningDialog() {
    flow.set(
      WarningDialogScreen(
        WarningStrings(
          res.getString(com.squareup.common.strings.R.string.error_default),
          res.getString(
            com.squareup.estimates.edit.impl.R.string.estimate_variable_service_charge_warning_message
          )
        )
      )
    )
  }

  // Builds dialog text from a failed draft save, with the default error string as fallback and the
  // response status as the message parts.
  private fun SuccessOrFailure.ShowFailure<SaveDraftEstimateResponse>.toWarningStrings(): WarningStrings {
    val failureMessage = failureMessageFactory.get(
      this,
      com.squareup.common.strings.R.string.error_default
    ) { FailureMessage.Parts(it.status) }
    return WarningStrings(failureMessage.title, failureMessage.body)
  }

  // The default title is chosen by attachmentHelper from the existing attachments. The total size
  // already uploaded goes along so the upload flow can check the size limit.
  private fun startAttachmentWorkflow(estimate: Estimate) {
    editEstimateWorkflowRunner.startAttachment(
      StartAttachmentInfo.Upload(
        attachmentHelper.nextFileAttachmentDefaultTitle(
          estimate.attachment,
          com.squareup.invoices.estimates.R.string.estimate_attachment_default_name
        ),
        UploadValidationInfo(estimate.getTotalSizeBytesUploaded())
      )
    )
  }

  // Each result maps to one editor change; any other result is ignored.
  private fun handleAttachmentResult(result: InvoiceAttachmentResult) {
    when (result) {
      is InvoiceAttachmentResult.Uploaded ->
        workingEstimateEditor.addFileAttachment(result.attachmentMetadata)
      is InvoiceAttachmentResult.Updated ->
        workingEstimateEditor.updateFileAttachment(result.attachmentToken, result.updatedTitle)
      is InvoiceAttachmentResult.Removed ->
        workingEstimateEditor.removeFileAttachment(result.attachmentToken)
      else -> Unit
    }
  }

  // A successful save from an account that still needs onboarding shows the setup-payments
  // reminder. Any failure, or a success once onboarding is done, goes to the confirmation screen
  // with the result.
  private fun saveDraft() {
    analytics.logEvent(EstimatesAnalyticsEvent.Action.SaveDraft)
    saveEstimate()
      .subscribe { saveDraftResponse ->
        if (shouldCompleteOnboardingSetUp() && saveDraftResponse is SuccessOrFailure.HandleSuccess) {
          showSetupPaymentsPrompt(
            setupPaymentsDialogScreenDataFactory.forSetupPaymentsReminder(SetupPaymentsDialogKey.SAVE)
          )
        } else {
          confirmationScreenData.accept(
            confirmationScreenDataFactory.createForEdit(saveDraftResponse, editEstimateContext)
          )
          flow.set(EstimateConfirmationScreen(editEstimateV2Scope))
        }
      }
      .addTo(disposables)
  }

  // Shows the generic error title with the validator's message.
  private fun goToValidationErrorDialog(validationResult: ValidationResult.InvalidWithMessage) {
    flow.set(
      WarningDialogScreen(
        WarningStrings(
          res.getString(com.squareup.common.strings.R.string.error_default),
          validationResult.errorMessage
        )
      )
    )
  }

  // Same failure-to-text mapping as toWarningStrings, but falling back to the network failure
  // string, shown in a non-cancelable dialog.
  private fun goToSaveDraftFailureDialog(response: SuccessOrFailure.ShowFailure<SaveDraftEstimateResponse>) {
    val failureMessage = failureMessageFactory.get(
      response,
      com.squareup.features.invoices.R.string.network_error_failed
    ) { FailureMessage.Parts(it.status) }
    val strings = WarningStrings(failureMessage.title, failureMessage.body)
    flow.set(WarningDialogScreen(strings, false, "cannot save draft"))
  }

  // Drops every state that is not Present. With firstOrError, callers wait for the first loaded
  // estimate, and get an error if the stream ends without one.
  private fun filterPresent(states: Observable<EditorState>): Observable<Estimate> {
    return states
      .filter { it is EditorState.Present }
      .map { (it as EditorState.Present).estimate }
  }

  // Runs block once on the first Present estimate; the subscription is held in disposables.
  private fun withCurrentEstimate(block: (Estimate) -> Unit) {
    filterPresent(workingEstimateEditor.workingEstimate())
      .firstOrError()
      .subscribe(block)
      .addTo(disposables)
  }

  // Saves the working estimate as it stands, without the preparation done before delivery. Nothing
  // runs until subscribed; success also writes the server's estimate back into the editor.
  private fun saveEstimate(): Maybe<SuccessOrFailure<SaveDraftEstimateResponse>> {
    return filterPresent(workingEstimateEditor.workingEstimate())
      .firstOrError()
      .flatMap {
        estimateServiceHelper.saveDraft(it).showProgress()
      }
      .toMaybe()
      .updateWorkingEstimateOnSuccess()
  }

  // The id pair is taken before firstOrError, so only the first Present estimate's id is deleted.
  // The result goes to the confirmation screen and the editor is not updated.
  private fun deleteDraft() {
    filterPresent(workingEstimateEditor.workingEstimate())
      .map { it.id_pair }
      .firstOrError()
      .flatMap { estimateId ->
        estimateServiceHelper.deleteDraft(estimateId).showProgress()
      }
      .toMaybe()
      .goToConfirmation()
  }

  // Data is published before the dialog is set so it is available as soon as the dialog
  // subscribes.
  private fun showSetupPaymentsPrompt(data: SetupPaymentsDialog.ScreenData) {
    setupPaymentsDialogScreenData.accept(data)
    flow.set(SetupPaymentsDialog(editEstimateV2Scope))
  }

  // The estimate is prepared by estimatePreparer before delivery. Success writes the returned
  // estimate back, and both success and failure end on the confirmation screen.
  private fun forceDeliverEstimate(sendUpdates: Boolean) {
    filterPresent(workingEstimateEditor.workingEstimate())
      .firstOrError()
      .map(estimatePreparer::prepareForDeliverOrSave)
      .flatMapMaybe { preparedEstimate ->
        estimateServiceHelper.deliverEstimate(preparedEstimate, sendUpdates)
          .showProgress()
          .toMaybe()
          .updateWorkingEstimateOnSuccess()
      }
      .subscribe { successOrFailure ->
        confirmationScreenData.accept(
          confirmationScreenDataFactory.createForEdit(successOrFailure, editEstimateContext)
        )
        flow.set(EstimateConfirmationScreen(editEstimateV2Scope))
      }
      .addTo(disposables)
  }

  // Sets busy to true when the request is subscribed and back to false when it succeeds; the
  // combined subscription passes both values to the current screen.
  private fun <T> Single<T>.showProgress(): Single<T> {
    return doOnSubscribe { busy.accept(true) }
      .doOnSuccess { busy.accept(false) }
  }

  // Subscribes at once; the result, success or failure, is published and then the confirmation
  // screen is shown.
  private fun <T> Maybe<SuccessOrFailure<T>>.goToConfirmation() {
    subscribe { successOrFailure ->
      confirmationScreenData.accept(
        confirmationScreenDataFactory.createForEdit(successOrFailure, editEstimateContext)
      )
      flow.set(EstimateConfirmationScreen(editEstimateV2Scope))
    }
      .addTo(disposables)
  }

  // Both delivery and draft-save responses carry the estimate in estimate_display_details, so the
  // editor then holds the estimate as the server returned it. Failures and other response types
  // leave the editor unchanged.
  private fun <T> Maybe<SuccessOrFailure<T>>.updateWorkingEstimateOnSuccess(): Maybe<SuccessOrFailure<T>> {
    return doOnSuccess { successOrFailure ->
      if (successOrFailure is SuccessOrFailure.HandleSuccess) {
        when (val response = successOrFailure.response) {
          is DeliverEstimateResponse -> {
            workingEstimateEditor.set(response.estimate_display_details.estimate, editEstimateContext)
          }
          is SaveDraftEstimateResponse -> {
            workingEstimateEditor.set(response.estimate_display_details.estimate, editEstimateContext)
          }
        }
      }
    }
  }

  // True while the account's onboarding settings say it cannot accept cards.
  private fun shouldCompleteOnboardingSetUp(): Boolean {
    return !accountStatusSettings.onboardingSettings.acceptsCards()
  }

  // Lets the CRM flow read the estimate's customer and write a changed customer back as payer.
  private fun Estimate.toHoldsCustomer(): HoldsCustomer {
    val estimate = this
    return object : HoldsCustomer {
      /**
       * The CRM side sees a contact that has only the payer's token; no payer gives null.
       */
      override fun getCustomerContact(): Contact? =
        estimate.payer?.let { Contact.Builder().contact_token(it.contact_token).build() }

      /**
       * A null contact is ignored; any other contact replaces the estimate's payer.
       */
      override fun setCustomer(contact: Contact?) {
        contact?.let { workingEstimateEditor.updatePayer(it) }
      }
    }
  }
}
