/*
 * A Dagger factory for OrderHubAlerts that holds one provider per constructor dependency. create
 * only wraps the six providers. get resolves each provider when it is called and passes the values
 * to newInstance, which calls the constructor directly.
 */
package com.squareup.ui.orderhub.monitor

import com.squareup.payment.Transaction
import com.squareup.ui.buyer.BuyerFlowStarter
import com.squareup.ui.main.MainActivityLoaded
import com.squareup.ui.main.PosContainer
import com.squareup.ui.tender.TenderStarter
import dagger.internal.Factory
import io.reactivex.Scheduler
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OrderHubAlerts_Factory(
  private val mainScheduler: Provider<Scheduler>,
  private val mainActivityLoaded: Provider<MainActivityLoaded>,
  private val posContainer: Provider<PosContainer>,
  private val transaction: Provider<Transaction>,
  private val buyerFlowStarter: Provider<BuyerFlowStarter>,
  private val tenderStarter: Provider<TenderStarter>
) : Factory<OrderHubAlerts> {
  override fun get(): OrderHubAlerts {
    // Arguments must follow the constructor's parameter order: mainScheduler, mainActivityLoaded,
    // posContainer, transaction, buyerFlowStarter, tenderStarter. Adding a dependency to
    // OrderHubAlerts means updating this call, the fields, create and newInstance together.
    return newInstance(
        mainScheduler.get(), mainActivityLoaded.get(), posContainer.get(), transaction.get(),
        buyerFlowStarter.get(), tenderStarter.get())
  }

  companion object {
    @JvmStatic
    fun create(
      mainScheduler: Provider<Scheduler>,
      mainActivityLoaded: Provider<MainActivityLoaded>,
      posContainer: Provider<PosContainer>,
      transaction: Provider<Transaction>,
      buyerFlowStarter: Provider<BuyerFlowStarter>,
      tenderStarter: Provider<TenderStarter>
    ): OrderHubAlerts_Factory {
      // Only stores the providers; nothing is resolved until get() runs.
      return OrderHubAlerts_Factory(
          mainScheduler, mainActivityLoaded, posContainer, transaction,
          buyerFlowStarter, tenderStarter)
    }

    @JvmStatic
    fun newInstance(
      mainScheduler: Scheduler,
      mainActivityLoaded: MainActivityLoaded,
      posContainer: PosContainer,
      transaction: Transaction,
      buyerFlowStarter: BuyerFlowStarter,
      tenderStarter: TenderStarter
    ): OrderHubAlerts {
      // Takes values that are already resolved, so no provider is consulted on this path.
      return OrderHubAlerts(
          mainScheduler, mainActivityLoaded, posContainer, transaction,
          buyerFlowStarter, tenderStarter)
    }
  }
}
