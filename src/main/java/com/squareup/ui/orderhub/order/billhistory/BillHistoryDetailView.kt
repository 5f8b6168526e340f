/*
 * Card view that holds the action bar, an inner BillHistoryView and a progress bar. The presenter
 * is injected from the screen's component at construction, and the child views are looked up after
 * inflation. On attach the view hands itself to the presenter, and on detach it withdraws. Click
 * streams and display calls are passed through to the inner BillHistoryView, so the presenter
 * never touches the children directly. Back presses go to the presenter.
 */
package com.squareup.ui.orderhub.order.billhistory

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.ui.activity.billhistory.BillHistoryView
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.HandlesBack
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Shows a Bill History card owned by OrderHub
 */
class BillHistoryDetailView(context: Context, attrs: AttributeSet) :
  LinearLayout(context, attrs), HandlesBack {

  @Inject internal lateinit var presenter: BillHistoryDetailScreen.Presenter
  private lateinit var actionBar: ActionBarView
  private lateinit var billHistoryView: BillHistoryView
  private lateinit var progressBar: ProgressBar
  /**
   * Holds the platform's short animation duration, used as the progress bar's fade-in time.
   */
  private val shortAnimTimeMs: Int

  init {
    // Injection runs in init, before inflation finishes and before attach, so the presenter exists
    // by the time takeView is called.
    Components.component(context, BillHistoryDetailScreen.Component::class.java).inject(this)
    shortAnimTimeMs = resources.getInteger(android.R.integer.config_shortAnimTime)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Each id must be present in the inflated layout; the action bar comes from the container's
    // shared stable action bar id.
    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar)
    billHistoryView = Views.findById(this, com.squareup.orderhub.applet.R.id.orderhub_bill_history_view)
    progressBar = Views.findById(this, com.squareup.orderhub.applet.R.id.orderhub_bill_history_progress_bar)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // The view is dropped before super runs, mirroring takeView, which runs after super on attach.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  override fun onSaveInstanceState(): Parcelable? {
    // State saving is unsupported, so this view must have saveEnabled set to false or saving will
    // throw.
    throw UnsupportedOperationException("Not implemented. Set saveEnabled to false.")
  }

  override fun onBackPressed(): Boolean {
    return presenter.onBackPressed()
  }

  internal fun onRefundButtonClicked(): Observable<Unit> = billHistoryView.onRefundButtonClicked()
  internal fun onReceiptButtonClicked(): Observable<Unit> = billHistoryView.onReceiptButtonClicked()
  internal fun onReprintButtonClicked(): Observable<Unit> = billHistoryView.onReprintTicketButtonClicked()
  internal fun onPrintGiftReceiptButtonClicked(): Observable<Unit> =
    billHistoryView.onPrintGiftReceiptButtonClicked()

  internal fun temporarilySetReprintTicketButtonDisabled() =
    billHistoryView.temporarilyDisableReprintTicketButton()

  internal fun temporarilySetPrintGiftReceiptButtonDisabled() =
    billHistoryView.temporarilyDisablePrintGiftReceiptButton()

  internal fun show(bill: BillHistory) {
    billHistoryView.show(bill)
  }

  /**
   * Returns the action bar view's presenter, which holds the config that the Presenter reads and
   * replaces.
   */
  internal fun getActionBar(): MarinActionBar = actionBar.presenter

  internal fun showProgress(visible: Boolean) {
    // Showing fades the bar in over shortAnimTimeMs, while hiding sets it to GONE at once with no
    // animation.
    if (visible) Views.fadeIn(progressBar, shortAnimTimeMs) else progressBar.visibility = View.GONE
  }
}
