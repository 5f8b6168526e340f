package com.squareup.ui.orderhub.monitor

import com.squareup.cart.util.PartOfCartScope
import com.squareup.container.ContainerTreeKey
import com.squareup.payment.Transaction
import com.squareup.thread.Main
import com.squareup.ui.buyer.BuyerFlowStarter
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.MainActivityLoaded
import com.squareup.ui.main.PosContainer
import com.squareup.ui.permissions.EnterPasscodeToUnlockScreen
import com.squareup.ui.permissions.PermissionDeniedScreen
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.rx2.Observables
import com.squareup.x2.ui.crm.InPipCrmScope
import com.squareup.x2.ui.tender.InPipTenderScope
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

class OrderHubAlerts @Inject constructor(
  @Main private val mainScheduler: Scheduler,
  private val mainActivityLoaded: MainActivityLoaded,
  private val posContainer: PosContainer,
  private val transaction: Transaction,
  private val buyerFlowStarter: BuyerFlowStarter,
  private val tenderStarter: TenderStarter,
) {

  /**
   * Emits whether the alert notification can be shown: not on a screen in one of the
   * [EXCLUDED_SCOPES] or in the buyer or tender flow, not while the cart has items, and only
   * once the main activity has loaded.
   */
  internal fun canShowNotification(): Observable<Boolean> {
    // Don't show the alert on excluded screens
    val adjacentBlackListedScopes = posContainer.nextHistory()
        .map { nextHistory ->
          val layersOnMainScreen = nextHistory.framesFromTop<ContainerTreeKey>()
          // Every frame is checked, not only the top one, so an excluded screen under another
          // layer still hides the alert.
          return@map layersOnMainScreen.any {
            // The spread turns the class list into the varargs that isInScopeOf takes.
            it.isInScopeOf(*EXCLUDED_SCOPES.toTypedArray()) ||
            buyerFlowStarter.isInBuyerScope(it) ||
              tenderStarter.inTenderFlow(it)
          }
        }
        .startWith(false)

    // If editing cart, hide the alert or show it otherwise
    val cartChangeShouldHide = transaction.cartChanges()
        .filter { it.itemsChanged }
        .map { transaction.hasItems() }
        .startWith(false)

    // startWith(false) on the first two sources lets combineLatest emit as soon as loaded() does,
    // with no need to wait for a navigation or cart change. The cart source only re-emits when
    // items change, and it hides the alert while the cart has any items. distinctUntilChanged
    // drops repeated values.
    return Observables.combineLatest(
        adjacentBlackListedScopes,
        cartChangeShouldHide,
        mainActivityLoaded.loaded()
    )
        .map { (onMainScreenOrPIP, isEditingCart, hasLoaded) ->
          !onMainScreenOrPIP && !isEditingCart && hasLoaded
        }
        .distinctUntilChanged()
        .observeOn(mainScheduler)
  }

  private companion object {
    /**
     * Each frame is matched with isInScopeOf against these classes. Adding a scope or screen here
     * hides the alert on it.
     */
    val EXCLUDED_SCOPES = listOf(
        PartOfCartScope::class.java,
        InPipTenderScope::class.java,
        InCrmScope::class.java,
        InPipCrmScope::class.java,
        EnterPasscodeToUnlockScreen::class.java,
        PermissionDeniedScreen::class.java
    )
  }
}
