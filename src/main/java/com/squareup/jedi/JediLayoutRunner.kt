/*
 * Binds JediWorkflowScreen renderings to the Jedi help layout: the action bar, the panel view and
 * a messaging speech-bubble badge. The constructor subscribes once to panel search events and the
 * badge count. Search events go through callback fields that each showRendering replaces with the
 * latest rendering's handlers. A messaging tap shows a spinner, and openMessaging then opens the
 * messaging activity.
 */
package com.squareup.jedi

import android.view.View
import com.squareup.glyph.GlyphTypeface
import com.squareup.jedi.impl.R
import com.squareup.jedi.ui.JediPanelView
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.ui.help.MessagingController
import com.squareup.util.Device
import com.squareup.util.findById
import com.squareup.util.onDetach
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class JediLayoutRunner(
  private val view: View,
  private val messagingController: MessagingController,
  private val glassSpinner: GlassSpinner,
  private val device: Device
) : LayoutRunner<JediWorkflowScreen> {

  private val actionBar: MarinActionBar = ActionBarView.findIn(view)

  private val jediPanelView: JediPanelView = view.findById<JediPanelView>(R.id.jedi_panel)
  private val speechBubbleImageView: SpeechBubbleImageView =
    SpeechBubbleImageView(view.context, view.resources)

  /**
   * These start as no-ops, so search events that arrive before the first rendering are dropped.
   */
  private var onSearchTextChanged: (String) -> Unit = {}
  private var onSearchCleared: (Unit) -> Unit = {}

  init {
    // Clears spinner state for this view's context on detach. The disposable below drives spinner
    // visibility while the view is attached.
    view.onDetach { glassSpinner.clearSpinnerState(view.context) }
    view.disposeOnDetach {
      glassSpinner.showOrHideSpinner(view.context)
    }
    jediPanelView.searchText.subscribeWith(view) {
      onSearchTextChanged(it)
    }
    jediPanelView.searchClear.subscribeWith(view) {
      onSearchCleared(Unit)
    }
    messagingController.badgeCount().subscribeWith(view) {
      speechBubbleImageView.updateNotificationCount(it)
    }
  }

  override fun showRendering(
    rendering: JediWorkflowScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler {
      rendering.onActionBarBackButtonClicked(Unit)
    }
    updateActionBar(rendering)
    updateJediPanelView(rendering)
    onSearchTextChanged = rendering.onSearchTextChanged
    onSearchCleared = rendering.onSearchCleared
    // The messaging handler is assigned after updateActionBar has run. This still works because
    // the custom view's click reads screen.onMessagingTapped at tap time. The spinner is shown
    // first, and the openMessaging subscription is disposed on detach.
    rendering.onMessagingTapped = {
      glassSpinner.setSpinnerState(
          view.context,
          GlassSpinnerState.showNonDebouncedSpinner(true)
      )
      view.disposeOnDetach(::openMessaging)
    }
  }

  internal fun openMessaging(): Disposable {
    // switchMap resubscribes to messagingViewState on each emission. The spinner transform applies
    // a non-debounced spinner state of false, and each state that comes through opens the
    // messaging activity.
    return messagingController.messagingViewState().switchMap {
      messagingController.messagingViewState()
    }
        .compose(
            glassSpinner.spinnerTransform {
              GlassSpinnerState.showNonDebouncedSpinner(false)
            }
        )
        .subscribe { messagingController.openMessagingActivity(it) }
  }

  private fun updateActionBar(screen: JediWorkflowScreen) {
    actionBar.setConfig(
        MarinActionBar.Config.Builder().apply {
          // Phones and portrait screens under 10 inches always get a back arrow with the header.
          // Other devices get it only when canGoBack is set, and otherwise show a plain title.
          when (device.isPhoneOrPortraitLessThan10Inches() || screen.canGoBack) {
            true -> setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, screen.actionBarHeader).setUpButtonEnabled(
                true
            ).showUpButton { screen.onActionBarBackButtonClicked(Unit) }
            false -> setTitleNoUpButton(screen.actionBarHeader)
          }

          // The messaging icon appears only on the first screen, never on the error screen, and
          // only when the controller allows it.
          if (screen.firstScreen &&
              screen.screenData !is JediHelpScreenData.JediHelpErrorScreenData &&
              messagingController.showMessagingIcon()
          ) {
            showCustomView { screen.onMessagingTapped(Unit) }
                .setCustomView({ speechBubbleImageView }, null)
          }
        }
            .build()
    )
  }

  private fun updateJediPanelView(screen: JediWorkflowScreen) {
    // While loading, a no-op input handler keeps the panel from acting on component input.
    val inputHandler: JediComponentInputHandler = if (screen.loading) {
      JediComponentInputHandler.None()
    } else {
      RealJediComponentInputHandler(screen)
    }
    jediPanelView.update(screen.screenData, inputHandler)
  }

  class Factory @Inject constructor(
    private val messagingController: MessagingController,
    private val glassSpinner: GlassSpinner,
    private val device: Device
  ) {
    fun create(view: View): JediLayoutRunner {
      return JediLayoutRunner(view, messagingController, glassSpinner, device)
    }
  }

  /**
   * Registers the runner under JediWorkflowScreen's legacy screen key with the jedi_help_section
   * layout, and Factory creates a runner for each inflated view.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      JediWorkflowScreen::class.asLegacyScreenKey(),
      R.layout.jedi_help_section,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, { view: View -> factory.create(view) }, viewEnvironment)
      }
  )
}
