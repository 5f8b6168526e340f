/*
 * Runs the bank account settings page as a state machine. Entry props choose between loading the
 * account and confirming a deep-link token. A worker fetches the bank settings together with the
 * back-button flag, and its result moves the state to showing the account or to a failure dialog.
 * Cancel, resend and in-app linking hand off to child workflows, and their outputs come back here
 * as a reload or a return to showing. bankAccountSettingsScreen builds the body for every state,
 * and its handlers are what move the state between branches.
 */
package com.squareup.ui.settings.bankaccount

import android.text.Spannable
import com.squareup.CountryCode
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.banklinking.BankAccountSettings
import com.squareup.banklinking.BankAccountSettings.ConfirmBankAccountState
import com.squareup.banklinking.BankAccountSettings.State
import com.squareup.banklinking.CancelVerificationOutput.VerificationCanceled
import com.squareup.banklinking.CancelVerificationOutput.VerificationContinued
import com.squareup.banklinking.CancelVerificationProps
import com.squareup.banklinking.CancelVerificationWorkflow
import com.squareup.banklinking.LinkBankAccountProps
import com.squareup.banklinking.LinkBankAccountWorkflow
import com.squareup.banklinking.ResendEmailProps
import com.squareup.banklinking.ResendEmailWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.text.ShortForm
import com.squareup.ui.LinkSpanModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.settings.bankaccount.BankAccountSettingsState.CancelingVerification
import com.squareup.ui.settings.bankaccount.BankAccountSettingsState.ConfirmingBankAccount
import com.squareup.ui.settings.bankaccount.BankAccountSettingsState.LinkingBankAccount
import com.squareup.ui.settings.bankaccount.BankAccountSettingsState.LoadingBankAccount
import com.squareup.ui.settings.bankaccount.BankAccountSettingsState.ResendingEmail
import com.squareup.ui.settings.bankaccount.BankAccountSettingsState.ShowingBankAccount
import com.squareup.ui.settings.bankaccount.BankAccountSettingsState.ShowingCancelVerificationDialog
import com.squareup.ui.settings.bankaccount.BankAccountSettingsState.ShowingConfirmBankAccountFailedDialog
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.BrowserLauncher
import com.squareup.util.rx2.Singles
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import java.text.DateFormat
import javax.inject.Inject

/**
 * Holds the same text as the click description logged when the edit (change) button starts
 * linking.
 */
const val EDIT_BANK_ACCOUNT = "Settings Bank Account: Edit Bank Account"

const val CANCEL_VERIFICATION = "Settings Bank Account: Cancel Verification"

const val DISMISS = "Settings Bank Account: Cancel Verification Dismiss"

const val CONFIRM = "Settings Bank Account: Cancel Verification Confirm"

const val ADD_BANK_ACCOUNT = "Settings Bank Account: Add Bank Account"

const val CONFIRMATION_TOKEN = "confirmation-token"

/**
 * Emits SettingsPageOutput.BackPressed as its only output. It renders a layer map: the body layer
 * alone, or the body plus a dialog.
 */
class BankAccountSettingsWorkflow @Inject constructor(
  merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val bankAccountSettings: BankAccountSettings,
  private val features: Features,
  private val browserLauncher: BrowserLauncher,
  private val analytics: Analytics,
  @ShortForm private val shortDateFormatter: DateFormat,
  private val employeeManagement: EmployeeManagement,
  private val settingsActionBarConfig: SettingsActionBarConfig,
  private val resendEmailWorkflow: Lazy<ResendEmailWorkflow>,
  private val cancelVerificationWorkflow: Lazy<CancelVerificationWorkflow>,
  private val linkBankAccountWorkflow: Lazy<LinkBankAccountWorkflow>
) : StatefulWorkflow<
    SettingsEntryProps,
    BankAccountSettingsState,
    SettingsPageOutput,
    Map<PosLayering, Screen<*, *>>
  >() {

  /**
   * Read once at construction. It picks the hint texts and is passed to every
   * FormattedBankAccount.
   */
  private val merchantCountryCode = merchantCountryCodeProvider.countryCode

  /**
   * A saved snapshot always wins over props, so a restored confirmation or dialog state resumes as
   * it was. Without a snapshot, only an external deep link can start in ConfirmingBankAccount.
   */
  override fun initialState(
    props: SettingsEntryProps,
    snapshot: Snapshot?
  ) = snapshot?.toParcelable<BankAccountSettingsState>() ?: when (props) {
    is SettingsEntryProps.DeepLinkEntryProps.ExternalDeepLinkEntryProps -> {
      // The test looks up the value rather than the key, so a key that maps to null still loads
      // normally with refresh.
      if (props.queryParams["confirmation-token"] == null) {
        LoadingBankAccount(refresh = true)
      } else {
        // Only a query map holding a "confirmation-token" value starts a confirmation; any other
        // query map loads the bank account normally.
        ConfirmingBankAccount(props.queryParams.getValue("confirmation-token")!!)
      }
    }
    is SettingsEntryProps.DeepLinkEntryProps.InternalDeepLinkEntryProps,
    SettingsEntryProps.NormalEntryProps ->
      LoadingBankAccount(refresh = true)
  }

  /**
   * Each branch returns the map for its state. Workers and children run only while their branch is
   * rendered.
   */
  override fun render(
    renderProps: SettingsEntryProps,
    renderState: BankAccountSettingsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is LoadingBankAccount -> {
        // With refresh true (first entry, manual refresh, after a cancel), the data is fetched
        // fresh. With refresh false (after linking), only the first value of the current state
        // stream is taken. Both sides are singles, so the zip emits one pair once both complete.
        val settingsWithUpButton = Singles.zip(if (renderState.refresh) {
          bankAccountSettings.refresh()
        } else {
          bankAccountSettings.state().firstOrError()
        },
          settingsActionBarConfig.shouldShowBackButtonForPage.firstOrError())

        context.runningWorker(settingsWithUpButton.asWorker()) { (bankSettingsState, hasUpButton) ->
          action {
            // The result is applied only if the workflow is still loading, so a late result cannot
            // overwrite a newer state.
            if (state is LoadingBankAccount) {
              state = ShowingBankAccount(bankSettingsState, hasUpButton)
            }
          }
        }

        // Empty screen while the bank account is loading.
        bankAccountSettingsScreen(
          context = context,
          bankAccountSettingsState = State(),
          hasUpButton = false
        ).toPosLayer(PosLayering.BODY)
      }
      is ShowingBankAccount ->
        bankAccountSettingsScreen(context, renderState.bankSettingsState, renderState.hasUpButton)
          .toPosLayer(PosLayering.BODY)
      is ShowingCancelVerificationDialog -> {
        // Keyed side effect: it is logged once when the dialog appears, not on every re-render
        // while it stays up.
        context.runningSideEffect("LOG_CANCEL_VERIFICATION") {
          analytics.logEvent(
            ClickEvent("Settings Bank Account: Cancel Verification")
          )
        }
        // The dialog is layered over the same body the user was viewing, built from the state
        // saved in the dialog state.
        PosLayering.dialogStack(
          bankAccountSettingsScreen(
            context,
            renderState.bankSettingsState,
            renderState.hasUpButton,
          ),
          dialog = CancelVerificationDialog(
            renderState.bankSettingsState.bankAccount()!!.account_number_suffix,
            onCancelBankVerification = context.eventHandler {
              (state as? ShowingCancelVerificationDialog)?.apply {
                // The handler acts only if the dialog is still the current state. Confirming moves
                // to CancelingVerification, which then renders the cancel child.
                analytics.logEvent(
                  ClickEvent("Settings Bank Account: Cancel Verification Confirm")
                )
                state = CancelingVerification(bankSettingsState, hasUpButton)
              }
            },
            onContinueVerification = context.eventHandler {
              (state as? ShowingCancelVerificationDialog)?.apply {
                // Dismissing logs its own click and returns to showing the account unchanged.
                analytics.logEvent(
                  ClickEvent("Settings Bank Account: Cancel Verification Dismiss")
                )
                state = ShowingBankAccount(bankSettingsState, hasUpButton)
              }
            }
          ).asLegacyScreen()
        )
      }
      is CancelingVerification -> context.renderChild(
        cancelVerificationWorkflow.get(),
        CancelVerificationProps(renderState.bankSettingsState.bankAccount()!!.bank_account_token),
      ) { output ->
        action {
          (state as? CancelingVerification)?.let { verification ->
            state = when (output) {
              // After a cancel, the account is reloaded with refresh, so the screen reflects the
              // dropped verification.
              VerificationCanceled -> LoadingBankAccount(refresh = true)
              // Continuing keeps the data held before the dialog, with no reload.
              VerificationContinued -> ShowingBankAccount(verification.bankSettingsState, verification.hasUpButton)
            }
          }
        }
      }
      is ConfirmingBankAccount -> {
        // Like loading, but the first single confirms the token and yields the resulting settings
        // state.
        val settingsWithUpButton = Singles.zip(
          bankAccountSettings.confirmBankAccount(renderState.confirmationToken),
          settingsActionBarConfig.shouldShowBackButtonForPage.firstOrError()
        )

        context.runningWorker(settingsWithUpButton.asWorker()) { (bankSettingsState, hasUpButton) ->
          action {
            if (state is ConfirmingBankAccount) {
              // On FAILURE the dialog reads failureMessage with !!, so a failed confirmation is
              // expected to carry a message.
              state = if (bankSettingsState.confirmBankAccountState == ConfirmBankAccountState.FAILURE) {
                ShowingConfirmBankAccountFailedDialog(bankSettingsState, hasUpButton)
              } else {
                ShowingBankAccount(bankSettingsState, hasUpButton)
              }
            }
          }
        }
        // The same empty body as loading is shown while the confirmation is in flight.
        bankAccountSettingsScreen(
          context = context,
          bankAccountSettingsState = State(),
          hasUpButton = false
        ).toPosLayer(PosLayering.BODY)
      }
      is ShowingConfirmBankAccountFailedDialog -> PosLayering.dialogStack(
        bankAccountSettingsScreen(
          context, renderState.bankSettingsState, renderState.hasUpButton
        ),
        dialog = ConfirmBankFailedDialog(
          renderState.bankSettingsState.failureMessage!!,
          onDismiss = context.eventHandler {
            (state as? ShowingConfirmBankAccountFailedDialog)?.apply {
              // Dismissing keeps the failed-confirmation settings state as the data to show.
              state = ShowingBankAccount(bankSettingsState, hasUpButton)
            }
          }
        ).asLegacyScreen()
      )
      is ResendingEmail -> context.renderChild(
        resendEmailWorkflow.get(),
        ResendEmailProps(renderState.bankSettingsState.bankAccount()!!.bank_account_token),
      ) {
        // Every resend output returns to showing the account with the state held before the
        // resend. It does not reload.
        action {
          (state as? ResendingEmail)?.let { email ->
            state = ShowingBankAccount(email.bankSettingsState, email.hasUpButton)
          }
        }
      }
      // LinkingBankAccount is a singleton state, so it is matched by equality.
      LinkingBankAccount -> context.renderChild(
        linkBankAccountWorkflow.get(),
        LinkBankAccountProps(false, false, false, null)
      ) {
        // Reload the bank account settings without forcing a refresh.
        action {
          if (state is LinkingBankAccount) {
            state = LoadingBankAccount(refresh = false)
          }
        }
      }
    }
  }

  /**
   * The state is stored as a parcelable, which initialState reads back.
   */
  override fun snapshotState(state: BankAccountSettingsState) = state.toSnapshot()

  /**
   * Builds the body screen from a settings state. It is shared by every branch, and loading and
   * confirming pass an empty State() with no up button.
   */
  private fun bankAccountSettingsScreen(
    context: RenderContext,
    bankAccountSettingsState: State,
    hasUpButton: Boolean
  ): Screen<*, *> {

    // When both accounts exist, the pending account goes first under the pending title and the
    // active account second. Otherwise bankAccount() goes first under the linked title and the
    // second card is null.
    val (pendingBankAccount, activeBankAccount, titleId) =
      if (bankAccountSettingsState.activeBankAccount != null && bankAccountSettingsState.pendingBankAccount != null) {
        Triple(
          bankAccountSettingsState.pendingBankAccount,
          bankAccountSettingsState.activeBankAccount,
          R.string.pending_bank_account_uppercase
        )
      } else {
        Triple(
          bankAccountSettingsState.bankAccount(),
          null,
          R.string.linked_bank_account_uppercase
        )
      }

    // Without CREATE_BANK_ACCOUNT, every action button flag computed below is false.
    val hasAddBankAccountPermission = employeeManagement.hasPermission(Permission.CREATE_BANK_ACCOUNT)
    val latestBankAccountState = bankAccountSettingsState.latestBankAccountState
    val pendingBankAccountCardModel = formatBankAccount(pendingBankAccount, titleId)
    val activeBankAccountCardModel = formatBankAccount(
      activeBankAccount,
      R.string.active_bank_account_uppercase
    )
    val showCancelVerificationButton =
      hasAddBankAccountPermission && bankAccountSettingsState.canBeCanceled()
    val showResendVerificationEmailButton =
      hasAddBankAccountPermission && bankAccountSettingsState.canResendEmail()
    // With permission, exactly one of cancel or add is shown, since they test opposite values of
    // canBeCanceled().
    val showAddBankAccountButton =
      hasAddBankAccountPermission && !bankAccountSettingsState.canBeCanceled()
    val failureMessage = bankAccountSettingsState.failureMessage
    val verificationHintText = verificationHintText()
    val depositOptionsHintText = depositOptionsHintText()
    // The arguments are positional. showAddBankAccountButton fills showChangeBankAccountButton,
    // and the permission alone fills showLinkBankAccountButton.
    return BankAccountSettingsScreen(
      pendingBankAccountCardModel,
      activeBankAccountCardModel,
      latestBankAccountState,
      showCancelVerificationButton,
      showResendVerificationEmailButton,
      showAddBankAccountButton,
      hasAddBankAccountPermission,
      failureMessage,
      hasUpButton,
      verificationHintText,
      depositOptionsHintText,
      context.eventHandler {
        // Back only emits output and leaves the state unchanged.
        setOutput(SettingsPageOutput.BackPressed)
      },
      context.eventHandler {
        // The handler captures this render's settings state, which becomes the data shown after
        // the resend.
        state = ResendingEmail(
          bankAccountSettingsState,
          hasUpButton
        )
      },
      context.eventHandler {
        state = ShowingCancelVerificationDialog(
          bankAccountSettingsState,
          hasUpButton
        )
      },
      linkBankAccount(context, "Settings Bank Account: Add Bank Account"),
      linkBankAccount(context, "Settings Bank Account: Edit Bank Account"),
      context.eventHandler {
        // A manual refresh always forces a fresh fetch.
        state = LoadingBankAccount(refresh = true)
      }
    ).asLegacyScreen()
  }

  /**
   * The click description is the only difference between the add and edit handlers.
   */
  private fun linkBankAccount(
    context: RenderContext,
    mobileClickDescription: String
  ): () -> Unit {
    return context.eventHandler {
      // The click is logged before either path, so it is recorded whether linking happens in the
      // app or in a browser.
      analytics.logEvent(ClickEvent(mobileClickDescription))
      // With the feature off, the state stays the same and the browser opens the linking page.
      if (features.isEnabled(Features.Feature.BANK_LINK_IN_APP)) {
        state = LinkingBankAccount
      } else {
        browserLauncher.launchBrowser(com.squareup.banklinking.R.string.link_bank_account_url)
      }
    }
  }

  /**
   * A null account gives a null card, which is how a missing second account is rendered.
   */
  private fun formatBankAccount(bankAccount: BankAccount?, titleId: Int): FormattedBankAccount? {
    return bankAccount?.let {
      FormattedBankAccount(shortDateFormatter, merchantCountryCode, bankAccount, titleId)
    }
  }

  private fun verificationHintText(): ResourceString {
    // CA and AU share one hint, JP has its own, and every other country gets the default.
    val verificationStringId = when (merchantCountryCode) {
      CountryCode.CA, CountryCode.AU -> R.string.verification_hint_ca_au
      CountryCode.JP -> R.string.verification_hint_jp
      else -> R.string.verification_hint
    }
    return ResourceString(verificationStringId)
  }

  private fun depositOptionsHintText(): TextModel<Spannable> {
    // Only JP gets a different hint string. The link resources are the same for every country.
    val hintTextId = when (merchantCountryCode) {
      CountryCode.JP -> R.string.deposit_options_hint_jp
      else -> R.string.deposit_options_hint
    }
    return LinkSpanModel(
      R.string.learn_more_about_deposits,
      R.string.deposit_options_url,
      com.squareup.noho.R.color.noho_text_button_link_enabled,
      hintTextId,
      "learn_more"
    )
  }
}
