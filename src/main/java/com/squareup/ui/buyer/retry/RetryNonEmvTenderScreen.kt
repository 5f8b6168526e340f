/*
 * Buyer-scope layout screen for retrying a failed swiped or keyed card tender: it inflates the
 * retry tender view and, through its Dagger subcomponent, binds RetryNonEmvTenderStrategy as the
 * strategy that view's presenter uses. It is parcelled as its buyer path and rebuilt from that.
 */
package com.squareup.ui.buyer.retry

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyerflow.R
import com.squareup.ui.main.InBuyerScope
import dagger.Binds
import dagger.Subcomponent

/** Offers to retry, or to go offline, after a swiped or keyed card's authorization failed. */
@WithComponent(RetryNonEmvTenderScreen.Component::class)
class RetryNonEmvTenderScreen(parent: BuyerScope) : InBuyerScope(parent), LayoutScreen {

  @dagger.Module
  abstract class Module {
    /**
     * Choosing this strategy is what makes the screen non-EMV; the view and layout carry no
     * strategy of their own.
     */
    @Binds
    abstract fun bindRetryTenderStrategy(
      strategy: RetryNonEmvTenderStrategy
    ): RetryTenderPresenter.RetryTenderStrategy
  }

  @Subcomponent(modules = [Module::class])
  interface Component : RetryTenderView.ParentComponent {
    override fun inject(view: RetryTenderView)
  }

  override fun screenLayout() = R.layout.retry_tender_view

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    // The creator reads back exactly this one parcelable, so what is written here must match
    // doCreateFromParcel.
    parcel.writeParcelable(buyerPath, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RetryNonEmvTenderScreen> =
      object : ContainerTreeKey.PathCreator<RetryNonEmvTenderScreen>() {
        // The !! fails fast if the parcel holds no BuyerScope.
        override fun doCreateFromParcel(source: Parcel) = RetryNonEmvTenderScreen(
          source.readParcelable<BuyerScope>(BuyerScope::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<RetryNonEmvTenderScreen?> = arrayOfNulls(size)
      }
  }
}
