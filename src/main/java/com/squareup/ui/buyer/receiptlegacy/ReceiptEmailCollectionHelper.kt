package com.squareup.ui.buyer.receiptlegacy

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType
import com.squareup.container.ContainerTreeKey
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.crm.settings.emailcollection.EmailCollectionSettings
import com.squareup.payment.Transaction
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import com.squareup.separatedprintouts.print.PaperReceiptType
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * After the buyer picks a receipt, decides whether the buyer is asked for an email address and
 * whether separated printouts print. Either one waits for the screen that follows the receipt
 * (given to [init]) before it is announced, so that it comes on top of that screen.
 */
class ReceiptEmailCollectionHelper @Inject constructor(
  private val transaction: Transaction,
  private val skipReceiptScreenSettings: SkipReceiptScreenSettings,
  private val emailCollectionSettings: EmailCollectionSettings,
  private val rolodexServiceHelper: RolodexServiceHelper,
  @Main private val mainScheduler: Scheduler,
  @Main private val mainThreadEnforcer: ThreadEnforcer
) {
  private val shouldGoToEmailCollectionScreen = PublishRelay.create<Unit>()
  private val goToEmailCollectionScreen = PublishRelay.create<Unit>()
  private val startSeparatedPrintoutsWorkflow = PublishRelay.create<SeparatedPrintoutsInput>()
  private val isFinishing = BehaviorRelay.createDefault(false)

  /** The announcements waiting for the next screen; cleared by [init] and by [terminate]. */
  private val pending = CompositeDisposable()

  private var nextScreen: Observable<ContainerTreeKey> = Observable.never()
  private var uniqueKey: String? = null
  private var receiptOptionSelected = false
  private var hasEmailAddress = false
  private var terminated = true

  /** Starts a new round for the sale [uniqueKey]; [nextScreen] gives the screens that follow. */
  fun init(
    nextScreen: Observable<ContainerTreeKey>,
    uniqueKey: String
  ) {
    mainThreadEnforcer.confine()
    pending.clear()
    this.nextScreen = nextScreen
    this.uniqueKey = uniqueKey
    receiptOptionSelected = false
    hasEmailAddress = false
    terminated = false
    isFinishing.accept(false)
  }

  fun receiptOptionSelected() {
    receiptOptionSelected = true
  }

  /** Whether the receipt already went to an email address, so none needs collecting. */
  fun setHasEmailAddress(hasEmailAddress: Boolean) {
    this.hasEmailAddress = hasEmailAddress
  }

  /**
   * Asks for the buyer's email when a receipt option was picked, none went to an email address,
   * email collection is on, the receipt screen is not skipped and the sale's customer has no
   * email on file.
   */
  fun maybeGoToEmailCollection() {
    if (terminated || !receiptOptionSelected || hasEmailAddress) return
    if (!emailCollectionSettings.isEmailCollectionEnabled()) return
    if (skipReceiptScreenSettings.skipReceiptScreenForFastCheckout()) return
    val profile = transaction.customerContact?.profile
    if (!profile?.email_address.isNullOrBlank()) return

    isFinishing.accept(true)
    shouldGoToEmailCollectionScreen.accept(Unit)
    afterNextScreen { goToEmailCollectionScreen.accept(Unit) }
  }

  /** Starts the sale's separated printouts for the receipt [selection], after the next screen. */
  fun maybeStartSeparatedPrintouts(selection: ReceiptSelectionType) {
    if (terminated) return
    val key = uniqueKey ?: return
    val orderDisplayName = transaction.requireReceiptForLastPayment().orderDisplayName
    val input = when (selection) {
      ReceiptSelectionType.PAPER ->
        SeparatedPrintoutsInput.withPaperReceipt(orderDisplayName, key, PaperReceiptType.NORMAL)
      ReceiptSelectionType.FORMAL_PAPER ->
        SeparatedPrintoutsInput.withPaperReceipt(orderDisplayName, key, PaperReceiptType.FORMAL)
      else -> SeparatedPrintoutsInput.noPaperReceipt(orderDisplayName, key)
    }
    isFinishing.accept(true)
    afterNextScreen { startSeparatedPrintoutsWorkflow.accept(input) }
  }

  /**
   * Takes no further decisions until the next [init]. An announcement already waiting for the
   * next screen is still made, unless that screen has left the buyer flow.
   */
  fun terminate() {
    terminated = true
    receiptOptionSelected = false
  }

  fun onShouldGoToEmailCollectionScreen(): Observable<Unit> = shouldGoToEmailCollectionScreen

  fun onGoToEmailCollectionScreen(): Observable<Unit> = goToEmailCollectionScreen

  fun onStartSeparatedPrintoutsWorkflow(): Observable<SeparatedPrintoutsInput> =
    startSeparatedPrintoutsWorkflow

  fun onIsFinishing(): Observable<Boolean> = isFinishing.distinctUntilChanged()

  private fun afterNextScreen(block: () -> Unit) {
    pending.add(
      nextScreen.take(1)
        .filter { it.isInScopeOf(BuyerScope::class.java) }
        .observeOn(mainScheduler)
        .subscribe { block() }
    )
  }
}
