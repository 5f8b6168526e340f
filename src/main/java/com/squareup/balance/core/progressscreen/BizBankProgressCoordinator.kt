/*
 * Renders a progress screen that shows either a spinner with a loading message, or a result
 * message with an icon, title, text and buttons for failure or success. On attach it binds the
 * child views, then re-renders for every screen the stream emits until the view detaches. Each
 * emission re-installs the back handler and both button listeners, so they call the callback of
 * the latest screen. Only the success state can show the action bar, whose close icon sends the
 * same back event as the system back press.
 */
package com.squareup.balance.core.progressscreen

import android.view.View
import android.widget.TextView
import com.squareup.balance.core.R
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable

internal class BizBankProgressCoordinator(
  private val screens: Observable<out Screen<*, *>>
) : Coordinator() {
  /**
   * The lateinit views are assigned in bindViews and read by every update method.
   */
  private lateinit var actionBar: NohoActionBar
  private lateinit var resultsMessage: NohoMessageView
  private lateinit var spinnerHolder: View
  private lateinit var loadingText: TextView

  override fun attach(view: View) {
    // Must run before subscribing, because the first emission can reach update and read the
    // lateinit views.
    bindViews(view)

    // Every emitted screen must unwrap to a BizBankProgressScreen; any other type throws
    // ClassCastException from this cast.
    screens.subscribe { screen ->
      update(view, screen.unwrapLayerRendering as BizBankProgressScreen)
    }.disposeOnDetach(view)
  }

  private fun update(
    view: View,
    screen: BizBankProgressScreen
  ) {
    val onEvent = screen.onEvent

    // Re-set on each update so a back press reaches the current screen's callback rather than one
    // captured earlier.
    view.setBackHandler {
      handleBack(onEvent)
    }

    resultsMessage.setPrimaryButtonOnClickListener(
        Debouncers.debounceRunnable {
          onEvent(BizBankProgressScreen.Event.PrimaryAction)
        }
    )
    resultsMessage.setSecondaryButtonOnClickListener(
        Debouncers.debounceRunnable {
          onEvent(BizBankProgressScreen.Event.SecondaryAction)
        }
    )

    val data = screen.data
    // A data type not matched here leaves the views as the previous update set them.
    when {
      data is BizBankProgressScreen.ScreenData.Loading -> updateLoading(data)
      data is BizBankProgressScreen.ScreenData.Failed -> updateFailed(data)
      data is BizBankProgressScreen.ScreenData.Succeeded -> updateSucceeded(onEvent, data)
    }
  }

  private fun updateLoading(data: BizBankProgressScreen.ScreenData.Loading) {
    toggleLoadingState(true)
    // Loading and failure both hide the action bar.
    actionBar.visibility = View.GONE

    loadingText.setText(data.message)
  }

  private fun updateFailed(data: BizBankProgressScreen.ScreenData.Failed) {
    toggleLoadingState(false)
    actionBar.visibility = View.GONE

    // The failure title and message are evaluated against this context into displayable text.
    val context = resultsMessage.context

    resultsMessage.setDrawable(com.squareup.vectoricons.R.drawable.circle_alert_96)

    resultsMessage.setTitle(data.title.evaluate(context))
    resultsMessage.setMessage(data.message.evaluate(context))

    resultsMessage.setPrimaryButtonText(data.primaryButtonText)
    resultsMessage.setSecondaryButtonText(data.secondaryButtonText)
  }

  private fun updateSucceeded(
    onEvent: (BizBankProgressScreen.Event) -> Unit,
    data: BizBankProgressScreen.ScreenData.Succeeded
  ) {
    toggleLoadingState(false)

    // View.NO_ID marks "no title": with it the action bar is hidden instead of configured.
    if (data.actionBarText != View.NO_ID) {
      actionBar.setConfig(
          NohoActionBar.Config.Builder()
              .setTitle(ResourceString(data.actionBarText))
              .setUpButton(UpIcon.X) {
                handleBack(onEvent)
              }
              .build()
      )
      actionBar.visibility = View.VISIBLE
    } else {
      actionBar.visibility = View.GONE
    }

    resultsMessage.setDrawable(com.squareup.vectoricons.R.drawable.circle_check_96)

    resultsMessage.setTitle(data.title)

    // With no message id, setMessage is skipped, so any message set by an earlier update stays on
    // the view.
    if (data.message != View.NO_ID) {
      val phrase = Phrase.from(resultsMessage.context, data.message)
      // Each entry fills the placeholder named by its key before format builds the final text.
      data.messageArgs.forEach {
        phrase.put(it.key, it.value)
      }
      resultsMessage.setMessage(phrase.format())
    }

    resultsMessage.setPrimaryButtonText(data.primaryButtonText)
    resultsMessage.setSecondaryButtonText(data.secondaryButtonText)
    resultsMessage.setHelp(data.helpText)
  }

  /**
   * Spinner and result message are shown exclusively: true shows only the spinner, false only the
   * result.
   */
  private fun toggleLoadingState(isLoading: Boolean) {
    Views.setVisibleOrGone(spinnerHolder, isLoading)
    Views.setVisibleOrGone(resultsMessage, !isLoading)
  }

  private fun handleBack(onEvent: (BizBankProgressScreen.Event) -> Unit) {
    onEvent(BizBankProgressScreen.Event.GoBack)
  }

  /**
   * Every update method reads these views, and each one is looked up once per attach.
   */
  private fun bindViews(view: View) {
    actionBar = NohoActionBar.findIn(view)
    spinnerHolder = Views.findById(view, R.id.square_card_progress_spinner_holder)
    loadingText = Views.findById(view, R.id.square_card_progress_spinner_message)
    resultsMessage = Views.findById(view, R.id.square_card_progress_result)
  }
}
