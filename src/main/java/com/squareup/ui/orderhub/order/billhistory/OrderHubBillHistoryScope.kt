/*
 * Defines the single path key for bill history inside the Order Hub applet, along with the Dagger
 * subcomponent behind it. Because the key is an object, restoring it from a Parcel reads nothing
 * and returns the same instance. The subcomponent exposes components for the receipt-tender,
 * issue-receipt, gift-receipt and detail screens, plus the scope runner. Its module binds
 * OrderHubBillHistoryScopeRunner to both the card-presenter runner role and the detail-screen
 * controller role.
 */
package com.squareup.ui.orderhub.order.billhistory

import android.os.Parcel
import android.os.Parcelable
import com.squareup.activity.AbstractActivityCardPresenter
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.SingleIn
import com.squareup.ui.WithComponent
import com.squareup.ui.activity.ExchangesNotAllowedScope
import com.squareup.ui.activity.IssueReceiptScreen
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen
import com.squareup.ui.activity.SelectReceiptTenderScreen
import com.squareup.ui.activity.billhistory.RealTenderWithCustomerInfoCache
import com.squareup.ui.activity.billhistory.TenderWithCustomerInfoCache
import com.squareup.ui.orderhub.InOrderHubAppletScope
import dagger.Binds
import dagger.Module
import dagger.Subcomponent

@WithComponent(OrderHubBillHistoryScope.Component::class)
object OrderHubBillHistoryScope : InOrderHubAppletScope(), ExchangesNotAllowedScope {

  @JvmField
  val CREATOR: Parcelable.Creator<OrderHubBillHistoryScope> =
    object : ContainerTreeKey.PathCreator<OrderHubBillHistoryScope>() {
      override fun newArray(size: Int): Array<OrderHubBillHistoryScope?> = arrayOfNulls(size)

      override fun doCreateFromParcel(source: Parcel): OrderHubBillHistoryScope =
        OrderHubBillHistoryScope
    }

  @SingleIn(OrderHubBillHistoryScope::class)
  @Subcomponent(modules = [BillHistoryModule::class])
  interface Component {
    fun selectReceiptTenderScreen(): SelectReceiptTenderScreen.Component
    fun issueReceiptScreen(): IssueReceiptScreen.Component
    fun selectGiftReceiptTenderScreen(): SelectGiftReceiptTenderScreen.Component
    fun billHistoryDetailForOrderHubScreen(): BillHistoryDetailScreen.Component
    fun orderHubBillHistoryScopeRunner(): OrderHubBillHistoryScopeRunner
  }

  @Module
  abstract class BillHistoryModule {
    @Binds
    abstract fun provideBillHistoryRunner(scopeRunner: OrderHubBillHistoryScopeRunner): AbstractActivityCardPresenter.Runner

    @Binds
    abstract fun provideBillHistoryController(
      scopeRunner: OrderHubBillHistoryScopeRunner
    ): BillHistoryDetailScreen.Controller

    /**
     * Scoped to this subcomponent, so every screen created through it gets the same tender cache
     * for the life of the scope.
     */
    @Binds
    @SingleIn(OrderHubBillHistoryScope::class)
    abstract fun provideTenderWithCustomerInfoCache(cache: RealTenderWithCustomerInfoCache): TenderWithCustomerInfoCache
  }
}
