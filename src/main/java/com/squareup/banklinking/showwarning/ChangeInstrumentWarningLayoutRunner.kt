/*
 * Binds a ChangeInstrumentWarningScreen to an inflated layout with an action bar and a message
 * view, whose text and buttons depend on whether the props are a bank-account or a debit-card
 * warning. Each showRendering call sets the back handler, the action bar and the message view
 * again, so every listener calls the newest rendering's callbacks. The companion object supplies
 * the layout binding that creates this runner.
 */
package com.squareup.banklinking.showwarning

import android.view.View
import androidx.annotation.StringRes
import com.squareup.banklinking.ChangeInstrumentWarningProps.ChangeBankAccountWarning
import com.squareup.banklinking.ChangeInstrumentWarningProps.ChangeDebitCardWarning
import com.squareup.banklinking.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow.pos.LayoutRunnerCoordinator

class ChangeInstrumentWarningLayoutRunner(
  private val view: View
) : LayoutRunner<ChangeInstrumentWarningScreen> {

  /**
   * Both views are looked up once, when the runner is created, and are reused for every rendering.
   */
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val messageView: NohoMessageView = view.findViewById(R.id.change_instrument_warning)

  override fun showRendering(
    rendering: ChangeInstrumentWarningScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Back, the X up button and the bank-account secondary button all end in onCancel.
    view.setBackHandler { rendering.onCancel() }
    configureActionBar(rendering)
    configureMessageView(rendering)
  }

  private fun configureActionBar(rendering: ChangeInstrumentWarningScreen) {
    // Because this when is used as a value, it must cover every props type; the bank-account title
    // comes from the banklinking R, not this module's.
    @StringRes val titleRes = when (rendering.props) {
      ChangeBankAccountWarning -> {
        com.squareup.banklinking.R.string.link_account
      }
      is ChangeDebitCardWarning -> {
        R.string.account_update
      }
    }
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(titleRes))
            .setUpButton(UpIcon.X) { rendering.onCancel() }
            .build()
    )
  }

  private fun configureMessageView(rendering: ChangeInstrumentWarningScreen) {
    when (rendering.props) {
      ChangeBankAccountWarning -> {
        messageView.setTitle(R.string.change_bank_account_warning_title)
        messageView.setMessage(R.string.change_bank_account_warning_message)
        messageView.setPrimaryButtonText(com.squareup.banklinking.R.string.link_account)
        // Only the bank-account warning offers a secondary button that cancels.
        messageView.setSecondaryButtonOnClickListener(Debouncers.debounce { rendering.onCancel() })
        messageView.setSecondaryButtonType(NohoButtonType.SECONDARY)
        messageView.showSecondaryButton()
      }
      is ChangeDebitCardWarning -> {
        messageView.setTitle(R.string.change_debit_card_warning_title)
        messageView.setMessage(R.string.change_debit_card_warning_message)
        messageView.setPrimaryButtonText(com.squareup.common.strings.R.string.continue_label)
        // The same view can show several renderings, so the secondary button is hidden here in
        // case a bank-account rendering showed it earlier.
        messageView.hideSecondaryButton()
      }
    }
    // Set after the when, so both cases share the primary action, which calls onLinkAccount.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onLinkAccount() })
  }

  /**
   * Binds the screen's legacy key to change_instrument_warning_view, with a default ScreenHint.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ChangeInstrumentWarningScreen::class.asLegacyScreenKey(),
      R.layout.change_instrument_warning_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::ChangeInstrumentWarningLayoutRunner, viewEnvironment)
      }
  )
}
