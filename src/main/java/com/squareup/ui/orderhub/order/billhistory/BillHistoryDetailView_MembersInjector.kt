/*
 * Sets the presenter field of a BillHistoryDetailView: injectMembers pulls a fresh value from the
 * provider on every call and passes it to the static injectPresenter, which can also be called
 * directly with a presenter already in hand.
 */
package com.squareup.ui.orderhub.order.billhistory

import dagger.MembersInjector
import dagger.internal.InjectedFieldSignature
import javax.inject.Provider

class BillHistoryDetailView_MembersInjector(
  private val presenter: Provider<BillHistoryDetailScreen.Presenter>
) : MembersInjector<BillHistoryDetailView> {
  override fun injectMembers(instance: BillHistoryDetailView) {
    injectPresenter(instance, presenter.get())
  }

  companion object {
    @JvmStatic
    fun create(
      presenter: Provider<BillHistoryDetailScreen.Presenter>
    ): BillHistoryDetailView_MembersInjector {
        return BillHistoryDetailView_MembersInjector(presenter)
    }

    @JvmStatic
    @InjectedFieldSignature("com.squareup.ui.orderhub.order.billhistory.BillHistoryDetailView.presenter")
    fun injectPresenter(
      instance: BillHistoryDetailView,
      presenter: BillHistoryDetailScreen.Presenter
    ) {
      instance.presenter = presenter
    }
  }
}
