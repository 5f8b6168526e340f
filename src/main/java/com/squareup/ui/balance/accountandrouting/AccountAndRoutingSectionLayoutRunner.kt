/*
 * Binds the account-and-routing layout to each new rendering, switching views among the hidden,
 * loading and data states. The companion registers the layout binding keyed by the rendering
 * class, and LayoutRunnerCoordinator builds one runner per inflated view. Views are looked up once
 * in the constructor and reused across renderings. In the data state, each call reattaches
 * listeners that close over that call's Data, so callbacks reach the newest handlers.
 */
package com.squareup.ui.balance.accountandrouting

import android.view.View
import com.squareup.balance.applet.impl.R
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoLinearLayout
import com.squareup.noho.NohoRow
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionRendering.ScreenState.Data
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionRendering.ScreenState.Hide
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionRendering.ScreenState.Loading
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.setGone
import com.squareup.util.setInvisible
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Shows the [AccountAndRoutingSectionRendering]: a spinner while loading; otherwise two rows,
 * one holding the account number and the other the routing number.
 *
 * Long-clicking either row reports a copy of its number. The direct deposit limit is shown
 * only while the account number is shown and a limit is present.
 */
class AccountAndRoutingSectionLayoutRunner(view: View) :
  LayoutRunner<AccountAndRoutingSectionRendering> {

  /**
   * This context is needed to turn the direct deposit limit TextModel into text.
   */
  private val context = view.context
  private val accountRoutingSection = view.findViewById<View>(R.id.account_and_routing_section)
  private val accountRow = view.findViewById<NohoRow>(R.id.account_number)
  private val routingRow = view.findViewById<NohoRow>(R.id.account_details_routing_number)
  private val showAccountSwitch = view.findViewById<NohoCheckableRow>(R.id.show_account_number)
  private val spinner = view.findViewById<View>(R.id.balance_spinner)
  private val limitSection = view.findViewById<NohoLinearLayout>(R.id.direct_deposit_limit_section)
  private val limitCopy = view.findViewById<NohoLabel>(R.id.direct_deposit_limit)
  private val limitLearnMore = view.findViewById<NohoLabel>(R.id.direct_deposit_learn_more)

  override fun showRendering(
    rendering: AccountAndRoutingSectionRendering,
    viewEnvironment: ViewEnvironment
  ) {
    val screenState = rendering.screenState
    when {
      // Gone, not invisible, so neither the spinner nor the section takes up layout space.
      screenState == Hide -> {
        spinner.setGone()
        accountRoutingSection.setGone()
      }
      screenState == Loading -> {
        spinner.setVisible()
        // Invisible keeps the section's space reserved while the spinner shows, so the layout does
        // not shift when data arrives.
        accountRoutingSection.setInvisible()
      }
      // The when has no else branch, so any other state leaves the views as they were.
      screenState is Data -> {
        spinner.setGone()
        accountRoutingSection.setVisible()
        with(accountRow) {
          value = screenState.accountNumber
          // Returning true consumes the long click, so it is not treated as unhandled.
          setOnLongClickListener {
            screenState.onCopyAccountNumber()
            true
          }
        }
        with(routingRow) {
          value = screenState.routingNumber
          setOnLongClickListener {
            screenState.onCopyRoutingNumber()
            true
          }
        }
        with(showAccountSwitch) {
          // This rendering's listener goes on first, so setting the switch below never reaches the
          // previous rendering's listener.
          onCheckedChange { _, isChecked ->
            // Compare with current state to only send updates
            if (isChecked != screenState.showAccountSwitchState) {
              screenState.onShowAccountSwitched()
            }
          }
          setChecked(screenState.showAccountSwitchState)
        }
        // isChecked is read after setChecked, so it matches this rendering's switch state. The
        // limit shows only when the account number is shown and the limit text is not empty.
        if (showAccountSwitch.isChecked && screenState.directDepositLimit != TextModel.empty) {
          limitSection.setVisible()
          limitCopy.setText(screenState.directDepositLimit.evaluate(context))
          // The listener is replaced each time the limit is shown, so a tap reaches this
          // rendering's onLearnMoreTapped.
          limitLearnMore.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              screenState.onLearnMoreTapped()
            }
          })
        } else {
          // Hidden when the switch is off or there is no limit, for example while the account
          // number is concealed.
          limitSection.setGone()
        }
      }
    }
  }

  /**
   * Ties the rendering class to the balance_account_and_routing layout and creates the runner
   * through its constructor reference.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    AccountAndRoutingSectionRendering::class.asLegacyScreenKey(),
    R.layout.balance_account_and_routing,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::AccountAndRoutingSectionLayoutRunner, viewEnvironment)
    }
  )
}
