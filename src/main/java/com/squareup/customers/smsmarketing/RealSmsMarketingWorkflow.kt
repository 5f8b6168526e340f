package com.squareup.customers.smsmarketing

import android.os.Parcel
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterTapName.RECEIPT_SMS_MARKETING_ADD_CARD
import com.squareup.analytics.RegisterTapName.RECEIPT_SMS_MARKETING_ADD_CUSTOMER
import com.squareup.analytics.RegisterTapName.RECEIPT_SMS_MARKETING_LANGUAGE_SELECTION
import com.squareup.analytics.RegisterTapName.RECEIPT_SMS_MARKETING_VIEW_CUSTOMER
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.receipt.CustomersMarketingService
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.ManualInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.PrefilledInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.SmsDestination
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ActionableText
import com.squareup.customers.smsmarketing.SmsMarketingScreen.SmsMarketingErrorDialogScreen
import com.squareup.customers.smsmarketing.SmsMarketingScreen.SmsMarketingInputScreen
import com.squareup.customers.smsmarketing.SmsMarketingScreen.SmsMarketingPromptScreen
import com.squareup.customers.smsmarketing.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.postoffice.sms.GetSubscriptionInvitationRequest
import com.squareup.protos.postoffice.sms.GetSubscriptionInvitationResponse
import com.squareup.protos.postoffice.sms.SubscribeRequest
import com.squareup.protos.postoffice.sms.SubscribeResponse
import com.squareup.protos.postoffice.sms.Subscriber
import com.squareup.protos.postoffice.sms.SubscriptionInvitation
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.ResFactory
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import okio.ByteString

@ContributesBinding(
  boundType = SmsMarketingWorkflow::class,
  scope = ActivityScope::class
)
class RealSmsMarketingWorkflow @Inject constructor(
  internal val analytics: Analytics,
  internal val customersMarketingService: CustomersMarketingService,
  @Tasks private val taskQueue: RetrofitQueue,
  private val phoneNumberHelper: PhoneNumberHelper,
  private val resFactory: ResFactory,
  private val merchantSettingsProvider: MerchantLocationSettingsProvider
) : StatefulWorkflow<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput, SmsMarketingScreen>(),
  SmsMarketingWorkflow {
  /**
   * An empty snapshot is treated like no snapshot and starts from SmsMarketingLoading. A restored
   * SmsMarketingAcceptLoading state sends the subscribe request again on the next render.
   */
  override fun initialState(props: SmsMarketingProps, snapshot: Snapshot?): SmsMarketingState {
    // Restore the parceled state from a non-empty snapshot, otherwise start loading.
    val restoredState = snapshot?.bytes()
        ?.takeIf { it.size > 0 }
        ?.let { bytes: ByteString ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // unmarshall leaves the read position at the end of the data, so it must be reset to 0
          // or readParcelable reads nothing.
          parcel.setDataPosition(0)
          val parcelable =
            parcel.readParcelable<SmsMarketingState>(Snapshot::class.java.classLoader)!!
          // Recycling is done only after the state has been read out, so the returned object no
          // longer depends on the parcel.
          parcel.recycle()
          parcelable
        }
    return restoredState ?: SmsMarketingState.SmsMarketingLoading
  }

  override fun onPropsChanged(
    old: SmsMarketingProps,
    new: SmsMarketingProps,
    state: SmsMarketingState
  ): SmsMarketingState {
    // Only acceptLanguage is compared here, while the screens read their strings from buyerLocale.
    // A change in buyerLocale alone re-renders text but does not refetch the invitation.
    if (old.acceptLanguage != new.acceptLanguage) {
      // When we modify the language for the marketing screens, we want to refetch the sign-up
      // content to ensure it aligns with that latest language preference.
      return SmsMarketingState.SmsMarketingLoading
    }
    return state
  }

  override fun render(
    renderProps: SmsMarketingProps,
    renderState: SmsMarketingState,
    context: RenderContext
  ): SmsMarketingScreen {
    val sink = context.actionSink
    return when (renderState) {
      is SmsMarketingState.SmsMarketingLoading -> {
        // The worker is only declared while the state is SmsMarketingLoading, so it is cancelled
        // as soon as any action moves the state on. Returning to SmsMarketingLoading, for example
        // after a language change, requests the invitation again.
        runGetInvitationWorker(renderProps, context)
        // Both loading states share this spinner screen, so the action bar buttons stay usable
        // while a request is in flight.
        renderSmsMarketingLoading(renderProps, sink)
      }

      is SmsMarketingState.SmsMarketingAcceptLoading -> {
        runAcceptCouponWorker(
            renderState.smsMarketingPhoneNumber,
            renderState.invitationId,
            renderProps,
            context
        )
        renderSmsMarketingLoading(renderProps, sink)
      }

      is SmsMarketingState.SmsMarketingPrompt -> {
        renderSmsMarketingPrompt(
            renderProps,
            renderState,
            sink
        )
      }

      is SmsMarketingState.SmsMarketingInput -> {
        renderSmsMarketingInput(renderState, renderProps, sink)
      }

      is SmsMarketingState.InvalidInputState -> {
        renderInvalidInput(renderState, renderProps, sink)
      }
    }
  }

  /** Exit gracefully update to exit the marketing workflow without interruption. */
  private val exitGracefullyAction = action { setOutput(SmsMarketingOutput.NoSmsMarketing) }

  /** Worker to start the process by getting the subscription invitation copy for display to user */
  private fun runGetInvitationWorker(
    props: SmsMarketingProps,
    context: RenderContext
  ) {
    val subscriber = createSubscriber(props)
    val getInvitationWorker = buildSubscriptionInvitationWorker(props, subscriber)
    // The empty key is enough because this is the only worker declared in this state. The accept
    // worker uses a separate key.
    context.runningWorker(getInvitationWorker, "") { response ->
      when (response) {
        is SuccessOrFailure.HandleSuccess -> {
          // A successful response without an invitation ends the flow with
          // SmsMarketingOutput.NoSmsMarketing, the same as a failure, so checkout is never blocked by
          // marketing.
          val invitation = response.response.invitation
          // if there is no invitation to display, then proceed to None, to keep flow uninterrupted
          return@runningWorker if (invitation == null) exitGracefullyAction
          else action { state = SmsMarketingState.SmsMarketingPrompt(invitation) }
        }

        is SuccessOrFailure.ShowFailure -> {
          // if invitation retrieval fails, proceed to None, to keep flow uninterrupted
          return@runningWorker exitGracefullyAction
        }
      }
    }
  }

  /**
   * Provide the DisplayData required by the loading spinner
   * @param props - the props used to create the data
   * */
  private fun renderSmsMarketingLoading(
    props: SmsMarketingProps,
    sink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>
  ): SmsMarketingScreen {
    val actionBarRendering = BuyerNohoActionBarRendering(
        leftUpButton = getLeftUpButton(sink),
        leftGlyphButton = getLeftGlyphButton(
            sink,
            RECEIPT_SMS_MARKETING_ADD_CARD,
            props.showAddCardButton
        ),
        rightUpButton = getRightUpButton(
            sink,
            RECEIPT_SMS_MARKETING_VIEW_CUSTOMER,
            RECEIPT_SMS_MARKETING_ADD_CUSTOMER,
            props.showCustomerButton,
            props.hasCustomer
        )
    )
    return SmsMarketingScreen.SmsMarketingSpinnerScreen(actionBarRendering)
  }

  /**
   * Provides the DisplayData required by the sms marketing prompt screen
   * @param props - contains information regarding the [ReceiptResult.ReceiptSelection]
   * that was selected prior to the marketing workflow starting
   * @param renderState - This contains the copy for display
   * */
  private fun renderSmsMarketingPrompt(
    props: SmsMarketingProps,
    renderState: SmsMarketingState.SmsMarketingPrompt,
    sink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>
  ): SmsMarketingScreen {
    val subscriptionInvitation = renderState.subscriptionInvitation
    // The number submitted on accept comes from the invitation, not from the displayed receipt
    // destination text.
    val smsMarketingPhoneNumber = subscriptionInvitation.toSmsMarketingPhoneNumber()
    val receiptSelection = props.receiptSelection
    // The phone number text is shown only for a digital receipt. Any other selection shows no
    // number.
    val smsMarketingPhoneNumberText = if (receiptSelection is DigitalReceipt) {
      receiptSelection.digitalDestination.destination.value
    } else {
      null
    }
    // Terms appear on the prompt only when the input screen is skipped, because otherwise the
    // input screen shows them.
    val terms = subscriptionInvitation.terms.takeIf { props.shouldSkipPhoneNumberInputScreen }

    // All strings are resolved in the buyer's locale rather than the device's.
    val res = resFactory.createRes(props.buyerLocale)
    val data = SmsMarketingPromptScreen.Data(
        title = subscriptionInvitation.title,
        subtitle = subscriptionInvitation.subtitle,
        declineText = res.getString(R.string.sms_marketing_no_thanks),
        acceptText = res.getString(R.string.sms_marketing_sign_up),
        terms = terms,
        phoneNumber = smsMarketingPhoneNumberText,
        acceptLanguage = props.buyerLocale
    )
    return SmsMarketingPromptScreen(
        data = data,
        subUnitName = merchantSettingsProvider.name,
        actionBar = BuyerNohoActionBarRendering(
            leftUpButton = getLeftUpButton(sink),
            leftGlyphButton = getLeftGlyphButton(
                sink,
                RECEIPT_SMS_MARKETING_ADD_CARD,
                props.showAddCardButton
            ),
            rightUpButton = getRightUpButton(
                sink,
                RECEIPT_SMS_MARKETING_VIEW_CUSTOMER,
                RECEIPT_SMS_MARKETING_ADD_CUSTOMER,
                props.showCustomerButton,
                props.hasCustomer
            ),
            backgroundColorId = R.color.sms_marketing_background
        ),
        buyerLanguageSelection = getBuyerLanguageState(
            sink,
            RECEIPT_SMS_MARKETING_LANGUAGE_SELECTION
        ),
        declineAction = {
          sink.send(exitGracefullyAction)
        },
        acceptAction = {
          sink.send(
              acceptCouponClickedAction(
                  smsMarketingPhoneNumber,
                  subscriptionInvitation,
                  props,
                  renderState
              )
          )
        }
    )
  }

  private fun renderSmsMarketingInput(
    renderState: SmsMarketingState.SmsMarketingInput,
    renderProps: SmsMarketingProps,
    sink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>
  ): SmsMarketingScreen {
    val res = resFactory.createRes(renderProps.buyerLocale)
    val data = SmsMarketingInputScreen.Data(
        acceptLabel = res.getString(R.string.sms_marketing_sign_up),
        terms = renderState.subscriptionInvitation.terms,
        acceptLanguage = renderProps.buyerLocale
    )
    return SmsMarketingInputScreen(
        data = data,
        onAcceptClick = { input ->
          sink.send(inputVerificationAction(input, renderState))
        },
        onBackClick = {
          sink.send(action { state = renderState.previousSmsMarketingPromptState })
        }
    )
  }

  private fun renderInvalidInput(
    renderState: SmsMarketingState.InvalidInputState,
    renderProps: SmsMarketingProps,
    sink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>
  ): SmsMarketingScreen {
    val res = resFactory.createRes(renderProps.buyerLocale)
    val data = SmsMarketingErrorDialogScreen.Data(
        title = res.getString(R.string.sms_marketing_invalid_input),
        subtitle = res.getString(R.string.sms_marketing_invalid_input_subtitle),
        buttonText = res.getString(android.R.string.ok)
    )

    return SmsMarketingErrorDialogScreen(
        data = data,
        dismissDialog = {
          sink.send(action { state = renderState.previousSmsMarketingInputState })
        }
    )
  }

  /**
   * Create sms marketing [Subscriber] for subscription invitation.
   *
   * @param props - use props to get the customer's contact information
   */
  private fun createSubscriber(props: SmsMarketingProps): Subscriber? {
    val receiptSelection = props.receiptSelection
    val destination = (receiptSelection as? DigitalReceipt)?.digitalDestination
    val contactInfo = (destination as? SmsDestination)?.destination
    var subscriber: Subscriber? = null
    // Priority order: a manually typed receipt number is sent as phone_number, a prefilled receipt
    // destination as its phone_id token, and otherwise the customer's phone token. When none
    // applies the subscriber stays null and the invitation is requested without one.
    when (contactInfo) {
      is ManualInput -> {
        subscriber = Subscriber.Builder()
            .phone_number(contactInfo.value)
            .build()
      }

      is PrefilledInput -> {
        subscriber = Subscriber.Builder()
            .phone_id(contactInfo.id)
            .build()
      }

      else -> {
        // Reached for non-SMS digital receipts and for non-digital receipt selections alike.
        if (props.customerPhoneToken != null) {
          subscriber = Subscriber.Builder()
              .phone_id(props.customerPhoneToken)
              .build()
        }
      }
    }
    return subscriber
  }

  /**
   * Initiate a rpc call to fetch subscription invitation copy that will be used as the custom
   * sign-up copy
   */
  private fun buildSubscriptionInvitationWorker(
    props: SmsMarketingProps,
    subscriber: Subscriber?
  ): Worker<SuccessOrFailure<GetSubscriptionInvitationResponse>> {
    return Worker.from {
      coroutineScope {
        val request = GetSubscriptionInvitationRequest.Builder()
            .subscriber(subscriber)
            .accept_language(props.acceptLanguage)
            .build()
        customersMarketingService.getSubscriptionInvitation(request).awaitSuccessOrFailure()
      }
    }
  }

  /** Represents language selection button state */
  private fun getBuyerLanguageState(
    sink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>,
    adjustLanguageTap: RegisterTapName
  ) = ActionableText.Showing(
      onClick = {
        analytics.logTap(adjustLanguageTap)
        sink.send(action { setOutput(SmsMarketingOutput.BuyerLanguageClicked) })
      }
  )

  /**
   * Common configurations for the various BuyerNohoActionBar left up buttons
   * @param sink - for the newSaleClickTap
   */
  private fun getLeftUpButton(
    sink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>
  ): BuyerNohoActionBarRendering.BuyerNohoActionBarLeftUpButton.Showing {
    return BuyerNohoActionBarRendering.BuyerNohoActionBarLeftUpButton.Showing(
        text = ResourceString(com.squareup.checkout.R.string.new_sale),
        onClick = {
          sink.send(action { setOutput(SmsMarketingOutput.ExitedManually) })
        }
    )
  }

  /**
   * Common configurations for the various BuyerNohoActionBar right up buttons
   * @param sink                  - for the viewCustomer and addCustomer taps
   * @param viewCustomerTapName   - the [RegisterTapName] that should be registered for a
   * view customer click
   * @param addCustomerTapName    - the [RegisterTapName] that should be registered for an add
   * customer click
   * @param showCustomerButton    - a flag to show the customer button
   * @param hasCustomer           - a flag to indicate if the current is associated with a customer
   */
  private fun getRightUpButton(
    sink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>,
    viewCustomerTapName: RegisterTapName,
    addCustomerTapName: RegisterTapName,
    showCustomerButton: Boolean,
    hasCustomer: Boolean
  ): BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton {
    // swap view/add customer based on if the transaction is associated with a customer
    return if (!showCustomerButton) {
      BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton.Hidden
    } else if (hasCustomer) {
      BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton.Showing(
          text = ResourceString(R.string.sms_marketing_view_customer),
          onClick = {
            analytics.logTap(viewCustomerTapName)
            sink.send(action { setOutput(SmsMarketingOutput.UpdateCustomerClicked) })
          }
      )
    } else {
      BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton.Showing(
          text = ResourceString(R.string.sms_marketing_add_customer),
          onClick = {
            analytics.logTap(addCustomerTapName)
            sink.send(action { setOutput(SmsMarketingOutput.UpdateCustomerClicked) })
          }
      )
    }
  }

  /**
   * Common configurations for the various BuyerNohoActionBar left glyph buttons
   * @param sink                  - for the addCardClicked taps
   * @param cardRegisterTapName   - the [RegisterTapName] that should be registered in for the card
   * related clicks
   * @param shouldShowAddCardButton - a flag to show the button
   */
  private fun getLeftGlyphButton(
    sink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>,
    cardRegisterTapName: RegisterTapName,
    shouldShowAddCardButton: Boolean
  ): BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton {
    // Hidden means no tap can produce SmsMarketingOutput.AddCardClicked.
    return if (shouldShowAddCardButton) {
      BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton.Showing(
          glyph = GlyphTypeface.Glyph.SAVE_CARD,
          onClick = {
            analytics.logTap(cardRegisterTapName)
            sink.send(action { setOutput(SmsMarketingOutput.AddCardClicked) })
          }
      )
    } else {
      BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton.Hidden
    }
  }

  /**
   * Provides information needed to create the accept action of the coupon.
   * If the phone number input screen is skipped and there is no sms number, close out the flow;
   * if it is skipped with a number, do the coupon accept worker.
   * Otherwise proceed to the input screen.
   * @param smsMarketingPhoneNumber - contains the customer's sms contact information
   * @param invitation contains the invitation information of what to show the user
   * @param props props that allow easy way to re-provide all the info back to the user
   * @param renderState - used to return back to the prompt screen
   */
  fun acceptCouponClickedAction(
    smsMarketingPhoneNumber: SmsMarketingPhoneNumber,
    invitation: SubscriptionInvitation,
    props: SmsMarketingProps,
    renderState: SmsMarketingState.SmsMarketingPrompt
  ): WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput> {
    // If the input screen is skipped and there is no number, accepting just ends the flow with
    // None. If there is a number, it subscribes straight away. Otherwise it goes to the input
    // screen, keeping the prompt state so back can return to it.
    return if (props.shouldSkipPhoneNumberInputScreen) {
      if (smsMarketingPhoneNumber is SmsMarketingPhoneNumber.None) {
        exitGracefullyAction
      } else {
        enterSmsMarketingAcceptLoading(smsMarketingPhoneNumber, invitation.id)
      }
    } else {
      action {
        state = SmsMarketingState.SmsMarketingInput(
            previousSmsMarketingPromptState = renderState,
            smsMarketingPhoneNumber = smsMarketingPhoneNumber,
            subscriptionInvitation = invitation
        )
      }
    }
  }

  /**
   * Worker to do the accept coupon call while in [SmsMarketingState.SmsMarketingAcceptLoading]
   */
  private fun runAcceptCouponWorker(
    smsMarketingAcceptTaskPhoneNumber: SmsMarketingPhoneNumber,
    invitationId: String,
    props: SmsMarketingProps,
    context: RenderContext
  ) {
    val acceptCouponWorker = buildAcceptCouponWorker(
        smsMarketingAcceptTaskPhoneNumber,
        invitationId,
        props
    )
    // The fixed key keeps one subscribe call running across re-renders while the state stays
    // SmsMarketingAcceptLoading.
    context.runningWorker(acceptCouponWorker, ACCEPT_SMS_MARKETING_WORKER_KEY) { response ->
      when (response) {
        is SuccessOrFailure.HandleSuccess -> {
          // Only SUCCESS and DUPLICATE produce distinct outputs. Any other status, like a
          // transport failure, exits quietly with None.
          return@runningWorker when (response.response.status) {
            SubscribeResponse.Status.SUCCESS -> action { setOutput(SmsMarketingOutput.SmsMarketingAccepted) }
            SubscribeResponse.Status.DUPLICATE -> action {
              setOutput(SmsMarketingOutput.SmsMarketingAlreadyAccepted)
            }
            else -> exitGracefullyAction
          }
        }

        is SuccessOrFailure.ShowFailure -> {
          return@runningWorker exitGracefullyAction
        }
      }
    }
  }

  /**
   * Initiate a rpc call to attempt to accept and attach the coupon to the [Subscriber]
   */
  private fun buildAcceptCouponWorker(
    smsMarketingAcceptTaskPhoneNumber: SmsMarketingPhoneNumber,
    invitationId: String,
    props: SmsMarketingProps
  ): Worker<SuccessOrFailure<SubscribeResponse>> {
    return Worker.from {
      val request = SubscribeRequest.Builder()
          .invitation_id(invitationId)
          .subscriber(smsMarketingAcceptTaskPhoneNumber.subscriber)
          .accept_language(props.acceptLanguage)
          .build()
      customersMarketingService.subscribe(request).awaitSuccessOrFailure()
    }
  }

  /**
   * Provides information needed to to validate the input field against an enter click
   * @param input contains the phone number data from the text field
   * @param state contains the prior state information to revert back to if the number is
   * not valid
   */
  fun inputVerificationAction(
    input: String,
    state: SmsMarketingState.SmsMarketingInput
  ): WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput> {
    // Only numbers accepted by phoneNumberHelper are submitted, and they are sent as plain text. A
    // rejected entry shows the error dialog.
    return if (phoneNumberHelper.isValid(input)) {
      enterSmsMarketingAcceptLoading(
          SmsMarketingPhoneNumber.PlainText(input),
          state.subscriptionInvitation.id
      )
    } else {
      invalidInputAction(state)
    }
  }

  /**
   * Provides information needed to proceed to the marketing accept loading state and do the
   * coupon accept worker
   * @param smsMarketingPhoneNumber contains the phone number sms contact information
   * @param invitationId contains the coupon id
   */
  private fun enterSmsMarketingAcceptLoading(
    smsMarketingPhoneNumber: SmsMarketingPhoneNumber,
    invitationId: String
  ): WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput> {
    return action {
      // The number and invitation id travel in the state because render rebuilds the accept worker
      // from them on every pass.
      state = SmsMarketingState.SmsMarketingAcceptLoading(smsMarketingPhoneNumber, invitationId)
    }
  }

  /**
   * Provides information to switch to the InvalidInputState
   * @param previousSmsMarketingInputState is use to transition to the invalid state without losing
   * current data
   */
  private fun invalidInputAction(
    previousSmsMarketingInputState: SmsMarketingState.SmsMarketingInput
  ): WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput> {
    return action {
      state = SmsMarketingState.InvalidInputState(previousSmsMarketingInputState)
    }
  }

  override fun snapshotState(state: SmsMarketingState): Snapshot {
    // The format written here must stay readable by the Parcel path in initialState, or
    // restoration fails there.
    return state.toSnapshot()
  }

  companion object {
    /**
     * Keeps the accept worker apart from the invitation worker, which runs under the empty key.
     */
    const val ACCEPT_SMS_MARKETING_WORKER_KEY = "accept_sms_marketing_worker_key"
  }
}
