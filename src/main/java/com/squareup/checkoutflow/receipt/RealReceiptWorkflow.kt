/*
 * Drives the buyer's receipt step of checkout. The buyer picks email, text, paper, formal paper or
 * no receipt, confirms or types a destination, and may then pass through order notifications or
 * SMS marketing child screens before a ReceiptSelectionMade output goes to the parent. The current
 * ReceiptScreenState decides what render builds. UI callbacks send WorkflowActions that either
 * replace that state or set an output. Each render also keeps alive keyed side effects for logging
 * and auto-print, a card reader child whose rendering only picks the call-to-action text, a
 * merchant image child and, outside SMS marketing, a two-minute auto-exit timer. The two trySend
 * methods return null to route the buyer into an error dialog shown over the input screen they
 * came from.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.checkoutflow.receipt.ReceiptProps.OrderNotificationsOptInConfig.ShowOrderNotificationsOptIn
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingEnabled
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DeclineReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.ManualInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.PrefilledInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.SmsDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.FormalPaperReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.PaperReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.CcpaDisclaimerState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.EmailInput
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InvalidInputState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.OrderNotificationsState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.ReceiptSelectionState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.SkipReceiptState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.SmsMarketingState
import com.squareup.checkoutflow.receipt.ccpa.CcpaScreen
import com.squareup.checkoutflow.receipt.impl.R
import com.squareup.checkoutflow.receipt.receipterrordialog.ReceiptErrorDialogScreen
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputScreen
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ActionableText
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.customers.smsmarketing.SmsMarketingProps
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow
import com.squareup.glyph.GlyphTypeface
import com.squareup.merchantimages.MerchantImageWorkflow
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.ordernotifications.OrderNotificationsProps
import com.squareup.ordernotifications.OrderNotificationsWorkflow
import com.squareup.sdk.reader2.cardreader.ReadCardProps
import com.squareup.sdk.reader2.cardreader.ReadCardRendering
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.text.Emails
import com.squareup.text.LocaleTextModel
import com.squareup.text.PhoneNumberHelper
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject

/**
 * Injected collaborators split the work. Child workflows supply the card reader, merchant image,
 * SMS marketing and order notifications renderings. The sender and decliner objects perform the
 * receipt side effects. The analytics, tutorial and checkout logger objects record what the buyer
 * did.
 */
internal class RealReceiptWorkflow @Inject constructor(
  private val merchantImageWorkflow: MerchantImageWorkflow,
  private val analytics: Analytics,
  private val smsMarketingWorkflow: SmsMarketingWorkflow,
  private val yieldToFlowWorker: YieldToFlowWorker,
  private val textCreator: BuyerActionBarTextCreator,
  private val digitalReceiptSender: DigitalReceiptSender,
  private val paperReceiptSender: PaperReceiptSender,
  private val phoneNumbers: PhoneNumberHelper,
  private val receiptDecliner: ReceiptDecliner,
  private val tutorialCore: TutorialCore,
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val readCardWorkflow: ReadCardWorkflow,
  private val orderNotificationsWorkflow: OrderNotificationsWorkflow
) : StatefulWorkflow<ReceiptProps, ReceiptState, ReceiptResult, CheckoutflowLayering>(),
  ReceiptWorkflow {

  /**
   * Builds the first state from props. The snapshot is passed unchanged to ReceiptState.start,
   * which decides how to restore from it.
   */
  override fun initialState(
    props: ReceiptProps,
    snapshot: Snapshot?
  ): ReceiptState {
    val email = props.receiptInfo.email
    // The email values are forwarded only when the receipt behavior is SkipAsking. For any other
    // behavior both are passed as null, so the start state gets no email.
    val showNativeReceiptButtons =
      (props.receiptInfo.receiptBehavior is ReceiptInfo.ReceiptBehavior.SkipAsking)
    val showReceiptSelectionImmediately = props.shouldSkipReceiptSelection

    val obfuscatedEmailToUseOnThisPurchase = if (showNativeReceiptButtons) {
      email.obfuscatedEmail
    } else {
      null
    }

    val emailAddressToUseOnThisPurchase = if (showNativeReceiptButtons) {
      email.emailId
    } else {
      null
    }

    return ReceiptState.start(
        snapshot,
        showReceiptSelectionImmediately,
        obfuscatedEmailToUseOnThisPurchase,
        emailAddressToUseOnThisPurchase,
        props.smsMarketingConfig,
        props.buyerLocale,
        props.receiptConfiguration
    )
  }

  /**
   * Runs on every state or props change. Children, workers and side effects are requested again on
   * each pass under fixed keys, which keeps the running instances alive instead of restarting
   * them. Anything not requested in a pass is stopped, which is how the auto-exit timer ends in
   * SmsMarketingState.
   */
  override fun render(
    renderProps: ReceiptProps,
    renderState: ReceiptState,
    context: RenderContext
  ): CheckoutflowLayering {
    // With a constant key this side effect starts on the first render and is not restarted later.
    // The logger calls in init therefore happen once per run of this workflow, using the props
    // captured at that first render.
    context.runningSideEffect(RECEIPT_INIT_WORKER) { init(renderProps) }

    // Same keyed pattern: the auto-print check runs once, with the first render's props, however
    // often the buyer moves between states.
    context.runningSideEffect(RECEIPT_MAYBE_AUTO_PRINT_WORKER) {
      maybeAutoPrintReceipt(renderProps)
    }

    // Output from the card reader child is dropped with noAction. Only its rendering is used, to
    // tell whether a card is still inserted.
    val readCardRendering = context.renderChild(
        readCardWorkflow,
        ReadCardProps(false),
        READ_CARD_WORKFLOW
    ) { WorkflowAction.noAction() }
    val shouldCallForCardRemoval = when (readCardRendering) {
      is ReadCardRendering.CardInsertedRendering -> true
      is ReadCardRendering.CardNotInsertedRendering -> false
    }

    // Rendered before the state switch, so the selection screen and both input screens share one
    // merchant image child.
    val merchantImage = context.renderChild(merchantImageWorkflow)

    // Starts, or keeps running, the auto-exit timer in every state except SmsMarketingState.
    autoCloseForState(context, renderState.receiptScreenState)

    // Title, subtitle and the optional display name are computed once and reused by the selection
    // and input action bars.
    val actionBarText = ReceiptActionBarText(
        getTitle(renderProps.paymentTypeInfo, renderProps.buyerLocale),
        getSubtitle(
            renderProps.paymentTypeInfo,
            renderProps.countryCode,
            renderProps.buyerLocale
        ),
        renderProps.displayName?.let { FixedText(it) }
    )

    // Each ReceiptScreenState maps to exactly one rendering. The when has no else branch, so
    // adding a state forces a new branch here.
    return when (renderState.receiptScreenState) {
      ReceiptSelectionState -> {
        // Every tap on this screen is wired to an action. The left up button exits manually, the
        // glyph button asks to add a card, and the right up button asks to view or add a customer.
        // No receipt declines first and then goes through processReceiptSelection like any other
        // pick, so follow-up screens can still appear after a decline.
        val screen = ReceiptSelectionScreen(
            actionBarRendering = BuyerNohoActionBar.BuyerNohoActionBarRendering(
                title = actionBarText.title,
                subtitle = actionBarText.subtitle,
                displayName = actionBarText.displayName,
                leftUpButton = getLeftUpButton(context, renderProps.isPaymentComplete),
                leftGlyphButton = getLeftGlyphButton(
                    context,
                    RegisterTapName.RECEIPT_SELECTION_ADD_CARD,
                    renderProps.showAddCardButton
                ),
                rightUpButton = getRightUpButton(
                    context,
                    RegisterTapName.RECEIPT_SELECTION_VIEW_CUSTOMER,
                    RegisterTapName.RECEIPT_SELECTION_ADD_CUSTOMER,
                    renderProps.showCustomerButton,
                    renderProps.customerForPayment is ReceiptProps.CustomerForPayment.HasCustomer
                )
            ),
            countryCode = renderProps.countryCode,
            isPaymentComplete = renderProps.isPaymentComplete,
            merchantImage = merchantImage,
            buyerLocale = renderProps.buyerLocale,
            // Asks the buyer to remove an inserted card, otherwise to pick a receipt.
            callToAction = getCallToAction(renderProps.buyerLocale, shouldCallForCardRemoval),
            receiptOptionsState = getReceiptOptionsState(renderProps, context),
            buyerLanguageState = getActionableText(
                showActionButton = true,
                action = outputBuyerLanguageClicked(),
                context = context,
                analyticsTapName = RegisterTapName.RECEIPT_SELECTION_LANGUAGE_SELECTION
            ),
            onNoReceipt = {
              analytics.logTap(RegisterTapName.RECEIPT_SELECTION_DECLINE)
              receiptDecliner.declineReceipt(renderProps.paymentId)
              context.actionSink.send(
                  processReceiptSelection(
                      renderProps,
                      DeclineReceipt
                  )
              )
            },
            ccpaNoticeState = getActionableText(
                renderProps.showCcpaNotice,
                enterCcpaDisclaimerState(),
                context,
                RegisterTapName.RECEIPT_CCPA_NOTICE
            )
        )
        CheckoutflowLayering.toCheckoutflowLayering(screen)
      }

      is EmailInput -> {
        // The EmailInput state carries optInIsChecked, so the rebuilt screen shows the current
        // checkbox value.
        CheckoutflowLayering.toCheckoutflowLayering(
            getEmailInputScreen(
                renderState.receiptScreenState,
                renderProps,
                context,
                actionBarText,
                merchantImage
            )
        )
      }

      is InputState.SmsInput -> {
        // SmsInput is an object with no data, so the screen depends only on props.
        CheckoutflowLayering.toCheckoutflowLayering(
            getSmsInputScreen(renderProps, context, actionBarText, merchantImage)
        )
      }

      is SmsMarketingState -> {
        // The selection is kept in the state while the child runs, so it can still be reported in
        // the final output.
        val receiptSelection = renderState.receiptScreenState.receiptSelection
        // acceptLanguage comes from the language tag stored when the state was entered. The
        // payment token is read from the SmsMarketingEnabled config kept in the state.
        val smsMarketingProps = SmsMarketingProps(
            renderProps.showCustomerButton,
            renderProps.customerForPayment,
            renderProps.showAddCardButton,
            receiptSelection,
            renderState.receiptScreenState.acceptLanguage,
            renderState.receiptScreenState.smsMarketingEnabled.paymentToken,
            renderProps.buyerLocale
        )
        // RenderSmsMarketingOutputHandler maps the child's output to the final selection output,
        // or to the buttons' outputs. This state has no further screen.
        context.renderChild(
            smsMarketingWorkflow,
            smsMarketingProps,
            SMS_MARKETING_WORKFLOW,
            RenderSmsMarketingOutputHandler(renderProps, this, receiptSelection)
        ).asCheckoutflowLayering()
      }

      is InvalidInputState -> {
        // The dialog message is chosen by which input failed: email or SMS.
        val receiptErrorDialogText = when (renderState.receiptScreenState.previousInputState) {
          is EmailInput -> {
            R.string.buyer_receipt_invalid_email
          }

          is InputState.SmsInput -> {
            R.string.buyer_receipt_invalid_sms
          }
        }
        // Pressing okay logs the tap and restores the previous input state. For email this
        // includes the checkbox value the buyer had set.
        val receiptErrorDialogScreen = ReceiptErrorDialogScreen.Factory.create(
            renderProps.buyerLocale,
            receiptErrorDialogText
        ) {
          analytics.logTap(
              RegisterTapName.RECEIPT_INVALID_INPUT_DIALOG_OKAY
          )
          context.actionSink.send(enterPreviousState(renderState.receiptScreenState))
        }
        // The failed input screen is rebuilt under the dialog, so after dismissing it the buyer
        // sees the same screen with its hint and disclaimers.
        val inputScreen = when (renderState.receiptScreenState.previousInputState) {
          is EmailInput -> {
            getEmailInputScreen(
                renderState.receiptScreenState.previousInputState,
                renderProps,
                context,
                actionBarText,
                merchantImage
            )
          }

          InputState.SmsInput -> {
            getSmsInputScreen(renderProps, context, actionBarText, merchantImage)
          }
        }
        // The input screen and the dialog fill the first two layers; the third layer stays empty.
        CheckoutflowLayering(inputScreen, receiptErrorDialogScreen, null)
      }

      is SkipReceiptState -> {
        // This state shows nothing. Once yieldToFlowWorker emits, the selection and SMS marketing
        // result stored in the state are output. The constant key keeps a single worker across
        // renders.
        context.runningWorker(
            yieldToFlowWorker,
            key = RECEIPT_YIELD_TO_FLOW_WORKER
        ) {
          outputReceiptSelectionMade(
              renderProps, renderState.receiptScreenState.smsMarketingResult,
              renderState.receiptScreenState.receiptSelection
          )
        }

        // All three layers are empty, so nothing is drawn in this state.
        CheckoutflowLayering(null, null, null)
      }

      is CcpaDisclaimerState -> {
        // Leaving the CCPA screen returns to receipt selection; it never produces an output.
        CheckoutflowLayering.toCheckoutflowLayering(
            CcpaScreen(
                disclaimer = createDisclaimer(
                    renderProps
                ),
                exitHandler = {
                  context.actionSink.send(enterReceiptSelectionState())
                }
            )
        )
      }

      is OrderNotificationsState -> {
        // RenderOrderNotificationsOutputHandler goes on to SMS marketing when it is enabled, else
        // emits the selection with the order notifications opt-in.
        CheckoutflowLayering.toCheckoutflowLayering(
            context.renderChild(
                orderNotificationsWorkflow,
                OrderNotificationsProps(
                    renderState.receiptScreenState.billClientId,
                    renderState.receiptScreenState.receiptSelection,
                    (renderProps.customerForPayment as? ReceiptProps.CustomerForPayment.HasCustomer)?.customerContact,
                    renderProps.buyerLocale
                ),
                ORDER_NOTIFICATIONS_WORKFLOW,
                RenderOrderNotificationsOutputHandler(
                    renderProps,
                    this,
                    renderState.receiptScreenState
                )
            )
        )
      }
    }
  }

  internal fun init(props: ReceiptProps) {
    checkoutInformationEventLogger.updateTentativeEndTime()
    checkoutInformationEventLogger.setEmailOnFile(
        props.emailReceiptDefaults is ReceiptProps.EmailReceiptDefaults.ObfuscatedEmailReceiptDefault
    )
  }

  /**
   * Only hands the printed receipt data over; whether anything prints is decided by
   * PaperReceiptSender.
   */
  internal fun maybeAutoPrintReceipt(props: ReceiptProps) {
    paperReceiptSender.maybeAutoPrintReceipt(props.printedReceiptData)
  }

  /**
   * Both the back arrow and onBack return to receipt selection. Send checks the address and sends
   * in one step through trySendEmailReceipt.
   */
  private fun getEmailInputScreen(
    emailInput: EmailInput,
    props: ReceiptProps,
    context: RenderContext,
    actionBarText: ReceiptActionBarText,
    merchantImage: WorkflowMerchantImage
  ): ReceiptInputScreen {
    val actionBarRendering = BuyerNohoActionBar.BuyerNohoActionBarRendering(
        title = actionBarText.title,
        subtitle = actionBarText.subtitle,
        displayName = actionBarText.displayName,
        upGlyphButton = BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarUpGlyphButton.Showing(
            GlyphTypeface.Glyph.BACK_ARROW
        ) {
          context.actionSink.send(
              enterReceiptSelectionState()
          )
        }
    )
    // A non-null destination means a receipt went out. If the opt-in box is checked, the opt-in
    // output is sent before the selection is processed. A null result, from a bad address or a
    // failed send, opens the invalid-input dialog with this EmailInput, so the checkbox value
    // survives the round trip.
    val inputAction = { inputEmailAddress: String ->
      analytics.logTap(
          RegisterTapName.RECEIPT_INPUT_EMAIL_SEND
      )
      trySendEmailReceipt(
          props.paymentId,
          props.customerForPayment,
          props.emailReceiptDefaults,
          inputEmailAddress
      )?.let { destination ->
        if (emailInput.optInIsChecked) {
          context.actionSink.send(outputEmailReceiptOptIn(destination))
        }
        context.actionSink.send(
            processReceiptSelection(
                props,
                DigitalReceipt(destination)
            )
        )
      } ?: run {
        context.actionSink.send(
            enterInvalidInputState(
                emailInput
            )
        )
      }
    }
    // The hint shows the default email address when there is one, otherwise a generic hint.
    // Leaving the field blank sends to that default, as trySendEmailReceipt shows.
    val hintText: TextModel<CharSequence> =
      props.emailReceiptDefaults.maybeEmailAddress?.let { FixedText(it) }
          ?: ResourceString(R.string.buyer_receipt_email_hint)

    val screenState = ReceiptInputScreen.ScreenState.EmailInput(
        inputHint = LocaleTextModel(props.buyerLocale, hintText),
        onSendClicked = inputAction,
        onBack = {
          context.actionSink.send(enterReceiptSelectionState())
        },
        optInCheckbox = getEmailOptInCheckbox(
            emailInput,
            props,
            context
        )
    )
    // The privacy notice and the disclaimer are resource ids picked per country code. Email uses
    // emailReceiptDisclaimerId and SMS uses smsReceiptDisclaimerId.
    val privacy = LocaleTextModel(
        props.buyerLocale,
        ResourceString(CountryResources.digitalReceiptPrivacyNotice(props.countryCode))
    )
    val disclaimer = LocaleTextModel(
        props.buyerLocale,
        ResourceString(CountryResources.emailReceiptDisclaimerId(props.countryCode))
    )
    val buttonLabel = LocaleTextModel(
        props.buyerLocale,
        ResourceString(R.string.buyer_receipt_send_receipt)
    )
    return ReceiptInputScreen(
        actionBarRendering = actionBarRendering,
        screenState = screenState,
        merchantImage = merchantImage,
        privacyNoticeDisclaimer = privacy,
        digitalReceiptDisclaimer = disclaimer,
        sendButtonText = buttonLabel
    )
  }

  /**
   * Same layout as the email screen but without an opt-in checkbox. The send path is the same
   * except that no opt-in output is sent.
   */
  private fun getSmsInputScreen(
    props: ReceiptProps,
    context: RenderContext,
    actionBarText: ReceiptActionBarText,
    merchantImage: WorkflowMerchantImage
  ): ReceiptInputScreen {
    val actionBarRendering = BuyerNohoActionBar.BuyerNohoActionBarRendering(
        title = actionBarText.title,
        subtitle = actionBarText.subtitle,
        displayName = actionBarText.displayName,
        upGlyphButton = BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarUpGlyphButton.Showing(
            GlyphTypeface.Glyph.BACK_ARROW
        ) {
          context.actionSink.send(
              enterReceiptSelectionState()
          )
        }
    )
    // A null result from trySendSmsReceipt opens the dialog for SmsInput. This covers an invalid
    // number, a failed send, and a blank field with no default.
    val inputAction = { inputPhoneNumber: String ->
      analytics.logTap(
          RegisterTapName.RECEIPT_INPUT_TEXT_SEND
      )
      trySendSmsReceipt(
          props.paymentId,
          props.customerForPayment,
          props.smsReceiptDefaults,
          inputPhoneNumber
      )?.let { destination ->
        context.actionSink.send(
            processReceiptSelection(props, DigitalReceipt(destination))
        )
      } ?: run {
        context.actionSink.send(
            enterInvalidInputState(InputState.SmsInput)
        )
      }
    }
    // Shows the default phone number as the hint when one exists. Blank input then falls back to
    // that default.
    val hintText: TextModel<CharSequence> =
      props.smsReceiptDefaults.maybePhoneNumber?.let { FixedText(it) }
          ?: ResourceString(R.string.buyer_receipt_text_hint)
    val screenState = ReceiptInputScreen.ScreenState.SmsInput(
        inputHint = LocaleTextModel(props.buyerLocale, hintText),
        onSendClicked = inputAction,
        onBack = {
          context.actionSink.send(enterReceiptSelectionState())
        }
    )
    val privacy = LocaleTextModel(
        props.buyerLocale,
        ResourceString(CountryResources.digitalReceiptPrivacyNotice(props.countryCode))
    )
    val disclaimer = LocaleTextModel(
        props.buyerLocale,
        ResourceString(CountryResources.smsReceiptDisclaimerId(props.countryCode))
    )
    val buttonLabel = LocaleTextModel(
        props.buyerLocale,
        ResourceString(R.string.buyer_receipt_send_receipt)
    )
    return ReceiptInputScreen(
        actionBarRendering = actionBarRendering,
        screenState = screenState,
        merchantImage = merchantImage,
        privacyNoticeDisclaimer = privacy,
        digitalReceiptDisclaimer = disclaimer,
        sendButtonText = buttonLabel
    )
  }

  // We shouldn't automatically close if the receipt flow is exiting to sms marketing.
  private fun autoCloseForState(
    context: RenderContext,
    receiptScreenState: ReceiptScreenState
  ) =
    when (receiptScreenState) {
      is SmsMarketingState -> {}
      else -> {
        // Closes the receipt screen after two minutes.
        context.runningWorker(
            Worker.timer(120_000L),
            key = RECEIPT_DELAY_WORKER
        ) {
          // When two minutes pass, the automatic-exit action is logged and emitted. A Worker.timer
          // with the same delay and key counts as the same work, so re-rendering does not restart
          // the count. Rendering SmsMarketingState stops the timer, and any later other state
          // starts a fresh two minutes.
          outputExitedAutomaticallyOutput()
        }
      }
    }

  /**
   * Delegates to the buyer action bar text creator with the payment type and buyer locale.
   */
  private fun getTitle(
    paymentTypeInfo: PaymentTypeInfo,
    buyerLocale: Locale
  ): LocaleTextModel<CharSequence> {
    return textCreator.createReceiptTitle(paymentTypeInfo, buyerLocale)
  }

  /**
   * Like getTitle, but the country code is also passed to the text creator.
   */
  private fun getSubtitle(
    paymentTypeInfo: PaymentTypeInfo,
    countryCode: CountryCode,
    buyerLocale: Locale
  ): LocaleTextModel<CharSequence> {
    return textCreator.createReceiptSubtitle(paymentTypeInfo, countryCode, buyerLocale)
  }

  /**
   * Email is always offered. SMS depends on props.supportsSms, and paper and formal paper on the
   * paper sender's support checks, which are asked again on every render.
   */
  private fun getReceiptOptionsState(
    props: ReceiptProps,
    context: RenderContext
  ): ReceiptOptionsState {
    // Entering email input always starts with the opt-in unchecked. The tap is logged inside the
    // action, when the action is applied.
    val emailState = ReceiptOptionsState.EmailState.EmailEnabled(
        emailForCustomer = props.emailReceiptDefaults.maybeEmailAddress,
        onClick = {
          context.actionSink.send(
              enterReceiptState(
                  EmailInput(optInIsChecked = false),
                  RegisterTapName.RECEIPT_SELECTION_EMAIL
              )
          )
        }
    )

    // When SMS is disabled, the button state carries no handler, so no SmsInput state can be
    // entered from selection.
    val smsState = when (props.supportsSms) {
      true -> {
        ReceiptOptionsState.SmsState.SmsEnabled(
            smsForCustomer = props.smsReceiptDefaults.maybePhoneNumber,
            onClick = {
              context.actionSink.send(
                  enterReceiptState(InputState.SmsInput, RegisterTapName.RECEIPT_SELECTION_TEXT)
              )
            }
        )
      }
      false -> {
        ReceiptOptionsState.SmsState.SmsDisabled
      }
    }

    // Printing starts in the click handler before the selection action is sent. It therefore
    // begins even when order notifications or SMS marketing screens follow.
    val paperState = when (paperReceiptSender.supportsPaper()) {
      true -> {
        ReceiptOptionsState.PaperState.PaperEnabled(
            onClick = {
              analytics.logTap(
                  RegisterTapName.RECEIPT_SELECTION_PRINT
              )
              paperReceiptSender.maybePrintReceipt(props.printedReceiptData)
              context.actionSink.send(processReceiptSelection(props, PaperReceipt))
            }
        )
      }

      false -> {
        ReceiptOptionsState.PaperState.PaperDisabled
      }
    }

    // Same pattern as plain paper, but it calls maybePrintFormalReceipt and records
    // FormalPaperReceipt as the selection.
    val formalPaperState = when (paperReceiptSender.supportsFormalPaper()) {
      true -> {
        ReceiptOptionsState.FormalPaperState.FormalPaperEnabled(
            onClick = {
              analytics.logTap(
                  RegisterTapName.RECEIPT_SELECTION_PRINT_FORMAL
              )
              paperReceiptSender.maybePrintFormalReceipt(props.printedReceiptData)
              context.actionSink.send(
                  processReceiptSelection(
                      props,
                      FormalPaperReceipt
                  )
              )
            }
        )
      }

      false -> {
        ReceiptOptionsState.FormalPaperState.FormalPaperDisabled
      }
    }

    return ReceiptOptionsState(
        emailState,
        smsState,
        paperState,
        formalPaperState
    )
  }

  /**
   * Returns Hidden when showActionButton is false. Otherwise a tap logs the given tap name and
   * then sends the action, which was built during this render.
   */
  private fun getActionableText(
    showActionButton: Boolean,
    action: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>,
    context: RenderContext,
    analyticsTapName: RegisterTapName
  ): ActionableText {
    return when (showActionButton) {
      true -> {
        ActionableText.Showing(onClick = {
          analytics.logTap(analyticsTapName)
          context.actionSink.send(action)
        })
      }

      false -> {
        ActionableText.Hidden
      }
    }
  }

  /**
   * Hidden unless showCustomerButton is true. When shown, hasCustomer picks the label between view
   * customer and add customer.
   */
  private fun getRightUpButton(
    context: RenderContext,
    viewTapName: RegisterTapName,
    addTapName: RegisterTapName,
    showCustomerButton: Boolean,
    hasCustomer: Boolean
  ): BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton = when (showCustomerButton) {
    false -> {
      BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton.Hidden
    }
    true -> {
      // Both labels send the same UpdateCustomerClicked output; only the label and the logged tap
      // name differ.
      when (hasCustomer) {
        true -> {
          BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton.Showing(
              text = ResourceString(R.string.buyer_receipt_view_customer),
              onClick = {
                analytics.logTap(viewTapName)
                context.actionSink.send(outputUpdateCustomerClicked())
              }
          )
        }

        false -> {
          BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton.Showing(
              text = ResourceString(R.string.buyer_receipt_add_customer),
              onClick = {
                analytics.logTap(addTapName)
                context.actionSink.send(outputUpdateCustomerClicked())
              }
          )
        }
      }
    }
  }

  /**
   * This button is always shown. Only its label depends on whether the payment is complete.
   */
  private fun getLeftUpButton(
    context: RenderContext,
    isPaymentComplete: Boolean
  ): BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftUpButton.Showing =
    BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftUpButton.Showing(
        text = ResourceString(
            when (isPaymentComplete) {
              // The label is new sale when the payment is complete and continue otherwise. Both
              // cases log the same new-sale tap and exit manually.
              true -> com.squareup.checkout.R.string.new_sale
              false -> com.squareup.common.strings.R.string.continue_label
            }
        ),
        onClick = {
          analytics.logTap(RegisterTapName.RECEIPT_SELECTION_NEW_SALE)

          context.actionSink.send(outputExitedManuallyOutput())
        }
    )

  /**
   * Shown with the save-card glyph only when the add-card button is enabled. A tap logs the given
   * tap name and emits AddCardClicked.
   */
  private fun getLeftGlyphButton(
    context: RenderContext,
    cardTapName: RegisterTapName,
    shouldShowAddCardButton: Boolean
  ): BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton {
    return when (shouldShowAddCardButton) {
      true -> {
        BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton.Showing(
            glyph = GlyphTypeface.Glyph.SAVE_CARD,
            onClick = {
              analytics.logTap(cardTapName)
              context.actionSink.send(outputAddCardClicked())
            })
      }
      false -> {
        BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton.Hidden
      }
    }
  }

  /**
   * The card-removal text is shown while the card reader child reports a card inserted; otherwise
   * the send-receipt subtitle is shown.
   */
  private fun getCallToAction(
    buyerLocale: Locale,
    shouldRemoveCard: Boolean
  ): LocaleTextModel<String> {
    return LocaleTextModel(
        buyerLocale,
        ResourceString(
            when (shouldRemoveCard) {
              true -> com.squareup.cardreader.R.string.please_remove_card_title
              false -> com.squareup.checkout.R.string.buyer_send_receipt_subtitle
            }
        )
    )
  }

  /**
   * Follow-up screens are checked in a fixed order: order notifications first, then SMS marketing,
   * then a direct output. When both follow-ups are configured, SMS marketing is not entered from
   * here: the order notifications output handler enters it once that screen is done.
   */
  private fun processReceiptSelection(
    props: ReceiptProps,
    receiptSelection: ReceiptResult.ReceiptSelection
  ): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> {
    val smsMarketingConfig = props.smsMarketingConfig
    val orderNotificationsOptInConfig = props.orderNotificationsOptInConfig
    return when {
      // The order notifications state stores the bill client id from the config together with the
      // selection, so the child has both on later renders.
      orderNotificationsOptInConfig is ShowOrderNotificationsOptIn -> action {
        state = ReceiptState(
            OrderNotificationsState(orderNotificationsOptInConfig.billClientId, receiptSelection)
        )
      }

      smsMarketingConfig is SmsMarketingEnabled -> enterSmsMarketingState(
          props.buyerLocale,
          receiptSelection,
          smsMarketingConfig
      )

      else -> outputReceiptSelectionMade(
          props,
          SmsMarketingResult.NO_SMS_MARKETING,
          receiptSelection
      )
    }
  }

  /**
   * Stores the locale as a language tag along with the selection and config. For example, Locale
   * en_US becomes "en-US", which SmsMarketingProps later receives as acceptLanguage.
   */
  internal fun enterSmsMarketingState(
    buyerLocale: Locale,
    receiptSelection: ReceiptResult.ReceiptSelection,
    smsMarketingConfig: SmsMarketingEnabled
  ): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> =
    action {
      state = ReceiptState(
          SmsMarketingState(receiptSelection, buyerLocale.toLanguageTag(), smsMarketingConfig)
      )
    }

  /**
   * Goes back to the input state saved in the dialog state, either EmailInput with its checkbox
   * value or SmsInput.
   */
  private fun enterPreviousState(
    screenState: InvalidInputState
  ): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> = action {
    state = ReceiptState(screenState.previousInputState)
  }

  /**
   * Only sets an output and leaves the state unchanged. The email screen sends it just before the
   * selection action.
   */
  private fun outputEmailReceiptOptIn(emailDestination: EmailDestination):
      WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> = action {
    setOutput(ReceiptResult.EmailReceiptOptIn(emailDestination))
  }

  /**
   * This action and the next two only emit an output and leave the screen state as it is.
   */
  internal fun outputAddCardClicked(): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> =
    action {
      setOutput(ReceiptResult.AddCardClicked)
    }

  internal fun outputUpdateCustomerClicked():
      WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> = action {
    setOutput(ReceiptResult.UpdateCustomerClicked)
  }

  internal fun outputBuyerLanguageClicked():
      WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> = action {
    setOutput(ReceiptResult.BuyerLanguageClicked)
  }

  /**
   * The tutorial post and the logger calls are inside the action, so they run when the action is
   * applied, not when it is built. An email log entry is made only for a digital receipt sent by
   * email; SMS, paper, formal paper and decline skip it. isOrderNotificationsOptIn defaults to
   * false.
   */
  internal fun outputReceiptSelectionMade(
    props: ReceiptProps,
    smsMarketingResult: SmsMarketingResult,
    receiptSelection: ReceiptResult.ReceiptSelection,
    isOrderNotificationsOptIn: Boolean = false
  ): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> {
    return action {
      notifyTutorialOfReceiptSelection(props.isPaymentComplete)

      val digitalDestination =
        (receiptSelection as? DigitalReceipt)?.digitalDestination
      val destination = (digitalDestination as? EmailDestination)?.destination
      if (destination != null) {
        // The tendered amount is converted with toLong before logging, together with the server
        // id.
        checkoutInformationEventLogger.userProvideEmail(
            props.paymentTypeInfo.tenderedAmount.amount.toLong(),
            props.serverId
        )
      }
      // Moves the tentative end time again at output time, after the first update in init.
      checkoutInformationEventLogger.updateTentativeEndTime()
      setOutput(
          ReceiptSelectionMade(
              receiptSelection,
              smsMarketingResult,
              isOrderNotificationsOptIn,
              props.displayName
          )
      )
    }
  }

  /**
   * Logs the automatic close before setting the ExitedAutomatically output.
   */
  private fun outputExitedAutomaticallyOutput():
      WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> =
    action {
      analytics.logAction(
          RegisterActionName.RECEIPT_CLOSE_AUTOMATICALLY
      )
      setOutput(ReceiptResult.ReceiptExited.ExitedAutomatically)
    }

  /**
   * No analytics are logged here; the left up button logs its tap before sending this action.
   */
  internal fun outputExitedManuallyOutput(): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> =
    action {
      setOutput(ReceiptResult.ReceiptExited.ExitedManually)
    }

  /**
   * Keeps the failed input state inside InvalidInputState, so the dialog can rebuild that screen
   * and later return to it.
   */
  private fun enterInvalidInputState(
    inputState: InputState
  ): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> =
    action {
      state = ReceiptState(InvalidInputState(inputState))
    }

  private fun enterCcpaDisclaimerState(): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> =
    action {
      state = ReceiptState(CcpaDisclaimerState)
    }

  /**
   * Used by the back controls of both input screens and by the CCPA exit handler.
   */
  internal fun enterReceiptSelectionState(): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> =
    action {
      state = ReceiptState(ReceiptSelectionState)
    }

  /**
   * The tap is logged inside the action, so it is recorded only when the state change is applied.
   */
  internal fun enterReceiptState(
    receiptScreenState: ReceiptScreenState,
    registerTapName: RegisterTapName
  ): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> = action {
    analytics.logTap(registerTapName)
    state = ReceiptState(receiptScreenState)
  }

  /**
   * The posted tutorial event text is chosen only by isPaymentComplete.
   */
  private fun notifyTutorialOfReceiptSelection(isPaymentComplete: Boolean) {
    tutorialCore.post(
        when (isPaymentComplete) {
          true -> "Checkout Complete Payment Complete"
          else -> "Checkout Complete Payment Not Complete"
        }
    )
  }

  /**
   * Only receiptScreenState is written to the snapshot.
   */
  override fun snapshotState(state: ReceiptState): Snapshot =
    state.receiptScreenState.toSnapshot()

  /**
   * The order of checks matters. A valid number is sent as typed, only blank input falls back to
   * the default, and non-blank invalid input returns null without sending. Null therefore covers
   * invalid input, a failed send and a blank field with NoSmsReceiptDefault alike.
   */
  internal fun trySendSmsReceipt(
    paymentId: String?,
    customerForPayment: ReceiptProps.CustomerForPayment,
    smsReceiptDefault: ReceiptProps.SmsReceiptDefaults,
    enteredPhoneNumber: String
  ): SmsDestination? {
    return when {
      phoneNumbers.isValid(enteredPhoneNumber) -> {
        when {
          digitalReceiptSender.trySendSmsReceipt(paymentId, enteredPhoneNumber) -> {
            SmsDestination(ManualInput(enteredPhoneNumber))
          }
          else -> {
            null
          }
        }
      }

      enteredPhoneNumber.isBlank() -> {
        when (smsReceiptDefault) {
          is ReceiptProps.SmsReceiptDefaults.ObfuscatedSmsReceiptDefault -> {
            when {
              digitalReceiptSender.trySendSmsReceiptById(
                      paymentId,
                      smsReceiptDefault.phoneId
                  ) -> {
                SmsDestination(
                    destination = PrefilledInput(
                        smsReceiptDefault.obfuscatedPhoneNumber,
                        smsReceiptDefault.phoneId
                    )
                )
              }
              else -> {
                null
              }
            }
          }

          is ReceiptProps.SmsReceiptDefaults.ValidSmsReceiptDefault -> {
            // The contact is present only when the payment has a HasCustomer. Its phone is read
            // through RolodexContactHelper to compare with the default number.
            val contact =
              (customerForPayment as? ReceiptProps.CustomerForPayment.HasCustomer)?.customerContact
            val contactPhone = contact?.let { RolodexContactHelper.getPhone(it) }
            when {
              digitalReceiptSender.trySendSmsReceipt(
                      paymentId,
                      smsReceiptDefault.phoneNumber
                  ) -> {
                // Example: if the default number and the contact's phone are the same number, the
                // destination carries the contact's phone_token. If they differ, or there is no
                // customer, the token is null.
                when (contactPhone) {
                  smsReceiptDefault.phoneNumber -> {
                    SmsDestination(
                        PrefilledInput(
                            contactPhone,
                            contact!!.phone_token
                        )
                    )
                  }

                  else -> {
                    SmsDestination(
                        PrefilledInput(smsReceiptDefault.phoneNumber, null)
                    )
                  }
                }
              }
              else -> {
                null
              }
            }
          }

          ReceiptProps.SmsReceiptDefaults.NoSmsReceiptDefault -> {
            null
          }
        }
      }

      else -> {
        null
      }
    }
  }

  /**
   * Attempts to send an email receipt, returning the destination it was sent to,
   * or null if no receipt could be sent.
   */
  internal fun trySendEmailReceipt(
    paymentId: String?,
    customerForPayment: ReceiptProps.CustomerForPayment,
    emailReceiptDefault: ReceiptProps.EmailReceiptDefaults,
    enteredEmailAddress: String
  ): EmailDestination? {
    // Follows the same order as trySendSmsReceipt: a valid address is sent as typed, blank input
    // uses the defaults, and anything else gives null.
    return when {
      Emails.isValid(enteredEmailAddress) -> {
        // Try email address provided on input.
        if (digitalReceiptSender.trySendEmailReceipt(paymentId, enteredEmailAddress)) {
          EmailDestination(ManualInput(enteredEmailAddress))
        } else {
          null
        }
      }

      enteredEmailAddress.isBlank() -> {
        when (emailReceiptDefault) {
          // Try the email on file by its id.
          is ReceiptProps.EmailReceiptDefaults.ObfuscatedEmailReceiptDefault -> {
            when {
              digitalReceiptSender.trySendEmailReceiptById(paymentId, emailReceiptDefault.emailId) -> {
                EmailDestination(
                    destination = PrefilledInput(
                        emailReceiptDefault.obfuscatedEmailAddress,
                        emailReceiptDefault.emailId
                    )
                )
              }

              else -> {
                null
              }
            }
          }

          // Try the default email address, keeping the contact's email token when it matches.
          is ReceiptProps.EmailReceiptDefaults.ValidEmailReceiptDefault -> {
            val contact =
              (customerForPayment as? ReceiptProps.CustomerForPayment.HasCustomer)?.customerContact
            // Example: if the contact's email equals the default address, the destination keeps
            // the contact's email_token. A different contact email, or no customer, gives a null
            // token.
            val contactEmail = contact?.let { RolodexContactHelper.getEmail(it) }
            when {
              digitalReceiptSender.trySendEmailReceipt(
                      paymentId,
                      emailReceiptDefault.emailAddress
                  ) -> {
                when (contactEmail) {
                  emailReceiptDefault.emailAddress -> {
                    EmailDestination(
                        PrefilledInput(
                            contactEmail,
                            contact!!.email_token
                        )
                    )
                  }
                  else -> {
                    EmailDestination(
                        PrefilledInput(emailReceiptDefault.emailAddress, null)
                    )
                  }
                }
              }
              else -> {
                null
              }
            }
          }

          // Blank input and no default address: nothing to send to.
          ReceiptProps.EmailReceiptDefaults.NoEmailReceiptDefault -> {
            null
          }
        }
      }

      else -> {
        null
      }
    }
  }

  /**
   * The CCPA notice uses one resource for every country, rendered in the buyer's locale.
   */
  private fun createDisclaimer(props: ReceiptProps): TextModel<CharSequence> {
    return LocaleTextModel(
        props.buyerLocale,
        ResourceString(R.string.ccpa_notice)
    )
  }

  /**
   * Returns null for NoEmailOptIn, so no checkbox is shown. Otherwise the checkbox copy comes from
   * the config and its checked value from the current EmailInput.
   */
  private fun getEmailOptInCheckbox(
    emailInput: EmailInput,
    props: ReceiptProps,
    context: RenderContext
  ) = when (props.emailOptInConfig) {
    ReceiptProps.EmailOptInConfig.NoEmailOptIn -> null
    is ReceiptProps.EmailOptInConfig.ShowEmailOptIn -> {
      ReceiptInputScreen.ScreenState.EmailInput.OptInCheckbox(
          checkboxCopy = props.emailOptInConfig.checkboxCopy,
          isChecked = emailInput.optInIsChecked,
          onCheckedChange = {
            context.actionSink.send(
                action {
                  // Toggling replaces the state with a flipped copy of the EmailInput captured at
                  // this render. The next render shows the new value, and send reads it from that
                  // state.
                  state = ReceiptState(
                      emailInput.copy(optInIsChecked = !emailInput.optInIsChecked)
                  )
                }
            )
          }
      )
    }
  }

  /**
   * Keys for children, workers and side effects. Requests with the same key across renders reuse
   * the running instance, so changing a key would make it restart.
   */
  companion object {
    const val SMS_MARKETING_WORKFLOW = "sms-marketing-workflow"
    const val ORDER_NOTIFICATIONS_WORKFLOW = "order-notifications-workflow"
    const val RECEIPT_YIELD_TO_FLOW_WORKER = "receipt yield to flow"
    const val READ_CARD_WORKFLOW = "read-card-workflow"
    const val RECEIPT_DELAY_WORKER = "receipt delay worker"
    const val RECEIPT_INIT_WORKER = "init worker"
    const val RECEIPT_MAYBE_AUTO_PRINT_WORKER = "receipt maybe auto print worker"
  }
}
