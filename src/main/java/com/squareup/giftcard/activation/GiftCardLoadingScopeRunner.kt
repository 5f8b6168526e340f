/*
 * Drives the gift card screens inside one loading scope: it keeps the entered card, registers it
 * with the gift card service, loads its history, clears its balance and starts the eGift
 * activation workflow, then adds the resulting itemizations to the transaction. Screens push input
 * through setters and trigger relays. onEnterScope wires each trigger through switchMapSingle to a
 * service call whose result is cached in a BehaviorRelay that screens observe, with busy raised
 * while the request runs. onEnterScope must run before the other methods, since it sets the
 * lateinit scope and workflow runner and builds the swipe stream. Cancel paths call
 * clearLoadingState so the next lookup starts from the reset values.
 */
package com.squareup.giftcard.activation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.Card
import com.squareup.badbus.BadBus
import com.squareup.comms.protos.buyer.OnChipCardSwipedInPlaceOfGiftCard
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.closeCard
import com.squareup.container.goBackFrom
import com.squareup.container.goBackPastAndAdd
import com.squareup.container.pushStack
import com.squareup.container.replaceTop
import com.squareup.container.popUntil
import com.squareup.dagger.SingleIn
import com.squareup.egiftcard.activation.ActivateEGiftCardResult
import com.squareup.egiftcard.activation.ActivateEGiftCardWorkflowRunner
import com.squareup.egiftcard.activation.activateEGiftCardWorkflowRunner
import com.squareup.egiftcard.activation.EGiftCardConfig
import com.squareup.egiftcard.activation.generateEGiftCardEnabledThemes
import com.squareup.egiftcard.activation.isEGiftCardVisible
import com.squareup.giftcard.GiftCardServiceHelper
import com.squareup.giftcard.GiftCards
import com.squareup.money.MoneyBuilder
import com.squareup.mortar.MortarScopes
import com.squareup.mortar.subscribeWith
import com.squareup.payment.Transaction
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Status
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.giftcards.ClearBalanceRequest
import com.squareup.protos.client.giftcards.ClearBalanceResponse
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationResponse
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.protos.client.giftcards.ListHistoryEventsResponse
import com.squareup.protos.client.giftcards.RegisterGiftCardResponse
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.text.Cards
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.main.TopScreenChecker
import com.squareup.util.Optional
import com.squareup.util.Preconditions
import com.squareup.util.Res
import com.squareup.util.RxWatchdog
import com.squareup.util.Strings
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.withLatestFrom
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import com.squareup.x2.BadMaybeSquareDeviceCheck
import com.squareup.x2.MaybeX2SellerScreenRunner
import com.squareup.x2.X2SwipedGiftCard

import flow.Direction
import flow.Flow

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.SerialDisposable

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mortar.MortarScope
import mortar.Scoped

/**
 * Handles currently processing activation, history, and clearing of the gift card
 * that has been input.
 */
@SingleIn(GiftCardLoadingScope::class)
class GiftCardLoadingScopeRunner @Inject constructor(
  private val flow: Flow,
  private val swipeBusWhenVisible: SwipeBusWhenVisible,
  @Main mainScheduler: Scheduler,
  @Main threadEnforcer: ThreadEnforcer,
  private val giftCardService: GiftCardServiceHelper,
  private val features: Features,
  private val maybeX2SellerScreenRunner: MaybeX2SellerScreenRunner,
  private val badMaybeSquareDeviceCheck: BadMaybeSquareDeviceCheck,
  private val bus: BadBus,
  private val res: Res,
  private val currencyCode: CurrencyCode,
  private val giftCards: GiftCards,
  private val transaction: Transaction,
  private val giftCardItemizer: GiftCardItemizer,
  private val topScreenChecker: TopScreenChecker
) : Scoped, GiftCardLookupScreen.Controller, GiftCardAddValueScreen.Controller,
  GiftCardHistoryScreen.Runner, GiftCardClearBalanceScreen.Runner,
  GiftCardChooseTypeScreen.Runner {

  /**
   * Created once per runner and reused for every registration request and every itemization added
   * from this scope, so all of them share one client id.
   */
  private val idPair =
    IdPair.Builder().client_id(UUID.randomUUID().toString()).build()

  /**
   * Starts at EMPTY_CARD, which isValidCard rejects and which registerGiftCard() treats as nothing
   * to register.
   */
  private val card: BehaviorRelay<Card> = BehaviorRelay.createDefault(EMPTY_CARD)
  /**
   * Restarted on each valid non-manual card; its timeout fires once, one second after the latest
   * restart, and moves on to the history screen.
   */
  private val autoAdvanceOnSwipe = RxWatchdog<Unit>(mainScheduler, threadEnforcer)
  /**
   * True while a register, history or clear-balance request is in flight; switchMapSingle cancels
   * an older request when a new trigger arrives.
   */
  private val busy = BehaviorRelay.createDefault(false)
  /**
   * Starts true, so the choose-type screen stays busy until the eGift config arrives or the swipe
   * watchdog times out.
   */
  private val chooseTypeBusy = BehaviorRelay.createDefault(true)

  /**
   * Trigger relays are PublishRelays, so only events sent after onEnterScope subscribes start a
   * request. Results go to BehaviorRelays, so late subscribers still get the latest outcome.
   */
  private val onRegisterGiftCard = PublishRelay.create<Unit>()
  private val onFetchGiftCardHistory = PublishRelay.create<Optional<String>>()
  /**
   * Holds an empty Optional after a failed request, EMPTY_REGISTER_CARD after a reset, and
   * otherwise the server response.
   */
  private val registerGiftCard: BehaviorRelay<Optional<RegisterGiftCardResponse>> =
    BehaviorRelay.create()
  private val giftCardHistory: BehaviorRelay<Optional<ListHistoryEventsResponse>> =
    BehaviorRelay.create()

  /**
   * The gift card is nullable because triggerClearBalance takes it from a registration that may be
   * missing; the handler unwraps it with !!.
   */
  private val onClearBalance = PublishRelay.create<Pair<GiftCard?, ClearBalanceRequest.Reason>>()
  private val clearedBalance: BehaviorRelay<Optional<ClearBalanceResponse>> = BehaviorRelay.create()
  internal val clearReason: BehaviorRelay<ClearBalanceRequest.Reason> = BehaviorRelay.create()

  /**
   * Only read when the chosen reason is OTHER.
   */
  private val clearReasonText = BehaviorRelay.create<String>()
  /**
   * Defaults to true; handleGiftCardHistory and onEnterScope set it to false when value is already
   * being added or the card is third party.
   */
  private val isAddValueEnabledForHistory = BehaviorRelay.createDefault(true)
  /**
   * SerialDisposable, so each giftCardHistory() call disposes the previous pending registration
   * subscription; the rest is disposed on scope exit.
   */
  private val giftCardHistoryRegistration = SerialDisposable()

  private lateinit var giftCardLoadingScope: GiftCardLoadingScope

  /**
   * Combined with onStartActivateEGiftCard in onEnterScope, so the workflow starts only after both
   * the config and a start request have been emitted.
   */
  private val eGiftCardConfig = PublishRelay.create<GetEGiftOrderConfigurationResponse>()
  private val onStartActivateEGiftCard = PublishRelay.create<Unit>()
  private lateinit var activateEGiftCardWorkflowRunner: ActivateEGiftCardWorkflowRunner

  /**
   * Empty until onEnterScope replaces it with the merged swipe stream; callers that subscribe
   * earlier get nothing.
   */
  private var onCardSwiped: Observable<Card> = Observable.empty()

  /**
   * Used internally to know which topmost screen title to display
   */
  private var chooseTypeDisplayed: Boolean = false

  /**
   * Order matters: the scope key is read first, because the branches and the later stream setup
   * depend on maybeGiftCard.
   */
  override fun onEnterScope(scope: MortarScope) {
    // The scope's key must be a GiftCardLoadingScope, or this cast throws.
    giftCardLoadingScope = RegisterTreeKey.get(scope) as GiftCardLoadingScope

    // A [maybeGiftCard] may be passed to this scope during add value flow.
    if (giftCardLoadingScope.maybeGiftCard != null) {
      // Seeds a successful response built from the passed card, so registerGiftCard() and
      // giftCardHistory() skip the network registration for it.
      registerGiftCard.accept(
        Optional.of(
          RegisterGiftCardResponse.Builder()
            .gift_card(giftCardLoadingScope.maybeGiftCard)
            .status(Status.Builder().success(true).build())
            .build()
        )
      )
      // The card is already getting value added, so the history screen must not offer add value
      // again.
      isAddValueEnabledForHistory.accept(false)
    } else {
      // With the eGift feature on, the choose-type screen is shown first. If the config fetch
      // fails or eGift is not visible, that screen is replaced by the lookup screen.
      if (chooseTypeEnabled()) {
        chooseTypeDisplayed = true
        giftCardService.getEGiftCardOrderConfiguration().subscribeWith(scope) {
          if (it is SuccessOrFailure.HandleSuccess && it.response.isEGiftCardVisible()) {
            chooseTypeBusy.accept(false)
            eGiftCardConfig.accept(it.response)
          } else {
            chooseTypeDisplayed = false

            // Pops back past GiftCardChooseTypeScreen and adds the lookup screen with a REPLACE
            // transition; chooseTypeDisplayed is cleared first so the action bar shows an X.
            flow.goBackPastAndAdd(
                Direction.REPLACE,
                GiftCardLookupScreen(giftCardLoadingScope as RegisterTreeKey),
                GiftCardChooseTypeScreen::class.java
            )
          }
        }
        // combineLatest re-emits when either side emits, so each start request after the config
        // has arrived restarts the workflow with the latest config.
        Observables.combineLatest(eGiftCardConfig, onStartActivateEGiftCard).subscribeWith(scope) {
          (config, _) ->
          activateEGiftCardWorkflowRunner.start(generateEGiftCardConfig(config))
        }
      }
    }

    // The timeout fires only when no new valid card restarts the watchdog within one second.
    autoAdvanceOnSwipe.timeout().subscribeWith(scope) {
      // If after a debounce of the swipe bus the screen is not dismissed,
      // we need to reset the [chooseTypeBusy] as the user might have swiped a
      // non-gift card.
      continueGiftCardLookup()
      // Set [chooseTypeBusy] as false so that the user can proceed with manual entry.
      chooseTypeBusy.accept(false)
    }

    // Swipes are accepted only while the current card has empty unmasked digits. Once a numbered
    // card is set, further swipes are dropped until the card is reset.
    val swipedCards: Observable<Card> = swipeBusWhenVisible.successfulSwipes()
        .map { it.card }
        .withLatestFrom(card)
        .filter { Strings.isEmpty(it.second.unmaskedDigits) }
        .map { it.first }

    // Stand-in card for chip cards swiped in place of a gift card; it must never pass as a gift card.
    val invalidChipCard = Card.Builder().brand(Card.Brand.VISA).build()
    // Throws on scope entry if isPossiblyGiftCard would accept a Visa-branded card with no number,
    // so chip-swipe events always take the non-gift-card paths downstream.
    Preconditions.checkState(
        !giftCards.isPossiblyGiftCard(invalidChipCard),
        "Fake chip card must fail gift card check."
    )

    // Each chip-swipe event is turned into the invalid Visa card so it flows through the same
    // swipe handling.
    val chipCardSwipedInPlace = bus.events(OnChipCardSwipedInPlaceOfGiftCard::class.java)
        .map { invalidChipCard }

    val x2SwipedChipCards = bus.events(X2SwipedGiftCard::class.java)
        .map { it.card }

    // Used to decide whether or not to accept swipes / open historyScreen after a swipe.
    // If user swipes a card while presented with choose type screen, we should ensure that the
    // choose type screen is the top most screen and no other screen is presented.
    val isScreenNotBlocked = topScreenChecker.unobscured(
        listOf(GiftCardLookupScreen::class.java, GiftCardChooseTypeScreen::class.java)
    )

    // Swipes arriving before isScreenNotBlocked has emitted are dropped by withLatestFrom, as are
    // swipes made while another screen covers the lookup or choose-type screen.
    onCardSwiped = Observable.merge(
        swipedCards,
        x2SwipedChipCards,
        chipCardSwipedInPlace
    )
        .withLatestFrom(isScreenNotBlocked)
        // Used to detect random swipe events which come from other screens
        // when GiftCardHistory is open
        .filter { p -> p.second!! }
        .map { it.first }

    // Each valid non-manual card marks choose-type busy and restarts the watchdog. Two swipes 0.5
    // s apart give one timeout, 1 s after the second swipe.
    MortarScopes.disposeOnExit(scope, card()
        .filter {
          isValidCard(it) && it.inputType != Card.InputType.MANUAL
        }
        .subscribe {
          chooseTypeBusy.accept(true)
          autoAdvanceOnSwipe.restart(Unit, 1, TimeUnit.SECONDS)
        })

    // The card is read when the trigger arrives. A second trigger cancels the first request
    // through switchMapSingle, so only the latest card's response is published.
    MortarScopes.disposeOnExit(scope, onRegisterGiftCard
        .switchMapSingle {
          val registerCard = card.value!!

          giftCardService.registerGiftCard(registerCard, idPair)
              .doOnSubscribe { busy.accept(true) }
              .doFinally { busy.accept(false) }
        }
        .map {
          // A failed call becomes an empty Optional instead of an error, so the subscription to
          // registerGiftCard stays alive for later triggers.
          it.responseOrEmpty()
        }
        .subscribe(registerGiftCard))

    // An OTHER reason sends the free-text reason entered through setClearReasonText; the other
    // reasons send no text.
    MortarScopes.disposeOnExit(scope, onClearBalance
        .switchMapSingle { (giftCard, reason) ->
          if (reason == ClearBalanceRequest.Reason.OTHER) {
            giftCardService.clearBalance(giftCard!!, reason, clearReasonText.value)
                .doOnSubscribe { busy.accept(true) }
                .doOnTerminate { busy.accept(false) }
          } else {
            giftCardService.clearBalance(giftCard!!, reason)
                .doOnSubscribe { busy.accept(true) }
                .doOnTerminate { busy.accept(false) }
          }
        }
        .map { it.responseOrEmpty() }
        .subscribe(clearedBalance))

    MortarScopes.disposeOnExit(scope, onFetchGiftCardHistory
        .switchMapSingle {
          // Passes the server id, or null when the Optional is empty.
          giftCardService.getGiftCardHistory(it.valueOrNull)
              .doOnSubscribe { busy.accept(true) }
              .doOnTerminate { busy.accept(false) }
        }
        .map { it.responseOrEmpty() }
        .subscribe(giftCardHistory))

    MortarScopes.disposeOnExit(scope, giftCardHistoryRegistration)

    // The swipe and registration results are mirrored to maybeX2SellerScreenRunner only when
    // badIsHodorCheck() returns true.
    if (badMaybeSquareDeviceCheck.badIsHodorCheck()) {
      // Any swipe that may be a gift card shows loading; anything else, including chip swipes,
      // shows a swipe error.
      val swipeScreenData = onCardSwiped().map {
        if (giftCards.isPossiblyGiftCard(it)) {
          ScreenData.loading()
        } else {
          ScreenData.swipeError()
        }
      }

      // Skips the EMPTY_REGISTER_CARD reset value and invalid cards. A failed response (empty
      // Optional) passes the filter and shows a balance error.
      val registerScreenData = Observables.combineLatest(registerGiftCard, card)
          .filter { (first, second) ->
            first.valueOrNull != EMPTY_REGISTER_CARD && isValidCard(second)
          }
          .map { (first, second) ->
            val response = first.valueOrNull

            if (response != null && response.status.success) {
              val giftCard = response.gift_card
              val name = Cards.formattedBrandAndUnmaskedDigits(res, second)
              // Only ACTIVE cards report their balance_money; a card in any other state shows zero
              // in the scope's currency.
              val balance =
                if (giftCard.state === GiftCard.State.ACTIVE) giftCard.balance_money!! else MoneyBuilder.of(
                    0, currencyCode
                )
              ScreenData.success(balance, name)
            } else {
              ScreenData.cardBalanceError()
            }
          }

      // Swipe feedback and registration results share one subscriber, so the last event decides
      // the state shown.
      MortarScopes.disposeOnExit(scope, Observable.merge(swipeScreenData, registerScreenData)
          .subscribe { screenData ->
            when (screenData.state) {
              ScreenData.State.LOADING -> maybeX2SellerScreenRunner.checkingGiftCardBalance()
              ScreenData.State.SWIPE_ERROR -> maybeX2SellerScreenRunner.displayGiftCardBalanceCheck()
              ScreenData.State.CARD_BALANCE_ERROR -> maybeX2SellerScreenRunner.errorCheckingGiftCardBalance()
              ScreenData.State.SUCCESS ->
                maybeX2SellerScreenRunner.displayGiftCardBalance(
                    screenData.cardBalance!!,
                    screenData.cardName!!
                )
            }
          })
    }

    // Assigned after the combineLatest above subscribes; this is safe because that lambda reads
    // the field only when config and start have both emitted.
    activateEGiftCardWorkflowRunner = scope.activateEGiftCardWorkflowRunner
    // Each screen the workflow emits is pushed onto the Flow stack.
    activateEGiftCardWorkflowRunner.onUpdateScreens().subscribeWith(scope) { newTopScreen ->
      flow.pushStack(newTopScreen)
    }
    // A Registered result adds an ACTIVATION itemization and leaves the flow past the choose-type
    // screen. Any other result returns to the choose-type screen.
    activateEGiftCardWorkflowRunner.onResult().subscribeWith(scope) { result ->
      if (result is ActivateEGiftCardResult.Registered) {
        val amount = result.amount
        val eGiftCard = result.giftCard
        val type =
          Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.ActivityType.ACTIVATION
        // Passes true as the last itemizer argument, where addGiftCardToTransaction passes false.
        transaction.addOrderItem(
            giftCardItemizer.createGiftCardItemization(
                amount,
                eGiftCard,
                type,
                idPair,
                true
            )
        )
        goBackPastChooseTypeScreen(flow)
      } else {
        goBackUntilChooseTypeScreen(flow)
      }
    }
  }

  /**
   * Unlike goBackUntilChooseTypeScreen, the extra pop() also removes the choose-type screen, so
   * navigation lands on whatever was below it.
   */
  private fun goBackPastChooseTypeScreen(flow: Flow) {
    flow.set(CalculatedKey("goBackPastGiftCardChooseTypeScreen") { history ->
      val updatedHistory = history.buildUpon()
      updatedHistory.popUntil(GiftCardChooseTypeScreen::class.java)
      updatedHistory.pop()
      Command.setHistory(updatedHistory.build(), Direction.BACKWARD)
    })
  }

  private fun goBackUntilChooseTypeScreen(flow: Flow) {
    flow.set(CalculatedKey("goBackUntilGiftCardChooseTypeScreen") { history ->
      val updatedHistory = history.buildUpon()
      updatedHistory.popUntil(GiftCardChooseTypeScreen::class.java)
      Command.setHistory(updatedHistory.build(), Direction.BACKWARD)
    })
  }

  /**
   * Any result other than HandleSuccess becomes an empty Optional; a success with a null response
   * does too.
   */
  private fun <T : Any> SuccessOrFailure<T>.responseOrEmpty(): Optional<T> {
    return Optional.ofNullable((this as? SuccessOrFailure.HandleSuccess<T>)?.response)
  }

  /**
   * A scope opened with maybeGiftCard never started a balance check, so nothing is dismissed for
   * it.
   */
  override fun onExitScope() {
    if (giftCardLoadingScope.maybeGiftCard == null) {
      maybeX2SellerScreenRunner.dismissGiftCardBalanceCheck()
    }
  }

  /**
   * Transition to [GiftCardLookupScreen] and start activation flow for a plastic gift card.
   */
  override fun startActivatePhysicalGiftCard() {
    flow.set(GiftCardLookupScreen(giftCardLoadingScope as RegisterTreeKey))
  }

  /**
   * Start activation flow for eGift card.
   */
  override fun startActivateEGiftCard() {
    onStartActivateEGiftCard.accept(Unit)
  }

  override fun cancelChooseType() {
    flow.goBackFrom(GiftCardChooseTypeScreen::class.java)
  }

  /**
   * The relay itself is returned, so screens can read it and also push values into it.
   */
  override fun chooseTypeBusy(): BehaviorRelay<Boolean> {
    return chooseTypeBusy
  }

  /**
   * Also called by the swipe watchdog timeout in onEnterScope.
   */
  override fun continueGiftCardLookup() {
    flow.set(GiftCardHistoryScreen(giftCardLoadingScope as RegisterTreeKey))
  }

  override fun continueGiftCardLookupIfValid(card: Card) {
    if (isValidCard(card)) {
      continueGiftCardLookup()
    }
  }

  /**
   * The X is hidden while the choose-type screen is the title screen; it shows once the flow falls
   * back to lookup.
   */
  override fun actionBarHasX(): Boolean {
    return !chooseTypeDisplayed
  }

  override fun card() = card as Observable<Card>

  /**
   * Resetting to EMPTY_CARD also resets the registration to EMPTY_REGISTER_CARD, so the next
   * registerGiftCard() call sends a new request.
   */
  override fun setCard(card: Card) {
    this.card.accept(card)
    if (card == EMPTY_CARD) {
          registerGiftCard.accept(Optional.of(EMPTY_REGISTER_CARD))
        }
  }

  /**
   * With maybeGiftCard, a single fixed name is emitted from its pan_suffix and type. Otherwise the
   * name follows every change of the current card.
   */
  override fun giftCardName(): Observable<String> {
    // If we already know the maskedName, we do not need to fetch it from the card.
    return if (giftCardLoadingScope.maybeGiftCard != null) {
      val maybeGiftCard = giftCardLoadingScope.maybeGiftCard
      val pan4 = maybeGiftCard!!.pan_suffix
      Observable.just(
          Cards.formattedGiftCard(res, pan4, maybeGiftCard.card_type == GiftCard.CardType.ELECTRONIC)
      )
    } else {
      card()
          .map { giftCardName(it) }
    }
  }

  /**
   * Always formats with the SQUARE_GIFT_CARD_V2 brand, whatever brand the card reports; EMPTY_CARD
   * gets the all-gift-cards label instead.
   */
  private fun giftCardName(card: Card):
      String {
    return if (card != EMPTY_CARD) {
      Cards.formattedBrandAndUnmaskedDigits(
          res,
          Card.Brand.SQUARE_GIFT_CARD_V2, card.unmaskedDigits
      )
    } else {
      res.getString(com.squareup.librarylist.R.string.item_library_all_gift_cards)
    }
  }

  /**
   * Maps the checked view id to a clear reason; any other id throws IllegalStateException.
   */
  override fun setClearReason(newId: Int) {
    if (newId == R.id.cash_out_reason) {
      clearReason.accept(ClearBalanceRequest.Reason.CASH_OUT)
    } else if (newId == R.id.lost_card_reason) {
      clearReason.accept(ClearBalanceRequest.Reason.LOST)
    } else if (newId == R.id.reset_card_reason) {
      clearReason.accept(ClearBalanceRequest.Reason.RESET)
    } else if (newId == R.id.other_reason) {
      clearReason.accept(ClearBalanceRequest.Reason.OTHER)
    } else {
      throw IllegalStateException("Unknown Reason for Clear Balance!")
    }
  }

  override fun setClearReasonText(reasonText: String) {
    clearReasonText.accept(reasonText)
  }

  /*
  * Switch to the [GiftCardAddValueScreen] already having a [maybeGiftCard] and hence the
  * confirmation screen does not check for additional swipes while user is just trying to add value
  * to their card.
  */
  override fun goToAddValueScreen() {
    // Replaces the top screen instead of pushing, so going back from add value skips the screen it
    // replaced.
    flow.replaceTop(GiftCardAddValueScreen(
        giftCardLoadingScope as RegisterTreeKey
    ), Direction.REPLACE
    )
  }

  override fun goToClearBalanceScreen() {
    flow.set(
        GiftCardClearBalanceScreen(
            giftCardLoadingScope as RegisterTreeKey
        )
    )
  }

  override fun cancelClearBalance() {
    flow.goBack()
  }

  /**
   * Each cancel path clears the loading state before navigating, so a later lookup does not reuse
   * the old card, registration or history.
   */
  override fun cancelHistoryScreen() {
    clearLoadingState()
    flow.goBackFrom(GiftCardHistoryScreen::class.java)
  }

  override fun cancelAddValueScreen() {
    clearLoadingState()
    flow.goBack()
  }

  override fun cancelGiftCardLookup() {
    clearLoadingState()
    flow.goBackFrom(GiftCardLookupScreen::class.java)
  }

  override fun finishAddValueAndCloseActivationFlow() {
    clearLoadingState()
    flow.closeCard(GiftCardAddValueScreen::class.java)
  }

  /**
   * Unlike the add-value finish, this does not clear the loading state.
   */
  override fun finishClearBalanceAndCloseActivationFlow() {
    flow.closeCard(GiftCardClearBalanceScreen::class.java)
  }

  override fun onCardSwiped(): Observable<Card> {
    return onCardSwiped
  }

  /**
   * setCard runs inside map, so it takes effect only while a subscriber is attached. A
   * non-gift-card swipe resets the card, which also resets the registration.
   */
  override fun onCardSwipedInChooseTypeScreen(): Observable<Unit> {
    return onCardSwiped()
      .map {
        if (giftCards.isPossiblyGiftCard(it)) {
          setCard(it)
        } else {
          // Reset previously swiped card if it is not a gift card
          setCard(EMPTY_CARD)
        }
      }
  }

  /**
   * A card needs a pan and must not be EMPTY_CARD. With third-party support on, a valid
   * third-party pan is enough. Otherwise it needs unmasked digits and must pass
   * isPossiblyGiftCard.
   */
  override fun isValidCard(card: Card): Boolean {
    if (card.pan == null || card == EMPTY_CARD) {
      return false
    }

    return if (giftCards.isThirdPartyGiftCardFeatureEnabled()) {
      giftCards.isValidThirdPartyGiftCardPan(card.pan!!) || giftCards.isPossiblyGiftCard(card)
    } else {
      !Strings.isEmpty(card.unmaskedDigits) && giftCards.isPossiblyGiftCard(card)
    }
  }

  override fun isPlasticCardFeatureEnabled(): Boolean {
    return features.isEnabled(Features.Feature.GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS)
  }

  /**
   * A request is sent only when a card is set and the cache is empty or holds EMPTY_REGISTER_CARD.
   * After a reset and a new swipe the cache holds the reset value, so the new card is registered.
   * A cached failure (empty Optional) or a real response sends nothing.
   */
  override fun registerGiftCard(): Observable<Optional<RegisterGiftCardResponse>> {
    // If card is already been swiped and a registration is already performed,
    // we don't need to do it again.
    if (card.value != EMPTY_CARD) {
      if (registerGiftCard.hasValue()) {
            if (registerGiftCard.value?.valueOrNull == EMPTY_REGISTER_CARD) {
          onRegisterGiftCard.accept(Unit)
        }
      } else {
        onRegisterGiftCard.accept(Unit)
      }
    }

    return registerGiftCard
  }

  override fun busy(): Observable<Boolean> {
    return busy
  }

  override fun clearBalance(): Observable<Optional<ClearBalanceResponse>> {
    return clearedBalance
  }

  /**
   * A cached real registration fetches history by its server id right away. Otherwise a
   * registration is triggered, and the first non-reset result is passed to handleGiftCardHistory.
   */
  override fun giftCardHistory(): Observable<Optional<ListHistoryEventsResponse>> {
    if (registerGiftCard.hasValue()) {
          // A cached registration other than an empty one or the reset sentinel fetches history
          // by its server id right away.
          if (registerGiftCard.value?.valueOrNull.let { it != null && it != EMPTY_REGISTER_CARD }) {
        onFetchGiftCardHistory.accept(
            Optional.ofNullable(registerGiftCard.value!!.value.gift_card.server_id)
        )
        return giftCardHistory.distinctUntilChanged()
      }
    }

    // Triggers registration even when no earlier request is needed; registerGiftCard() below may
    // trigger again, and switchMapSingle keeps only the latest.
    onRegisterGiftCard.accept(Unit)

    giftCardHistoryRegistration.set(registerGiftCard()
        .doOnSubscribe { busy.accept(true) }
        .doOnTerminate { busy.accept(false) }
        .filter { it -> it.valueOrNull != EMPTY_REGISTER_CARD }
        .take(1)
        .map {
          // A failed registration reaches here as an empty Optional, so handleGiftCardHistory gets
          // null and opens the add-value screen.
          Optional.ofNullable(it.valueOrNull?.gift_card)
        }
        .subscribe { handleGiftCardHistory(it) })
    return giftCardHistory.distinctUntilChanged()
  }

  /**
   * For example, null or an inactive first-party card opens add value. An active first-party card
   * fetches history, with add value enabled only when the scope has no maybeGiftCard. A
   * third-party card fetches history with add value disabled.
   */
  private fun handleGiftCardHistory(giftCard:
      com.squareup.util.Optional<GiftCard>) {
    val internalGiftCard = giftCard.valueOrNull

    /*
    * Show the add-value screen for presenting user an option to activate gift card.
    * We do not fetch the gift-card history for the following conditions.
    * - the gift-card is not active.
    * - the gift-card is THIRD_PARTY.
    */
    if (internalGiftCard?.state !== GiftCard.State.ACTIVE &&
        internalGiftCard?.card_type !== GiftCard.CardType.THIRD_PARTY
    ) {
      goToAddValueScreen()
    } else {
          // Reaching this branch means the card is active or third party, so it is not null here
          // and the !! holds.
          if (internalGiftCard!!.card_type !== GiftCard.CardType.THIRD_PARTY) {
            // Check if an add value is allowed on a card by looking if it is already being
            // added value to.
        if (giftCardLoadingScope.maybeGiftCard == null) {
          isAddValueEnabledForHistory.accept(true)
        } else {
          isAddValueEnabledForHistory.accept(false)
        }
      } else {
        isAddValueEnabledForHistory.accept(false)
      }
      onFetchGiftCardHistory.accept(Optional.ofNullable(internalGiftCard.server_id))
    }
  }

  override fun isAddValueEnabled(): Observable<Boolean> {
    return isAddValueEnabledForHistory.distinctUntilChanged()
  }

  /**
   * Only the first pair of values issues a clear request; later changes to either relay do not.
   */
  override fun triggerClearBalance() {
    Observable.combineLatest(registerGiftCard, clearReason,
        BiFunction<Optional<RegisterGiftCardResponse>, ClearBalanceRequest.Reason,
            Pair<GiftCard?,
                ClearBalanceRequest.Reason>> { first, second ->
      Pair(first.valueOrNull?.gift_card, second)
    })
        .take(1)
        .subscribe(onClearBalance)
  }

  // Zero when nothing is registered yet, the request failed, or the card has no balance.
  override val balance: Money
    get() = registerGiftCard.value.let {
      it?.valueOrNull?.gift_card?.balance_money
    } ?: MoneyBuilder.of(0, currencyCode)

  override fun canUseCashOut(): Observable<Boolean> {
    return Observable.just(features.isEnabled(Features.Feature.USE_CASH_OUT_REASON))
  }

  /**
   * Resetting registration to EMPTY_REGISTER_CARD makes the next registerGiftCard() send a new
   * request, and history observers receive EMPTY_GIFT_CARD_HISTORY.
   */
  private fun clearLoadingState() {
    card.accept(EMPTY_CARD)
    registerGiftCard.accept(Optional.of(EMPTY_REGISTER_CARD))
    giftCardHistory.accept(Optional.of(EMPTY_GIFT_CARD_HISTORY))
  }

  /**
   * Used for plastic cards; the false last argument differs from the eGift path in onEnterScope.
   */
  override fun addGiftCardToTransaction(
    amount: Money,
    giftCard: GiftCard,
    activityType: com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.ActivityType
  ) {
    transaction.addOrderItem(
        giftCardItemizer.createGiftCardItemization(
            amount,
            giftCard,
            activityType,
            idPair,
            false
        )
    )
  }

  /**
   * The choose-type screen and the eGift config fetch depend only on this flag.
   */
  private fun chooseTypeEnabled(): Boolean {
    return features.isEnabled(Features.Feature.EGIFT_CARD_IN_POS)
  }

  /**
   * Copies the order configuration's token, denominations and load limits, keeping only the themes
   * enabled in the configuration.
   */
  private fun generateEGiftCardConfig(response: GetEGiftOrderConfigurationResponse):
      EGiftCardConfig {
    return EGiftCardConfig(
        response.order_configuration.host_unit_token,
        generateEGiftCardEnabledThemes(
            response.order_configuration.enabled_theme_tokens,
            response.all_egift_themes
        ),
        response.order_configuration.denomination_amounts,
        response.order_configuration.min_load_amount,
        response.order_configuration.max_load_amount
    )
  }

  /**
   * Only success() sets cardBalance and cardName, which is why the SUCCESS branch in onEnterScope
   * can unwrap them with !!.
   */
  class ScreenData private constructor(
    val state: State,
    val cardBalance: Money?,
    val cardName: String?
  ) {
    enum class State {
      LOADING, SUCCESS, SWIPE_ERROR, CARD_BALANCE_ERROR
    }

    companion object {

      fun loading(): ScreenData {
        return ScreenData(State.LOADING, null, null)
      }

      fun swipeError(): ScreenData {
        return ScreenData(State.SWIPE_ERROR, null, null)
      }

      fun cardBalanceError(): ScreenData {
        return ScreenData(State.CARD_BALANCE_ERROR, null, null)
      }

      fun success(
        cardBalance: Money,
        cardName: String
      ): ScreenData {
        return ScreenData(State.SUCCESS, cardBalance, cardName)
      }
    }
  }
}
