/*
 * Drives the card home flow as a state machine whose state holds the card, the private card
 * details state and the current screen state. Render switches on the screen state: the details
 * branch runs workers and builds the main screen, while the other branches render a child
 * workflow, dialog or Google Pay screen layered over that same details body. Google Pay capability
 * is checked by a lifecycle worker that pushes results into a behavior relay, which a second
 * worker watches so the screen state follows it. A card toggle calls the data requester from the
 * event handler; a worker then waits for fresh card data and clears the in-progress flag. Private
 * details move between initial, fetching, two-factor, enabled, disabled and error states through
 * handleCardDetailsToggle and toNextState.
 */
package com.squareup.balance.squarecard.home

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.balance.applet.R as AppletR
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.SquareCardDataRequester
import com.squareup.balance.squarecard.activate.ActivateSquareCardOutput
import com.squareup.balance.squarecard.activate.ActivateSquareCardProps
import com.squareup.balance.squarecard.activate.ActivateSquareCardWorkflow
import com.squareup.balance.squarecard.billingaddress.BillingAddressProps
import com.squareup.balance.squarecard.billingaddress.BillingAddressWorkflow
import com.squareup.balance.squarecard.carddetails.EnableSquareCardPrivateDataOutput
import com.squareup.balance.squarecard.carddetails.EnableSquareCardPrivateDataProps
import com.squareup.balance.squarecard.carddetails.EnableSquareCardPrivateDataWorkflow
import com.squareup.balance.squarecard.carddetails.SquareCardPrivateCardDetailsDataStore
import com.squareup.balance.squarecard.carddetails.SquareCardPrivateCardDetailsDataStore.SquareCardPrivateDataResult
import com.squareup.balance.squarecard.carddetails.SquareCardPrivateCardDetailsDataStore.SquareCardPrivateDataResult.CouldNotRetrieveData
import com.squareup.balance.squarecard.carddetails.SquareCardPrivateCardDetailsDataStore.SquareCardPrivateDataResult.TwoFactorAuthRequired
import com.squareup.balance.squarecard.home.SquareCardAddToGooglePayResult.CancelledFlow
import com.squareup.balance.squarecard.home.SquareCardAddToGooglePayResult.Success
import com.squareup.balance.squarecard.home.SquareCardAddToGooglePayResult.UnexpectedError
import com.squareup.balance.squarecard.home.SquareCardAddToGooglePayScreen.Status
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.AddToGooglePay
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.CopyPanToClipboard
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.GetHelpWithCard
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.GoBack
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.LearnMoreAboutSuspendedCard
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.NotificationPreferencesClicked
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.OnActivateCard
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.ResetCardPin
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.ShowBillingAddress
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.ToggleCard
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.TogglePrivateCardDetails
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.ScreenData.OrderedCardState
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.ScreenData.ScreenContent
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.ScreenData.ToggleState
import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState
import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState.ActivatingCard
import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState.DisplayBillingAddress
import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState.DisplayNotificationPreferences
import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState.DisplayingPrivateDataTwoFactor
import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState.GooglePayResult
import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState.ShowingCardDetails
import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState.ShowingLearnMoreAboutSuspendedCardDialog
import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState.ShowingLoadingGooglePay
import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState.StartResetPin
import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.InitialState
import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.InitialState.DoNotShowPrivateDetails
import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.InitialState.ShowInitialPrivateDetails
import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.LoadedState.Disabled
import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.LoadedState.Enabled
import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.LoadedState.ErrorFetchingPrivateData
import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.LoadedState.RequiresTwoFactorAuth
import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.RequiresDataFetch
import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.RequiresDataFetch.RefreshAfterToggle
import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.RequiresDataFetch.RefreshAfterTwoFactor
import com.squareup.balance.squarecard.home.SuspendedSquareCardDialogScreen.DialogDismissed
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesWorkflow
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinInput
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinResult
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.BODY
import com.squareup.container.PosLayering.Companion.cardStack
import com.squareup.container.PosLayering.Companion.dialogStack
import com.squareup.container.PosLayering.Companion.fullStack
import com.squareup.container.toPosLayer
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.secure.SecureScopeManager
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Device
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.PublisherWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Child workflows are injected as Providers and fetched with get() each time their branch renders;
 * the Google Pay relay and the two workers below live on this instance and are shared by every
 * render.
 */
internal class SquareCardHomeWorkflow @Inject constructor(
  secureScopeManager: SecureScopeManager,
  internal val analytics: SquareCardHomeAnalytics,
  private val device: Device,
  private val checkingRebrand: CheckingRebrand,
  private val googlePayHelper: SquareCardAddToGooglePayHelper,
  private val squareCardDataRequester: SquareCardDataRequester,
  private val squareCardResetPinWorkflow: Provider<SquareCardResetPinWorkflow>,
  private val billingAddressWorkflow: Provider<BillingAddressWorkflow>,
  private val notificationPreferencesWorkflow: Provider<NotificationPreferencesWorkflow>,
  private val enablePrivateDataWorkflow: Provider<EnableSquareCardPrivateDataWorkflow>,
  private val activateSquareCardWorkflow: Provider<ActivateSquareCardWorkflow>,
  private val privateDetailsDataStore: SquareCardPrivateCardDetailsDataStore,
  private val copyPanToClipboardHelper: CopyPanToClipboardHelper
) : StatefulWorkflow<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * This set is consulted only when the checking rebrand is inactive; with the rebrand active the
   * help button is shown for every card state.
   */
  companion object {
    /**
     * Any [CardData.CardState] that we do not want to display "Get Help" button for.
     */
    val GET_HELP_DO_NOT_SHOW_STATES = setOf(
        CardData.CardState.ISSUED,
        CardData.CardState.REVIEW_PENDING,
        CardData.CardState.CUSTOMIZATION_APPROVED
    )
  }

  // region GOOGLE PAY

  private val googlePayCapabilities =
    BehaviorRelay.createDefault<GooglePayStatus>(GooglePayStatus())

  /**
   * Worker that checks the Google Pay capabilities for this device when it starts,
   * unless a check has already completed, and disposes the check when it stops.
   */
  private val googlePayWorker = object : LifecycleWorker() {
    // Setting a new disposable into a SerialDisposable disposes the previous one, so a restart
    // replaces any pending check and setting null stops the running one.
    private val googlePayDisposable = SerialDisposable()

    override fun onStarted() {
      // Once any check has pushed a completed status into the relay, later starts return early
      // without querying the helper again; a null value counts as not complete.
      val complete = googlePayCapabilities.value?.complete ?: false
      if (complete) return

      // Each availability result is wrapped as a completed status and pushed to the relay, where
      // isGooglePayAvailable and onGooglePayStatusUpdate read it.
      googlePayDisposable.set(
          googlePayHelper.isGooglePayAvailable()
              .map { googlePayAvailable -> GooglePayStatus(true, googlePayAvailable) }
              .subscribe(googlePayCapabilities)
      )
    }

    // Called when the details branch stops rendering the worker, so an unfinished check is dropped
    // and the next start runs it again.
    override fun onStopped() {
      googlePayDisposable.set(null)
    }
  }

  // endregion

  private val privateDataWorker = SecureSessionPrivateDataWorker(secureScopeManager)

  /**
   * A snapshot, when present, fully replaces the props; otherwise the state starts from the props'
   * card on the details screen.
   */
  override fun initialState(
    props: SquareCardHomeProps,
    snapshot: Snapshot?
  ) = snapshot?.toParcelable<SquareCardHomeState>()
    ?: SquareCardHomeState(
        card = props.cardData,
        privateDataState = InitialState.fromProps(props),
        screenState = ShowingCardDetails()
    )

  /**
   * The whole state is written as a Parcelable, so every field of SquareCardHomeState must stay
   * parcelable for restore to work.
   */
  override fun snapshotState(state: SquareCardHomeState): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: SquareCardHomeProps,
    renderState: SquareCardHomeState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Every branch except notification preferences and the Google Pay screens layers its content
    // over defaultBody, so the details screen stays visible underneath.
    return when (val screenState = renderState.screenState) {
      // Reset pin is shown as a card over the details body; the child gets the current card from
      // state, not from props.
      StartResetPin -> {
        val pinResetScreen = context.renderChild(
            squareCardResetPinWorkflow.get(),
            SquareCardResetPinInput(renderState.card)
        ) { result ->
          when (result) {
            // Success and Back are handled the same way: return to the details screen with the
            // latest known Google Pay availability.
            SquareCardResetPinResult.ResetPinSuccess,
            SquareCardResetPinResult.Back -> action { state = state + showingCardDetails() }
          }
        }
        cardStack(
            defaultBody(renderProps, renderState),
            pinResetScreen
        )
      }
      is ShowingCardDetails -> {
        // Without the feature flag neither Google Pay worker runs, so the relay keeps its default
        // and the button stays hidden.
        val hasGooglePayPermissions = renderProps.isGooglePayFeatureEnabled

        if (hasGooglePayPermissions) {
          // The lifecycle worker starts when this branch first runs it and stops when another
          // branch is rendered, which disposes an unfinished check.
          context.runningWorker(googlePayWorker)
          // The worker only emits when a completed check disagrees with this screen state's flag;
          // after the copy the two agree, so the same value is not emitted again. Example: the
          // screen holds false, the relay becomes complete with true, the worker emits true and
          // the screen state is copied with true.
          context.runningWorker(onGooglePayStatusUpdate(screenState)) { isAvailable ->
            action { state = state + screenState.copy(isGooglePayAvailable = isAvailable) }
          }
        }

        // A keyed side effect keeps running across renders of this branch, so the screen is logged
        // once per entry into the details screen rather than on every render.
        context.runningSideEffect("log_screen_analytics") {
          logScreen(renderState.card)
        }

        // This worker runs on every render of the branch, not only during a toggle; doesSameWorkAs
        // keeps it alive while the card is unchanged. When new card data arrives the card is
        // replaced, the toggle is marked finished and successful, and a fresh worker for the new
        // card takes over.
        context.runningWorker(OnProgressToggleUpdate(renderState.card)) { newCard ->
          action {
            state = state.copy(
                card = newCard,
                screenState = screenState.copy(
                    hadSuccessfulToggle = true,
                    isToggleInProgress = false
                )
            )
          }
        }

        // Only the fetch states and Enabled start work here; every other private data state
        // renders from what the state already holds.
        renderState.privateDataState.let { dataState ->
          when (dataState) {
            is RequiresDataFetch -> {
              // The fetch reads details for the props' card, while the rest of the screen uses the
              // card in state.
              val privateDataFetchWorker =
                privateDetailsDataStore.privateCardDetailsState(renderProps.cardData)
                  .asWorker()

              // Using the fetch state's key lets RefreshAfterToggle and RefreshAfterTwoFactor run
              // as distinct workers; each result is turned into the next state by toNextState.
              context.runningWorker(privateDataFetchWorker, dataState.key) { result ->
                action { state = toNextState(result, state) }
              }
            }
            is Enabled -> context.runningWorker(privateDataWorker)
            else -> {
              // do nothing
            }
          }
        }

        // Events either emit an output to the parent or change the screen state; the branch for
        // the new screen state then does the actual work on the next render.
        val eventHandler = context.eventHandler<SquareCardHomeScreen.Event> {
          when (it) {
            GoBack -> {
              setOutput(SquareCardHomeOutput.Back)
            }
            GetHelpWithCard -> {
              // The reported card is the one in state, which may have been updated by a toggle
              // since the props were given.
              setOutput(SquareCardHomeOutput.ReportProblem(state.card))
            }
            AddToGooglePay -> {
              // Entering ShowingLoadingGooglePay is what starts the add-card worker in the next
              // render.
              analytics.logSquareCardAddToGooglePayClick()
              state = state + ShowingLoadingGooglePay
            }
            ResetCardPin -> {
              state = state + StartResetPin
            }
            LearnMoreAboutSuspendedCard -> {
              state = state + ShowingLearnMoreAboutSuspendedCardDialog
            }
            ToggleCard -> {
              // Any private data that was loaded is reset to the initial state so it is no longer
              // shown, and the toggle is marked in progress before the request is sent. The copy
              // is made from the screen state captured at render time.
              state = maybeResetPrivateCardDataState(state) +
                  screenState.copy(isToggleInProgress = true)
              // The request uses the card before the toggle; the new card reaches state through
              // OnProgressToggleUpdate.
              squareCardDataRequester.toggleCard(state.card)
            }
            ShowBillingAddress -> {
              state = state + DisplayBillingAddress
            }
            NotificationPreferencesClicked -> {
              state = state + DisplayNotificationPreferences
            }
            TogglePrivateCardDetails -> {
              // The Updater is passed along so the helper can read and write state inside this
              // same action.
              handleCardDetailsToggle(this)
            }
            CopyPanToClipboard -> {
              // Copying is ignored unless details are currently loaded and shown.
              val privateDataState = state.privateDataState
              if (privateDataState is Enabled) {
                copyPanToClipboardHelper.copyPanToClipboard(privateDataState.details.fullPan)
              }
            }
            OnActivateCard -> {
              state = state + ActivatingCard
            }
          }
        }
        // With a toggle in progress the screen shows the card's target state; see
        // activatedCardDetailsScreen.
        activatedCardDetailsScreen(
            props = renderProps,
            data = renderState.card,
            isToggleRequestInProgress = screenState.isToggleInProgress,
            privateCardDetailsState = renderState.privateDataState,
            onEvent = eventHandler
        ).toPosLayer(BODY)
      }
      is DisplayBillingAddress -> {
        // The billing address child gives separate card and dialog screens, both stacked over the
        // details body; any output returns to details.
        val screens = context.renderChild(
            billingAddressWorkflow.get(),
            BillingAddressProps(renderState.card)
        ) { action { state = state + showingCardDetails() } }
        fullStack(
            body = defaultBody(renderProps, renderState),
            card = screens.card,
            dialog = screens.dialog
        )
      }
      is DisplayNotificationPreferences -> {
        // This child's layers replace the whole rendering, so no details body is shown beneath it;
        // any output returns to details.
        context.renderChild(
            notificationPreferencesWorkflow.get(),
            Unit
        ) { action { state = state + showingCardDetails() } }
      }
      is ShowingLoadingGooglePay -> {
        // The result is logged when it arrives and then mapped to a GooglePayResult screen state
        // with the titles and messages to show.
        context.runningWorker(addCardToGooglePay(renderState.card)) { result ->
          logResult(result)
          action { state = state + googlePayResponseState(result) }
        }
        // Any event from the loading screen returns to details; leaving this branch stops the
        // add-card worker.
        val onGooglePayResultContinue =
          context.eventHandler<SquareCardAddToGooglePayScreen.Event> {
            state = state + showingCardDetails()
          }
        // No status is passed, so the screen shows the default Loading status.
        googlePayScreen(renderState.card, onEvent = onGooglePayResultContinue)
      }
      is GooglePayResult -> {
        val onGooglePayResultContinue =
          context.eventHandler<SquareCardAddToGooglePayScreen.Event> {
            state = state + showingCardDetails()
          }
        // The status is derived from the result state, so a cancelled flow is shown with the error
        // status but with its own cancel texts.
        googlePayScreen(
            renderState.card,
            screenState.toStatus(),
            onGooglePayResultContinue
        )
      }
      ShowingLearnMoreAboutSuspendedCardDialog -> {
        // Dismissing the dialog returns to details; the dialog is stacked over the details body.
        val onDialogDismissed = context.eventHandler<DialogDismissed> {
          state = state + showingCardDetails()
        }
        dialogStack(
            body = defaultBody(renderProps, renderState),
            dialog = suspendedDialogScreen(onDialogDismissed)
        )
      }
      DisplayingPrivateDataTwoFactor -> {
        // Cancel leaves the private data state unchanged, so details stay hidden behind the
        // two-factor requirement. Completion sets RefreshAfterTwoFactor, which makes the details
        // branch fetch again.
        val screen = context.renderChild(
            enablePrivateDataWorkflow.get(),
            EnableSquareCardPrivateDataProps(renderProps.cardData)
        ) { result ->
          when (result) {
            EnableSquareCardPrivateDataOutput.Canceled -> action {
              state = state + showingCardDetails()
            }
            EnableSquareCardPrivateDataOutput.Completed -> action {
              state = state.copy(privateDataState = RefreshAfterTwoFactor) + showingCardDetails()
            }
          }
        }
        cardStack(
            defaultBody(renderProps, renderState),
            screen
        )
      }
      ActivatingCard -> {
        // Keyed like the screen log, so the activation screen is logged once per entry into this
        // branch.
        context.runningSideEffect("log_activation_analytics") {
          analytics.logSquareCardActivationScreen(renderProps.cardData)
        }

        // Activation gets the props' card and the flag for skipping the stored balance screen.
        context.renderChild(
            activateSquareCardWorkflow.get(),
            ActivateSquareCardProps(
                renderProps.cardData,
                renderProps.skipStoredBalanceInfoScreen
            )
        ) { result ->
          when (result) {
            // Exit activation flow to Square Card Home Screen
            ActivateSquareCardOutput.Back -> action { state = state + showingCardDetails() }
            // Both a finished activation and an exit without completion leave the whole home flow
            // by emitting Back, rather than returning to the details screen.
            ActivateSquareCardOutput.ExitWithoutCompletion,
            ActivateSquareCardOutput.CardActivated -> action {
              setOutput(SquareCardHomeOutput.Back)
            }
          }
        }.toPosLayers(defaultBody(renderProps, renderState))
      }
    }
  }

  // region STATE HELPERS

  internal fun showingCardDetails(): ShowingCardDetails =
    ShowingCardDetails(isGooglePayAvailable = isGooglePayAvailable)

  // endregion

  // region RENDER HELPERS

  /**
   * Creates the Square Card details screen used as the body beneath other layers; its events
   * are ignored.
   */
  private fun defaultBody(
    renderProps: SquareCardHomeProps,
    renderState: SquareCardHomeState
  ) = activatedCardDetailsScreen(
      renderProps,
      renderState.card,
      onEvent = {},
      privateCardDetailsState = renderState.privateDataState
  )

  /**
   * Builds the details screen from the card state, the feature flags in props, Google Pay
   * availability and the private data state.
   */
  private fun activatedCardDetailsScreen(
    props: SquareCardHomeProps,
    data: CardData,
    isToggleRequestInProgress: Boolean = false,
    privateCardDetailsState: SquareCardPrivateDataState,
    onEvent: (SquareCardHomeScreen.Event) -> Unit
  ): Screen<*, *> {
    // While a toggle is in progress, show the state the card is being toggled to.
    val isFrozen = if (isToggleRequestInProgress) {
      // While toggling, an ACTIVE card is shown as frozen because it is being locked. Example:
      // ACTIVE with a toggle in progress gives frozen true; ACTIVE with no toggle gives false.
      data.card_state == CardData.CardState.ACTIVE
    } else {
      // With no toggle in progress, every state other than ACTIVE counts as frozen, including
      // SUSPENDED and the ordered states.
      data.card_state != CardData.CardState.ACTIVE
    }

    // A DISABLED card is treated as disabled only when no toggle is running, so the details toggle
    // comes back as soon as an unlock starts.
    val isDisabled =
      !isToggleRequestInProgress && data.card_state == CardData.CardState.DISABLED

    // The lock toggle is offered only for ACTIVE and DISABLED cards, and only when the feature
    // flag is on.
    val isToggleVisibleState = when (data.card_state) {
        CardData.CardState.ACTIVE, CardData.CardState.DISABLED -> true
        else -> false
    }

    val isToggleVisible =
        props.isToggleCardFeatureEnabled && isToggleVisibleState

    // Google Pay is offered only when the relay reports availability, the card is not DISABLED and
    // no toggle is running.
    val showGooglePay =
        data.card_state != CardData.CardState.DISABLED && isGooglePayAvailable &&
            !isToggleRequestInProgress

    // A disabled card hides the details toggle whatever the private data state is; otherwise
    // toToggleState decides.
    val toggleScreenState = when {
      isDisabled -> ToggleState.Hidden

      else -> toToggleState(privateCardDetailsState)
    }

    // Cards in the ordered states get an activation message and button; all others get
    // DoNotDisplay.
    val orderedCardState = data.orderedCardState()

    // With the checking rebrand active, help is shown even for the states in
    // GET_HELP_DO_NOT_SHOW_STATES.
    val isGetHelpVisible =
        checkingRebrand.isActive() || data.card_state !in GET_HELP_DO_NOT_SHOW_STATES

    // The ScreenData arguments are positional, so their order must match its constructor.
    return SquareCardHomeScreen(
        SquareCardHomeScreen.ScreenData(
            data,
            device.isPhoneOrPortraitLessThan10Inches(),
            isGetHelpVisible,
            isToggleVisible,
            isDisabled,
            data.card_state == CardData.CardState.SUSPENDED,
            showGooglePay,
            props.isResetCardPinEnabled,
            props.isNotificationPreferencesEnabled,
            props.isBillingAddressEnabled,
            isFrozen,
            isToggleRequestInProgress,
            toggleScreenState,
            orderedCardState,
            screenContent(checkingRebrand.isActive()),
            checkingRebrand.isActive()
        ),
        onEvent).asLegacyScreen()
  }

  /**
   * Each label has a checking variant; the toolbar title for checking comes from the applet
   * resources, the other labels from this module's resources.
   */
  private fun screenContent(isCheckingEnabled: Boolean): ScreenContent {
    val cardHomeTitle =
      if (isCheckingEnabled) AppletR.string.square_checking else R.string.square_card

    val cardToggleLabel = if (isCheckingEnabled) {
      R.string.card_toggle_label_checking
    } else R.string.card_toggle_label

    val cardToggleCardDetailsLabel = if (isCheckingEnabled) {
      R.string.card_toggle_card_details_label_checking
    } else R.string.card_toggle_card_details_label

    val resetPinLabel = if (isCheckingEnabled) {
      R.string.reset_card_pin_checking
    } else R.string.reset_card_pin

    val getHelpLabel = if (isCheckingEnabled) {
      R.string.get_help_with_card_checking
    } else R.string.get_help_with_card

    return ScreenContent(
        toolbarLabel = ResourceString(cardHomeTitle),
        lockCardLabel = ResourceString(cardToggleLabel),
        toggleCardInfoLabel = ResourceString(cardToggleCardDetailsLabel),
        resetCardLabel = ResourceString(resetPinLabel),
        helpLabel = ResourceString(getHelpLabel)
    )
  }

  // Display card screen content for cards in an ORDERED state
  private fun CardData.orderedCardState(): OrderedCardState {
    // Both values are assigned in every branch that does not return early, which the compiler
    // checks for these vals.
    val message: Int
    val buttonText: Int
    when (card_state) {
      // The three pre-shipping states share the issued message and use the same button text as
      // SHIPPED.
      CardData.CardState.ISSUED,
      CardData.CardState.REVIEW_PENDING,
      CardData.CardState.CUSTOMIZATION_APPROVED -> {
        message = R.string.card_ordered_message_issued
        buttonText = R.string.card_ordered_activate_button_text_shipped
      }
      CardData.CardState.SHIPPED -> {
        message = R.string.card_ordered_message_shipped
        buttonText = R.string.card_ordered_activate_button_text_shipped
      }
      CardData.CardState.ACTIVE_PENDING_2FA -> {
        message = R.string.card_ordered_message_pending_2fa
        buttonText = R.string.card_ordered_activate_button_text_pending_2fa
      }
      else -> {
        // Any state outside the ordered group returns here before is_activatable is read.
        return OrderedCardState.DoNotDisplay
      }
    }

    // is_activatable is forced non-null, so card data in an ordered state without it throws here.
    return OrderedCardState.Display(
        isActivationEnabled = is_activatable!!,
        messageText = ResourceString(message),
        buttonText = ResourceString(buttonText)
    )
  }

  private fun handleCardDetailsToggle(
    context: WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput>.Updater
  ) {
    // Each toggle tap moves the private data state one step, based on its current value.
    when (val pd = context.state.privateDataState) {
      ErrorFetchingPrivateData, ShowInitialPrivateDetails -> {
        // After an error, or before any fetch, a tap asks for a fetch that the details branch
        // starts on its next render.
        context.state = context.state.copy(privateDataState = RequiresDataFetch
            .RefreshAfterToggle)
      }
      RequiresTwoFactorAuth -> {
        // Details that need two-factor open the two-factor flow instead of fetching.
        context.state = context.state + DisplayingPrivateDataTwoFactor
      }
      is Disabled -> {
        // Details already fetched are shown again without a new fetch.
        context.state = context.state.copy(privateDataState = Enabled(pd.details))
      }
      is Enabled -> {
        // Hiding keeps the fetched details, so showing them again needs no fetch.
        context.state = context.state.copy(privateDataState = Disabled(pd.details))
      }
      // These states throw an IllegalStateException if a toggle event reaches them.
      DoNotShowPrivateDetails, RefreshAfterToggle, RefreshAfterTwoFactor ->
        error("${context.state.privateDataState} toggle state is not allowed")
    }
  }

  // endregion

  // region GOOGLE PAY

  private val isGooglePayAvailable: Boolean
    get() = googlePayCapabilities.value?.isAvailable ?: false

  /**
   * The helper's result stream becomes a worker that the loading branch runs until it emits or the
   * branch changes.
   */
  private fun addCardToGooglePay(data: CardData): Worker<SquareCardAddToGooglePayResult> {
    return googlePayHelper.addCardToGooglePay(data)
        .asWorker()
  }

  /**
   * @return the next screen from the [googlePayResult]
   *
   * See: [GooglePayResult]
   */
  internal fun googlePayResponseState(googlePayResult: SquareCardAddToGooglePayResult): ScreenState {
    // Only Success counts as success; CancelledFlow and UnexpectedError both give false but keep
    // their own texts.
    val isSuccess = googlePayResult == Success
    val (titleRes, messageRes) = when (googlePayResult) {
      Success -> if (checkingRebrand.isActive()) {
        R.string.add_to_google_pay_success_title_checking to
            R.string.add_to_google_pay_success_message_checking
      } else {
        R.string.add_to_google_pay_success_title to
            R.string.add_to_google_pay_success_message
      }
      CancelledFlow -> R.string.add_to_google_pay_cancelled_title to
          R.string.add_to_google_pay_cancelled_message
      UnexpectedError -> R.string.add_to_google_pay_error_title to
          R.string.add_to_google_pay_error_message
    }

    return GooglePayResult(isSuccess, titleRes, messageRes)
  }

  /**
   * Maps this result to the status shown by the Add to Google Pay screen
   */
  private fun GooglePayResult.toStatus(): Status {
    // Every non-success result, a cancel included, is shown with the UnknownError status.
    return if (isSuccess) {
      Status.CardAddedSuccessfully(title, message)
    } else {
      Status.UnknownError(title, message)
    }
  }

  // endregion

  // region ANALYTICS

  private fun logScreen(data: CardData) {
    // ACTIVE and DISABLED log the activated screen; every state not listed, such as the ordered
    // states, logs the pending screen.
    when (data.card_state) {
      CardData.CardState.ACTIVE, CardData.CardState.DISABLED -> analytics.logSquareCardActivatedScreen()
      CardData.CardState.SUSPENDED -> analytics.logSquareCardSuspendedScreen()
      CardData.CardState.ACTIVE_PENDING_2FA -> analytics.logSquareCardPending2FAScreen()
      else -> analytics.logSquareCardPendingScreen()
    }
  }

  private fun logResult(googlePayResult: SquareCardAddToGooglePayResult) {
    when (googlePayResult) {
      // A cancel is logged as a cancel click, success and error as screens.
      Success -> analytics.logSquareCardAddToGooglePaySuccessScreen()
      CancelledFlow -> analytics.logSquareCardAddToGooglePayCancelClick()
      UnexpectedError -> analytics.logSquareCardAddToGooglePayErrorScreen()
    }
  }

  // endregion

  // Internal workflow representation of Google Pay capabilities for this device
  private data class GooglePayStatus(
    val complete: Boolean = false,
    val isAvailable: Boolean = false
  )

  /**
   * Emits the relay's availability only for completed checks that disagree with the given screen
   * state.
   */
  private fun onGooglePayStatusUpdate(
    showingCardDetails: ShowingCardDetails
  ): Worker<Boolean> {
    /**
     * The relay replays its latest value on subscribe, so a check that completed earlier emits at
     * once when it disagrees with the new screen state; BUFFER keeps every emitted value.
     */
    return googlePayCapabilities
        .filter { (complete, isAvailable) ->
          complete && isAvailable != showingCardDetails.isGooglePayAvailable
        }
        .map { (_, isAvailable) -> isAvailable }
        .toFlowable(BackpressureStrategy.BUFFER)
        .asWorker()
  }

  /**
   * The dialog's only event is a dismissal, which the caller maps back to details.
   */
  private fun suspendedDialogScreen(onEvent: (DialogDismissed) -> Unit) =
    SuspendedSquareCardDialogScreen(onEvent).asLegacyScreen()

  /**
   * Renders the Add to Google Pay screen as the body layer.
   */
  private fun googlePayScreen(
    data: CardData,
    status: Status = Status.Loading,
    onEvent: (SquareCardAddToGooglePayScreen.Event) -> Unit
  ) =
      SquareCardAddToGooglePayScreen(SquareCardAddToGooglePayScreen.ScreenData(data, status), onEvent)
          .asLegacyScreen()
          .toPosLayer(BODY)

  /**
   * Both refresh states show the toggle as on and loading; errors, two-factor, hidden details and
   * the initial state show it visible but off.
   */
  private fun toToggleState(
    privateCardDetailsState: SquareCardPrivateDataState
  ): ToggleState {
    return when (privateCardDetailsState) {
      DoNotShowPrivateDetails -> ToggleState.Hidden
      is Enabled -> {
        ToggleState.Visible.Enabled.Loaded(
            privateCardDetailsState.details
        )
      }
      RefreshAfterTwoFactor, RefreshAfterToggle -> ToggleState.Visible.Enabled.Loading
      is Disabled, ErrorFetchingPrivateData, RequiresTwoFactorAuth, ShowInitialPrivateDetails ->
        ToggleState.Visible.Disabled
    }
  }

  /**
   * Maps a fetch result onto the state; it is run from the details branch and has no side effects
   * of its own.
   */
  internal fun toNextState(
    result: SquareCardPrivateDataResult,
    previousState: SquareCardHomeState
  ): SquareCardHomeState {
    return when (result) {
      is SquareCardPrivateDataResult.DataRetrieved -> {
        previousState.copy(
            privateDataState = Enabled(result.details)
        )
      }
      TwoFactorAuthRequired -> {
        // Besides marking two-factor as required, this also switches the screen to the two-factor
        // flow.
        previousState.copy(
            privateDataState = RequiresTwoFactorAuth
        ) + DisplayingPrivateDataTwoFactor
      }
      CouldNotRetrieveData -> {
        // An error leaves the screen unchanged; the next toggle tap fetches again.
        previousState.copy(
            privateDataState = ErrorFetchingPrivateData
        )
      }
    }
  }

  /**
   * Both initial states are kept as they are, so DoNotShowPrivateDetails stays hidden; every
   * loaded or fetching state goes back to ShowInitialPrivateDetails.
   */
  private fun maybeResetPrivateCardDataState(state: SquareCardHomeState) =
      if (state.privateDataState is InitialState) {
        state
      } else {
        state.copy(privateDataState = ShowInitialPrivateDetails)
      }

  /**
   * Waits for the card data that follows the given card and emits it once to the details branch.
   */
  private inner class OnProgressToggleUpdate(
    private val card: CardData
  ) : PublisherWorker<CardData>() {
    /**
     * The Single becomes a one-item Flowable, so each worker emits at most one card.
     */
    override fun runPublisher(): Flowable<CardData> =
        squareCardDataRequester.singleNewCardData(card)
            .toFlowable()

    /**
     * Two workers for equal cards count as the same work, so re-rendering does not restart the
     * request while the card in state is unchanged.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>) =
        otherWorker is OnProgressToggleUpdate && otherWorker.card == card
  }
}
