/*
 * Shows the refund failure screen. attach binds the action bar, message panel and action button,
 * then takes only the first FailureMessage from the stream and configures the view once, disposing
 * on detach. The event runner's ItemizedRefundStage picks the action bar title and the non-retry
 * button label. The message's retryable flag chooses whether the button retries or cancels, and
 * whether the up button dismisses or cancels.
 */
package com.squareup.activity.refund

import android.view.View
import com.squareup.activity.R
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.marketfont.MarketButton
import com.squareup.receiving.FailureMessage
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import io.reactivex.Observable
import javax.inject.Inject

class RefundErrorCoordinator(
  private val res: Res,
  private val data: Observable<FailureMessage>,
  private val eventRunner: RefundErrorEventRunner
) : Coordinator() {

  private lateinit var actionBar: ActionBarView
  private lateinit var message: MarinGlyphMessage
  private lateinit var actionButton: MarketButton

  override fun attach(view: View) {
    super.attach(view)

    bindViews(view)

    view.disposeOnDetach {
      // firstOrError takes a single emission, so later failure messages on the stream do not
      // update this view.
      data.firstOrError()
          .subscribe { configureView(it) }
    }
  }

  private fun configureView(data: FailureMessage) {
    actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.X,
                when (eventRunner.itemizedRefundStage()) {
                  ItemizedRefundStage.REQUESTING_REFUND -> res.getString(R.string.refund_issue)
                  ItemizedRefundStage.REQUESTING_RESTOCK -> data.title
                }
            )
            .setUpButtonEnabled(true)
            .showUpButton {
              // On a retryable failure the up button dismisses without retrying. Retrying is only
              // reachable from the action button.
              if (data.retryable) {
                eventRunner.dismissAfterClientError()
              } else {
                eventRunner.cancelAfterError()
              }
            }
            .build()
    )

    message.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
    message.setTitle(data.title)
    message.setMessage(data.body)

    // Visibility and enabled state are set on every configure, whichever branch follows.
    actionButton.visibility = View.VISIBLE
    actionButton.setEnabled(true)
    when {
      data.retryable -> {
        actionButton.setText(com.squareup.common.strings.R.string.retry)
        // Retry is dispatched from DebouncedOnClickListener.doClick rather than onClick.
        actionButton.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            eventRunner.retryAfterClientError()
          }
        })
      }
      else -> {
        // Both stages cancel on click and differ only in label: cancel-refund while requesting the
        // refund, OK while restocking.
        actionButton.setText(when (eventRunner.itemizedRefundStage()) {
          ItemizedRefundStage.REQUESTING_REFUND -> com.squareup.cardreader.R.string.cancel_refund
          ItemizedRefundStage.REQUESTING_RESTOCK -> com.squareup.common.strings.R.string.ok
        })
        actionButton.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            eventRunner.cancelAfterError()
          }
        })
      }
    }
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    message = Views.findById(view, R.id.error_message_panel)
    actionButton = Views.findById(view, R.id.refund_error_action_button)
  }

  /**
   * This coordinator reads the stage and calls one of cancelAfterError, retryAfterClientError or
   * dismissAfterClientError.
   */
  interface RefundErrorEventRunner {
    fun failureMessage(): Observable<FailureMessage>
    fun itemizedRefundStage(): ItemizedRefundStage
    fun cancelAfterError()
    fun retryAfterClientError()
    fun dismissAfterClientError()
  }

  class Factory @Inject constructor(private val res: Res) {
    fun create(
      data: Observable<FailureMessage>,
      eventRunner: RefundErrorEventRunner
    ) =
        RefundErrorCoordinator(res, data, eventRunner)
  }

  /**
   * Both when expressions over this enum list every constant, so adding a stage makes them fail to
   * compile until handled.
   */
  enum class ItemizedRefundStage {
    REQUESTING_REFUND, REQUESTING_RESTOCK
  }
}
