/*
 * Renders the add-to-Google-Pay result view from a stream of screens. On attach it binds the
 * loading view and the message view, shows loading, and then updates on each emitted screen. Each
 * update switches between the loading, error and success states according to the screen's status.
 * The message's primary button and the back handler are rebound each time, so both send GoBack to
 * the latest screen.
 */
package com.squareup.balance.squarecard.home

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.squareup.balance.squarecard.home.SquareCardAddToGooglePayScreen.Event.GoBack
import com.squareup.balance.squarecard.home.SquareCardAddToGooglePayScreen.Status.CardAddedSuccessfully
import com.squareup.balance.squarecard.home.SquareCardAddToGooglePayScreen.Status.Loading
import com.squareup.balance.squarecard.home.SquareCardAddToGooglePayScreen.Status.UnknownError
import com.squareup.balance.squarecard.impl.R
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoMessageView
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable

class SquareCardAddToGooglePayCoordinator(
  private val screens: Observable<out Screen<*, *>>
) : Coordinator() {

  private lateinit var message: NohoMessageView
  private lateinit var loading: View

  override fun attach(view: View) {
    // Binding has to run before showLoading, because the lateinit views are read there.
    bindViews(view)
    // Loading is shown until the first screen arrives.
    showLoading()

    screens.subscribeWith(view) {
      // The unwrapped rendering is cast directly, so any other screen type emitted here throws.
      update(it.unwrapLayerRendering as SquareCardAddToGooglePayScreen, view)
    }
  }

  private fun update(screen: SquareCardAddToGooglePayScreen, view: View) {
    // The when covers the three status cases, and the success and error cases differ only in their
    // drawable.
    when (val status = screen.data.status) {
      is UnknownError -> showError(status.title, status.message)
      is CardAddedSuccessfully -> showSuccess(status.title, status.message)
      is Loading -> showLoading()
    }

    // The listener is replaced on every update so it captures the current screen, and debouncing
    // drops repeated rapid taps.
    message.setPrimaryButtonOnClickListener(Debouncers.debounceRunnable {
      handleBack(screen)
    })

    view.setBackHandler { handleBack(screen) }
  }

  private fun handleBack(screen: SquareCardAddToGooglePayScreen) {
    screen.onEvent(GoBack)
  }

  private fun showLoading() {
    loading.visibility = VISIBLE
    message.visibility = GONE
  }

  private fun showError(titleRes: Int, messageRes: Int) {
    loading.visibility = GONE
    message.visibility = VISIBLE
    message.setTitle(titleRes)
    message.setMessage(messageRes)
    message.setDrawable(com.squareup.vectoricons.R.drawable.ui_triangle_warning_80)
  }

  private fun showSuccess(titleRes: Int, messageRes: Int) {
    loading.visibility = GONE
    message.visibility = VISIBLE
    message.setTitle(titleRes)
    message.setMessage(messageRes)
    message.setDrawable(com.squareup.vectoricons.R.drawable.circle_check_96)
  }

  /**
   * Looks up both child views by id, and these ids must exist in the attached layout.
   */
  private fun bindViews(view: View) {
    message = view.findViewById(R.id.google_pay_message)
    loading = view.findViewById(R.id.google_pay_loading)
  }
}
