/*
 * Binds an EnterVanityRewardCodeScreen rendering to a layout with an action bar, a code field and
 * a redeem button. The runner looks up its views once when it is built. Each showRendering call
 * then rewires the up button, system back, field text and listeners to the newest rendering's
 * callbacks. Both the keyboard Go action and the button read the field's current text, pass it to
 * onRedeemSelected and hide the soft keyboard. Binding ties the layout to the screen key and
 * builds a LayoutRunnerCoordinator that creates this runner from the inflated view.
 */
package com.squareup.redeemrewards.bycode

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getValue
import com.squareup.util.hideSoftKeyboard
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import com.squareup.redeemrewards.bycode.impl.R as ImplR

/**
 * Lets merchants enter a reward code to redeem a vanity reward tier.
 */
class EnterVanityRewardCodeLayoutRunner(private val view: View) :
  LayoutRunner<EnterVanityRewardCodeScreen> {

  /**
   * The title is set once, at construction; showRendering builds on the existing config, so adding
   * the up button keeps this title.
   */
  private val actionBar = NohoActionBar.findIn(view).apply {
    setConfig(config.buildUpon().setTitle(ResourceString(R.string.enter_reward_code_title)).build())
  }
  private val codeEditText = view.findViewById<EditText>(ImplR.id.crm_reward_code_edit_text)
  private val redeemButton = view.findViewById<Button>(ImplR.id.crm_reward_redeem_button)

  /**
   * Listeners and handlers are replaced on every call, so each callback invokes the lambdas of the
   * most recent rendering, not an earlier one.
   */
  override fun showRendering(rendering: EnterVanityRewardCodeScreen, viewEnvironment: ViewEnvironment) {
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
            .build()
    )
    view.setBackHandler { rendering.onBack() }

    codeEditText.setWorkflowText(rendering.codeText)
    codeEditText.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_GO) {
        rendering.onRedeemSelected(codeEditText.getValue())
        view.hideSoftKeyboard()
        true
      } else {
        false
      }
    }

    redeemButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onRedeemSelected(codeEditText.getValue())
        // doClick's own parameter is also named view, so the runner's root view is qualified
        // explicitly to hide the keyboard from it.
        this@EnterVanityRewardCodeLayoutRunner.view.hideSoftKeyboard()
      }
    })
    // The enabled state comes solely from the rendering; the field's content is not checked here.
    redeemButton.isEnabled = rendering.isRedeemButtonEnabled
  }

  class Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      EnterVanityRewardCodeScreen::class.asLegacyScreenKey(),
      ImplR.layout.enter_vanity_reward_code_screen,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, ::EnterVanityRewardCodeLayoutRunner, viewEnvironment) as Coordinator
      }
  )
}
