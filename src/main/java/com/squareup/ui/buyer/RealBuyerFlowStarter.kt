/*
 * Starts buyer flows from the seller side. Each start makes a new BuyerScope, picks the first
 * screen, often through BuyerWorkflow, and shows it through goTo, which raises inTransition before
 * calling Flow.set. A subscription to the container's histories, held for the Mortar scope's life,
 * lowers the flag once a history's top screen is in a BuyerScope. isInTransitionToBuyerFlow reads
 * the flag together with isShowing. startBuyerFlowRecreatingSellerFlow replaces the whole history
 * instead of setting a screen. The Flow is a Lazy, fetched on each goTo.
 */
package com.squareup.ui.buyer

import com.squareup.cardreader.CardReaderId
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingInput
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment
import com.squareup.mortar.disposeOnExit
import com.squareup.payment.BillPayment
import com.squareup.protos.common.Money
import com.squareup.securetouch.SecureTouchPinRequestData
import com.squareup.securetouch.SecureTouchWorkflowLauncher
import com.squareup.ui.buyer.auth.AuthSpinnerScreen
import com.squareup.ui.buyer.cashapp.PayWithCashAppAuthBootstrapScreen
import com.squareup.ui.buyer.emoney.EmoneyPaymentProcessingBootstrapScreen
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.PosContainer
import flow.Direction
import flow.Flow
import flow.History
import javax.inject.Inject
import mortar.MortarScope

/**
 * Starts buyer flows from the seller's side: puts the first screen of a new [BuyerScope] on the
 * container's history, and follows whether a buyer flow shows.
 */
@SingleIn(ActivityScope::class)
class RealBuyerFlowStarter @Inject constructor(
  private val container: PosContainer,
  private val flow: dagger.Lazy<Flow>,
  private val buyerWorkflow: BuyerWorkflow,
  private val secureTouchWorkflowLauncher: SecureTouchWorkflowLauncher
) : BuyerFlowStarter {
  /** True from a start until the container's history shows a buyer scope. */
  private var inTransition = false

  override fun onEnterScope(scope: MortarScope) {
    // Histories whose top screen is outside a BuyerScope leave the flag as it is. The subscription
    // is disposed when the scope exits.
    container.nextHistory()
      .subscribe { history ->
        if (history.top<ContainerTreeKey>().isInScopeOf(BuyerScope::class.java)) {
          inTransition = false
        }
      }
      .disposeOnExit(scope)
  }

  override fun onExitScope() {
  }

  override fun startBuyerFlow() = startBuyerFlow(ContactlessPinRequest.NONE)

  override fun startBuyerFlow(pinRequest: ContactlessPinRequest) {
    val buyerPath = BuyerScope.fromContactlessPin(pinRequest)
    // The contactless PIN request travels in the new scope. The parameterless start passes
    // ContactlessPinRequest.NONE.
    goTo(buyerWorkflow.getFirstScreen(buyerPath))
  }

  /**
   * The history is rebuilt from home with the buyer flow's first screen on top, the auth spinner
   * when [shouldAuthorize].
   */
  override fun startBuyerFlowRecreatingSellerFlow(shouldAuthorize: Boolean) {
    val buyerPath = BuyerScope.create()
    val screen =
      if (shouldAuthorize) AuthSpinnerScreen(buyerPath) else buyerWorkflow.getFirstScreen(buyerPath)
    // The flag is raised before the reset, as goTo does before Flow.set, so it is already set when
    // the new history can be observed.
    inTransition = true
    container.resetHistory(HistoryFactory.Simple(History.single(screen)), Direction.FORWARD)
  }

  override fun startBuyerFlowForHardwarePinRequest(
    cardReaderId: CardReaderId,
    secureTouchPinRequestData: SecureTouchPinRequestData
  ) {
    // The scope is never marked contactless here. The authorizing screen is set first, and the
    // secure-touch launch then gets that same scope.
    val emvScope = EmvScope(BuyerScope.create(), cardReaderId, false)
    goTo(EmvAuthorizingScreen(emvScope))
    secureTouchWorkflowLauncher.launch(emvScope, secureTouchPinRequestData)
  }

  override fun startEmoneyBuyerFlow(
    billPayment: BillPayment,
    money: Money,
    brand: EmoneyBrand
  ) {
    goTo(
      EmoneyPaymentProcessingBootstrapScreen(
        BuyerScope.create(),
        EmoneyPaymentProcessingInput(brand, money)
      )
    )
  }

  override fun startCashAppPaymentBuyerFlow(preparedCashAppPayment: PreparedCashAppPayment) {
    goTo(PayWithCashAppAuthBootstrapScreen(BuyerScope.create(), preparedCashAppPayment))
  }

  override fun isShowing(): Boolean = container.currentPathIncludes(BuyerScope::class.java)

  override fun goToPreparingPaymentScreen(cardReaderId: CardReaderId?) {
    goTo(PreparingPaymentScreen(emvScope(cardReaderId)))
  }

  override fun goToEmvAuthorizingScreen(
    cardReaderId: CardReaderId?,
    isScaReauthorizeCase: Boolean
  ) {
    goTo(EmvAuthorizingScreen(emvScope(cardReaderId), true, isScaReauthorizeCase))
  }

  override fun isInBuyerScope(screen: ContainerTreeKey): Boolean =
    screen.isInScopeOf(BuyerScope::class.java)

  /**
   * The flag alone can stay true until the next matching history arrives. For example, with the
   * flag still true but the path already including BuyerScope, this gives false.
   */
  override fun isInTransitionToBuyerFlow(): Boolean = inTransition && !isShowing()

  /**
   * A null reader id throws an IllegalStateException carrying the message below. These scopes are
   * never contactless.
   */
  private fun emvScope(cardReaderId: CardReaderId?): EmvScope =
    EmvScope(
      BuyerScope.create(),
      checkNotNull(cardReaderId) { "An EMV payment needs a reader." },
      false
    )

  private fun goTo(screen: ContainerTreeKey) {
    inTransition = true
    flow.get().set(screen)
  }
}
