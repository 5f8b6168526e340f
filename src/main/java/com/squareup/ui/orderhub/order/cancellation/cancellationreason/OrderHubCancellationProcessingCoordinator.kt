/*
 * Draws the order-cancellation progress screen from a stream of screens: each emission is
 * unwrapped to an OrderHubCancellationProcessingScreen, and its data picks the spinner, completed
 * or failed state. The spinner state shows only the spinner container. The other two states show
 * the action bar and one shared NohoMessageView, whose icon, title and buttons are rewritten for
 * that state. Button clicks and the back handler are rebound on each handled emission, so they
 * send events through that screen's onEvent. Views are bound in attach before subscribing, because
 * updateViews reads the lateinit fields.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionBar.Config
import com.squareup.noho.NohoMessageView
import com.squareup.orderhub.applet.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.CancellationProcessingScreenData.CancellationCompleted
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.CancellationProcessingScreenData.CancellationFailed
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.CancellationProcessingScreenData.ShowingCancellationSpinner
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationProcessingScreen.Event.CancelCancellation
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationProcessingScreen.Event.ContinueToRefund
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationProcessingScreen.Event.RetryCancellation
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationProcessingScreen.Event.SkipRefund
import com.squareup.util.setVisibleOrGone
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.getUnwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

class OrderHubCancellationProcessingCoordinator @Inject constructor(
  private val screens: @JvmSuppressWildcards Observable<Screen<*, *>>
) : Coordinator() {

  /**
   * Assigned once in bindViews; reading any of these lateinit fields earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mainView: View
  private lateinit var actionBar: NohoActionBar
  private lateinit var spinnerContainer: View
  private lateinit var loadingText: TextView
  private lateinit var refundSelectionMessage: NohoMessageView

  override fun attach(view: View) {
    bindViews(view)
    screens.subscribeWith(view) {
      // The emitted screen is unwrapped to the rendering type that updateViews takes before the
      // views are updated.
      updateViews(it.getUnwrapLayerRendering())
    }
  }

  private fun bindViews(view: View) {
    mainView = view
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    spinnerContainer = view.findViewById(R.id.orderhub_order_cancellation_spinner_container)
    loadingText = view.findViewById(R.id.orderhub_order_cancellation_spinner_message)
    refundSelectionMessage = view.findViewById(R.id.orderhub_order_cancellation_spinner_refund_selection)
  }

  private fun updateViews(screen: OrderHubCancellationProcessingScreen) {
    when (val data = screen.data) {
      is ShowingCancellationSpinner -> {
        // Back is ignored while the cancellation is in progress.
        mainView.setBackHandler { }
        showLoading()
      }
      is CancellationCompleted -> {
        // With a refund, primary is ContinueToRefund and secondary is SkipRefund; without one, the
        // single primary button sends SkipRefund, the same event as back.
        showCompleted(data.refundAvailable)
        if (data.refundAvailable) {
          // Listeners are reassigned here rather than in bindViews so each captures the current
          // screen and its onEvent.
          val continueToRefundClicked = Debouncers.debounceRunnable {
            screen.onEvent(ContinueToRefund)
          }
          refundSelectionMessage.setPrimaryButtonOnClickListener(continueToRefundClicked)
          val skipRefundClicked = Debouncers.debounceRunnable {
            screen.onEvent(SkipRefund)
          }
          refundSelectionMessage.setSecondaryButtonOnClickListener(skipRefundClicked)
        } else {
          val skipRefundClicked = Debouncers.debounceRunnable {
            screen.onEvent(SkipRefund)
          }
          refundSelectionMessage.setPrimaryButtonOnClickListener(skipRefundClicked)
        }
        // Leaving the completed state with back is treated as declining the refund.
        mainView.setBackHandler { screen.onEvent(SkipRefund) }
      }
      is CancellationFailed -> {
        // The primary button retries, while back abandons with CancelCancellation instead of
        // retrying.
        showFailed()
        val retryCancellation = Debouncers.debounceRunnable {
          screen.onEvent(RetryCancellation)
        }
        refundSelectionMessage.setPrimaryButtonOnClickListener(retryCancellation)
        mainView.setBackHandler { screen.onEvent(CancelCancellation) }
      }
    }
  }

  /**
   * Keeps the spinner and the message view mutually exclusive: true shows only the spinner, false
   * shows only the message.
   */
  private fun toggleLoadingState(isLoading: Boolean) {
    spinnerContainer.setVisibleOrGone(isLoading)
    refundSelectionMessage.setVisibleOrGone(!isLoading)
  }

  private fun showLoading() {
    toggleLoadingState(true)
    // The action bar stays hidden during loading and is made visible again by showCompleted and
    // showFailed.
    actionBar.visibility = GONE
  }

  /**
   * The action bar title and the message title both come from title(), so they always match for a
   * given refundAvailable.
   */
  private fun showCompleted(refundAvailable: Boolean = false) {
    toggleLoadingState(false)
    actionBar.visibility = VISIBLE
    actionBar.setConfig(
        Config.Builder()
            .setTitle(ResourceString(title(refundAvailable)))
            .hideUpButton()
            .hideAction()
            .build()
    )
    refundSelectionMessage.setDrawable(com.squareup.vectoricons.R.drawable.circle_check_96)
    refundSelectionMessage.setTitle(title(refundAvailable))
    if (refundAvailable) {
      refundSelectionMessage.setPrimaryButtonText(R.string.orderhub_order_cancelation_refund_selection_continue_to_refund)
      refundSelectionMessage.setSecondaryButtonText(R.string.orderhub_order_cancelation_refund_selection_skip_refund)
    } else {
      refundSelectionMessage.setPrimaryButtonText(R.string.orderhub_order_cancelation_continue)
    }
  }

  /**
   * For example, refundAvailable true yields the items-canceled string, and false yields the
   * order-canceled string.
   */
  private fun title(refundAvailable: Boolean) = if (refundAvailable) {
    R.string.orderhub_order_cancelation_refund_selection_item_cancelation_items_canceled
  } else {
    R.string.orderhub_order_cancelation_refund_selection_order_canceled
  }

  private fun showFailed() {
    toggleLoadingState(false)
    actionBar.visibility = VISIBLE
    actionBar.setConfig(
        Config.Builder()
            .setTitle(ResourceString(R.string.orderhub_order_cancelation_refund_selection_item_cancelation_failed))
            .hideUpButton()
            .hideAction()
            .build()
    )
    refundSelectionMessage.setDrawable(com.squareup.vectoricons.R.drawable.circle_alert_96)
    refundSelectionMessage.setTitle(R.string.orderhub_order_cancelation_refund_selection_item_cancelation_failed)
    refundSelectionMessage.setPrimaryButtonText(R.string.orderhub_order_cancelation_refund_selection_item_cancelation_failed_retry)
    // Failure offers only retry, so the secondary button left from a completed-with-refund state
    // is hidden here.
    refundSelectionMessage.hideSecondaryButton()
  }
}
