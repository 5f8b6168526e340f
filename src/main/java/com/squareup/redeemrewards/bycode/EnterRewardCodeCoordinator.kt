/*
 * Binds the reward-code entry view to a stream of screens. Each emitted screen sets up the action
 * bar, back handling, input mode and hint. Each typed code is sent to the latest screen's
 * callback. attach must run first, because it binds the lateinit views that onScreen uses.
 */
package com.squareup.redeemrewards.bycode

import android.view.View
import android.widget.TextView
import com.squareup.coordinators.Coordinator
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.util.rx2.withLatestFrom
import com.squareup.util.subscribeWith
import com.squareup.widgets.DigitInputView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable

internal class EnterRewardCodeCoordinator(
  private val screens: Observable<Screen<*, *>>
) : Coordinator() {
  private lateinit var view: View
  private lateinit var actionBar: NohoActionBar
  private lateinit var codeInput: DigitInputView
  private lateinit var hintText: TextView

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    // The cast fails if a screen's unwrapped rendering is not an EnterRewardCodeScreen.
    val rewardCodeScreens = screens.map { it.unwrapLayerRendering as EnterRewardCodeScreen }
    val codeChanges = codeInput.digits()
        // Skip the default empty value.
        .skip(1)
    // Pair each entered code with the latest screen.
    codeChanges.withLatestFrom(rewardCodeScreens).subscribeWith(view) { (code, screen) ->
      screen.onCodeEntered(code)
    }
    // withLatestFrom drops any code typed before the first screen arrives.
    rewardCodeScreens.subscribeWith(view, this::onScreen)
  }

  private fun bindViews(view: View) {
    this.view = view
    actionBar = NohoActionBar.findIn(view)
    codeInput = Views.findById(view, com.squareup.redeemrewards.bycode.impl.R.id.crm_reward_code_digits)
    hintText = Views.findById(view, com.squareup.redeemrewards.bycode.impl.R.id.crm_reward_code_description)
  }

  fun onScreen(screen: EnterRewardCodeScreen) {
    // Builds on the current config so other action-bar settings stay; the up button and the system
    // back both call the newest screen's onBack.
    actionBar.setConfig(actionBar.config.buildUpon()
        .setUpButton(UpIcon.BACK_ARROW) { screen.onBack() }
        .setTitle(ResourceString(R.string.enter_reward_code_title))
        .build())
    view.setBackHandler { screen.onBack() }

    // When alphanumericAllowed is false, the input mode and hint are left unchanged.
    if (screen.alphanumericAllowed) {
      codeInput.setAlphaNumeric()
      hintText.setText(R.string.enter_reward_code_hint_alphanumeric)
    }

    // With no code yet, reset the input and bring up the keyboard.
    if (screen.code.isEmpty()) {
      codeInput.clearDigits()
      codeInput.focusAndShowKeyboard()
    }
  }
}
