/*
 * Binds a BankAccountSettingsScreen rendering to an inflated bank account settings layout. The
 * companion object registers the layout, and LayoutRunnerCoordinator builds one runner per
 * inflated view. On every showRendering call, the runner points the back handler and click
 * listeners at the newest rendering and rebuilds the action bar. The rendering's state then picks
 * one of four handlers. Each handler hides the views owned by the other states before showing its
 * own, so exactly one of the spinner, warning message and linked account section is visible.
 */
package com.squareup.ui.settings.bankaccount

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.squareup.banklinking.BankAccountSettings.LatestBankAccountState.COULD_NOT_LOAD
import com.squareup.banklinking.BankAccountSettings.LatestBankAccountState.HAS_BANK_ACCOUNT
import com.squareup.banklinking.BankAccountSettings.LatestBankAccountState.LOADING
import com.squareup.banklinking.BankAccountSettings.LatestBankAccountState.NO_BANK_ACCOUNT
import com.squareup.banklinking.widgets.BankAccountView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.settingsapplet.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Shows details about a merchant's linked bank account, and the status of
 * any deposits to that account.
 */
class BankAccountSettingsLayoutRunner @Inject constructor(private val view: View) :
  LayoutRunner<BankAccountSettingsScreen> {

  /**
   * Used to evaluate the rendering's text values into displayable strings.
   */
  private val context = view.context
  private val actionBar = NohoActionBar.findIn(view)
  /**
   * Child views are looked up once at construction, so the view passed in must already hold these
   * ids; later renderings only toggle and refill them.
   */
  private val spinner = view.findViewById<ProgressBar>(R.id.spinner)
  private val warningMessage = view.findViewById<NohoMessageView>(R.id.warning_message)

  private val linkedBankAccountSection = view.findViewById<ViewGroup>(R.id.linked_bank_account_section)
  private val firstBankAccount = view.findViewById<BankAccountView>(R.id.first_bank_account)
  private val secondBankAccount = view.findViewById<BankAccountView>(R.id.second_bank_account)
  private val resendEmailButton = view.findViewById<Button>(R.id.resend_email_button)
  private val changeBankAccountButton = view.findViewById<Button>(R.id.change_bank_account_button)
  private val cancelVerificationButton = view.findViewById<Button>(R.id.cancel_verification_button)
  private val verificationHint = view.findViewById<MessageView>(R.id.verification_hint)
  private val depositOptionsHint = view.findViewById<MessageView>(R.id.deposit_options_hint)

  override fun showRendering(
    rendering: BankAccountSettingsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Set again on every rendering so back presses reach the current rendering's onBack, not one
    // captured earlier.
    view.setBackHandler(rendering.onBack)

    warningMessage.setSecondaryButtonType(NohoButtonType.SECONDARY)

    // The listener closes over this rendering, so it is replaced on each pass; an older listener
    // would call a stale rendering's callbacks.
    resendEmailButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onResendEmail()
      }
    })

    cancelVerificationButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onCancelVerification()
      }
    })

    onRendering(rendering)
  }

  private fun onRendering(rendering: BankAccountSettingsScreen) {
    configureActionBar(rendering)

    // Any other state value falls through to Unit and leaves every view as the previous rendering
    // set it.
    when (rendering.state) {
      LOADING -> onLoading()
      NO_BANK_ACCOUNT -> onNoBankAccount(rendering)
      HAS_BANK_ACCOUNT -> onHasBankAccount(rendering)
      COULD_NOT_LOAD -> onCouldNotLoad(rendering)
      else -> Unit
    }
  }

  private fun configureActionBar(rendering: BankAccountSettingsScreen) {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitleCentered(true)
            .setTitle(ResourceString(R.string.bank_account_page_entry_title))
            .apply {
              // Without an up button, back still works through the back handler set in
              // showRendering.
              if (rendering.hasUpButton) {
                setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
              } else {
                hideUpButton()
              }
            }
            .build()
    )
  }

  /**
   * Example: going from LOADING to HAS_BANK_ACCOUNT, onHasBankAccount hides this spinner again and
   * shows the linked section.
   */
  private fun onLoading() {
    Views.setGone(warningMessage)
    Views.setGone(linkedBankAccountSection)

    Views.setVisible(spinner)
  }

  private fun onNoBankAccount(rendering: BankAccountSettingsScreen) {
    Views.setGone(spinner)
    Views.setGone(linkedBankAccountSection)

    warningMessage.setTitle(-1)
    warningMessage.setMessage(R.string.add_bank_account_message_title)

    // When false, the secondary button is hidden and the message has no action.
    if (rendering.showLinkBankAccountButton) {
      warningMessage.setSecondaryButtonText(com.squareup.onboardingv1legacy.R.string.add_bank_account)
      warningMessage.setSecondaryButtonOnClickListener(Debouncers.debounce { rendering.onAddBankAccount() })
    } else {
      warningMessage.hideSecondaryButton()
    }

    Views.setVisible(warningMessage)
  }

  private fun onHasBankAccount(rendering: BankAccountSettingsScreen) {
    // A null account hides its view, so the section can show two account views, one, or neither.
    setupBankAccount(firstBankAccount, rendering.firstBankAccount)
    setupBankAccount(secondBankAccount, rendering.secondBankAccount)

    Views.setGone(spinner)
    Views.setGone(warningMessage)

    // Each flag is applied both ways, so a button shown by an earlier rendering is hidden again
    // once its flag turns false.
    Views.setVisibleOrGone(resendEmailButton, rendering.showResendEmailButton)
    Views.setVisibleOrGone(cancelVerificationButton, rendering.showCancelVerificationButton)
    Views.setVisibleOrGone(changeBankAccountButton, rendering.showChangeBankAccountButton)
    // Unlike resend and cancel, this listener is bound only here, so it is refreshed only while
    // the account section is showing.
    changeBankAccountButton.setOnClickListener(Debouncers.debounce { rendering.onChangeBankAccount() })

    verificationHint.text = rendering.verificationHintText.evaluate(context)
    depositOptionsHint.text = rendering.depositOptionsHintText.evaluate(context)

    Views.setVisible(linkedBankAccountSection)
  }

  /**
   * Fills one account view from a formatted account, or hides it when the account is null; the
   * early return skips every setter, so a hidden view keeps its old text.
   */
  private fun setupBankAccount(
    bankAccountView: BankAccountView,
    bankAccount: FormattedBankAccount?
  ) {
    if (bankAccount == null) {
      Views.setGone(bankAccountView)
      return
    }

    bankAccountView.setTitle(bankAccount.title.evaluate(context))

    bankAccountView.setAccountType(bankAccount.accountType)
    bankAccountView.setAccountHolderName(bankAccount.accountHolderName)

    bankAccountView.setPrimaryInstitutionalNumber(
        bankAccount.primaryInstitutionNumberName.evaluate(context),
        bankAccount.primaryInstitutionNumber
    )
    bankAccountView.setSecondaryInstitutionalNumber(
        bankAccount.secondaryInstitutionNumberName.evaluate(context),
        bankAccount.secondaryInstitutionNumber
    )
    bankAccountView.setAccountNumber(bankAccount.accountNumber.evaluate(context))

    bankAccountView.setVerificationStatus(bankAccount.verificationStatus.evaluate(context))
    bankAccountView.setEstimatedCompletionDate(
        bankAccount.estimatedCompletionDate.evaluate(context)
    )

    // Needed because an earlier rendering with a null account may have hidden this view.
    Views.setVisible(bankAccountView)
  }

  /**
   * Shows the failure's title and body, with a retry button only when the failure is retryable.
   */
  private fun onCouldNotLoad(rendering: BankAccountSettingsScreen) {
    Views.setGone(spinner)
    Views.setGone(linkedBankAccountSection)

    // Can't be null in this state.
    val errorMessage = rendering.failureMessage!!

    warningMessage.setTitle(errorMessage.title)
    warningMessage.setMessage(errorMessage.body)

    // The button is shown explicitly because an earlier non-retryable failure may have hidden it.
    if (errorMessage.retryable) {
      warningMessage.setSecondaryButtonText(com.squareup.common.strings.R.string.retry)
      warningMessage.setSecondaryButtonOnClickListener(Debouncers.debounce { rendering.onRefresh() })
      warningMessage.showSecondaryButton()
    } else {
      warningMessage.hideSecondaryButton()
    }

    Views.setVisible(warningMessage)
  }

  /**
   * Maps BankAccountSettingsScreen to the bank_account_settings_view layout; the constructor
   * reference lets LayoutRunnerCoordinator build a runner around each inflated view.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      BankAccountSettingsScreen::class.asLegacyScreenKey(),
      R.layout.bank_account_settings_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::BankAccountSettingsLayoutRunner, viewEnvironment)
      }
  )
}
