/*
 * Defines the retry-tender layout screen inside an EMV scope. It inflates retry_tender_view and
 * supplies a Dagger subcomponent that injects RetryTenderView, with RetryEmvTenderStrategy bound
 * as the presenter's retry strategy. It survives parceling by writing its EMV parent and
 * rebuilding itself from it.
 */
package com.squareup.ui.buyer.emv.retry

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.InEmvScope
import com.squareup.ui.buyer.retry.RetryTenderPresenter
import com.squareup.ui.buyer.retry.RetryTenderView
import com.squareup.ui.buyerflow.R
import dagger.Binds
import dagger.Subcomponent

@WithComponent(RetryEmvTenderScreen.Component::class)
class RetryEmvTenderScreen(parent: EmvScope) : InEmvScope(parent), LayoutScreen {

  @dagger.Module
  abstract inner class Module {
    /**
     * Any RetryTenderPresenter.RetryTenderStrategy requested in this subcomponent resolves to the
     * EMV-specific strategy.
     */
    @Binds
    abstract fun bindRetryTenderStrategy(
      strategy: RetryEmvTenderStrategy
    ): RetryTenderPresenter.RetryTenderStrategy
  }

  @Subcomponent(modules = [Module::class])
  interface Component : RetryTenderView.ParentComponent {
    override fun inject(view: RetryTenderView)
  }

  override fun screenLayout() = R.layout.retry_tender_view

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RetryEmvTenderScreen> =
        object : ContainerTreeKey.PathCreator<RetryEmvTenderScreen>() {
          override fun doCreateFromParcel(source: Parcel) =
              RetryEmvTenderScreen(source.readParcelable<EmvScope>(EmvScope::class.java.classLoader)!!)

          override fun newArray(size: Int): Array<RetryEmvTenderScreen?> = arrayOfNulls(size)
        }
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    // The EmvScope written here is the value doCreateFromParcel reads back to rebuild the screen.
    parcel.writeParcelable(emvPath, flags)
  }
}
