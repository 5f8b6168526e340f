/*
 * Shows one bill's history as a card inside the order hub, keyed by a bill token that is written
 * to the parcel and read back by CREATOR. The Presenter reads the token from the scope's tree key
 * when the scope is entered. On load it sets up a back-arrow action bar, shows progress and
 * subscribes to the controller's bill stream. A loaded state hides progress, puts the formatted
 * bill title on the action bar and passes the bill to the view. Button clicks from the view go to
 * the controller, and every subscription is disposed when the view detaches.
 */
package com.squareup.ui.orderhub.order.billhistory

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.squareup.analytics.RegisterViewName
import com.squareup.billhistory.Bills
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.activity.billhistory.BillHistoryView
import com.squareup.ui.buyer.PaymentExempt
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import com.squareup.util.rx2.disposeOnDetach
import dagger.Subcomponent
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.ViewPresenter

@WithComponent(BillHistoryDetailScreen.Component::class)
@CardScreen
class BillHistoryDetailScreen(private val billToken: String) :
  RegisterTreeKey(),
  LayoutScreen, PaymentExempt {

  /**
   * Returning OrderHubBillHistoryScope nests this screen's scope under that scope.
   */
  override fun getParentKey(): RegisterTreeKey = OrderHubBillHistoryScope

  override fun getAnalyticsName(): RegisterViewName = RegisterViewName.ORDERS_BILL_HISTORY

  override fun screenLayout(): Int = com.squareup.orderhub.applet.R.layout.orderhub_bill_history_view

  /**
   * Triggers action intended by user.
   */
  interface Controller {
    fun billFromBillToken(billToken: String): Observable<OrderHubBillHistoryLoadedState>
    fun showIssueReceiptScreen()
    fun showIssueRefundScreen()
    fun reprintTicket()
    fun startPrintGiftReceiptFlow()
    fun closeBillHistory()
  }

  @SingleIn(BillHistoryDetailScreen::class)
  class Presenter @Inject constructor(
    private val res: Res,
    private val controller: Controller,
    private val moneyFormatter: Formatter<Money>
  ) : ViewPresenter<BillHistoryDetailView>() {
    /**
     * This is set in onEnterScope and read in onLoad, so the scope must be entered before the view
     * loads or the lateinit access throws.
     */
    private lateinit var billToken: String

    override fun onEnterScope(scope: MortarScope) {
      super.onEnterScope(scope)
      // The cast assumes the scope's key is this screen; any other key type throws
      // ClassCastException.
      billToken = RegisterTreeKey.get<ContainerTreeKey>(scope).let {
        (it as BillHistoryDetailScreen).billToken
      }
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)

      view.getActionBar().setConfig(
        MarinActionBar.Config.Builder()
          .setUpButtonGlyphNoText(GlyphTypeface.Glyph.BACK_ARROW, null)
          .showUpButton { onBackPressed() }
          .build()
      )

      view.showProgress(true)

      // Progress was turned on just above; the first emitted state turns it off whatever that
      // state is.
      view.disposeOnDetach {
        controller.billFromBillToken(billToken)
          .subscribe { state ->
            view.showProgress(false)
            // Only Loaded is accepted; any other emitted state throws IllegalStateException after
            // progress has already been hidden.
            when (state) {
              is OrderHubBillHistoryLoadedState.Loaded -> handleBillLoadedSuccess(
                view,
                state
              )
              else -> error("Bill must be loaded")
            }
          }
      }

      view.disposeOnDetach {
        view.onRefundButtonClicked().subscribe { controller.showIssueRefundScreen() }
      }

      view.disposeOnDetach {
        view.onReceiptButtonClicked().subscribe { controller.showIssueReceiptScreen() }
      }

      view.disposeOnDetach {
        view.onReprintButtonClicked()
          .subscribe {
            // The reprint button is disabled before the controller starts the reprint, and the
            // same is done for the gift receipt button below.
            view.temporarilySetReprintTicketButtonDisabled()
            controller.reprintTicket()
          }
      }

      view.disposeOnDetach {
        view.onPrintGiftReceiptButtonClicked()
          .subscribe {
            view.temporarilySetPrintGiftReceiptButtonDisabled()
            controller.startPrintGiftReceiptFlow()
          }
      }
    }

    /**
     * Returning true marks the back press as handled; the action bar's up button calls this too.
     */
    internal fun onBackPressed(): Boolean {
      controller.closeBillHistory()
      return true
    }

    private fun handleBillLoadedSuccess(
      view: BillHistoryDetailView,
      loadedBillState: OrderHubBillHistoryLoadedState.Loaded
    ) {
      val bill = loadedBillState.bill
      val titleString = Bills.formatTitleOf(bill, res, moneyFormatter).toString()
      // buildUpon keeps the up-button handler set in onLoad and replaces the glyph-only back arrow
      // with a back arrow plus the bill title.
      with(view.getActionBar()) { config = config.buildUpon().setUpButtonTextBackArrow(titleString).build() }
      view.show(bill)
    }
  }

  @SingleIn(BillHistoryDetailScreen::class)
  @Subcomponent
  @BillHistoryView.SharedScope
  @ErrorsBarPresenter.SharedScope
  interface Component : BillHistoryView.Component, ErrorsBarView.Component {
    /**
     * BillHistoryDetailView calls this from its init block to get its presenter.
     */
    fun inject(view: BillHistoryDetailView)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
     * expects it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BillHistoryDetailScreen> = ContainerTreeKey.PathCreator.fromParcel(
      { BillHistoryDetailScreen(requireNotNull(it.readString())) })
  }

  /**
   * The token is written after the superclass data; CREATOR reads it back with readString, and
   * requireNotNull throws if it comes back null.
   */
  override fun doWriteToParcel(
    dest: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(dest, flags)
    dest.writeString(billToken)
  }
}
