/*
 * Runs a password check as a small state machine that renders a password card and, after a failed
 * check, a warning dialog above it. Submitting a password moves to CheckingPassword, where a
 * worker runs the settings password check and maps its result to an action. Success emits
 * CheckPasswordSucceeded, failure shows the warning, dismissing the warning returns to the prompt,
 * and cancel emits CheckPasswordCanceled. State is saved and restored through a parcelable
 * snapshot.
 */
package com.squareup.banklinking.checkpassword

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.banklinking.BankAccountSettings
import com.squareup.banklinking.WarningDialogScreen
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.widgets.warning.Warning
import com.squareup.widgets.warning.WarningStrings
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class CheckPasswordWorkflow @Inject constructor(
  private val bankAccountSettings: BankAccountSettings,
  private val analytics: Analytics
) : StatefulWorkflow<Unit, CheckPasswordState, CheckPasswordOutput, Map<PosLayering, Screen<*, *>>>() {
  /**
   * A restored snapshot wins. Without one, the flow starts at the password prompt.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): CheckPasswordState =
    snapshot?.toParcelable() ?: CheckPasswordState.PrepareToCheckPassword

  override fun render(
    props: Unit,
    state: CheckPasswordState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      is CheckPasswordState.PrepareToCheckPassword -> {
        passwordCheckScreen(state, context.actionSink).toPosLayer(PosLayering.CARD)
      }
      is CheckPasswordState.CheckingPassword -> {
        // The worker runs only while this branch is rendered. Once an action leaves
        // CheckingPassword, workflow1 stops the worker because it is no longer requested.
        context.runningWorker(
            bankAccountSettings.checkPassword(state.password)
                .asWorker()
        ) { onBankSettingsState(it) }

        passwordCheckScreen(state, context.actionSink).toPosLayer(PosLayering.CARD)
      }
      is CheckPasswordState.InvalidPassword -> {
        // Both layers are filled so the password card stays visible behind the warning dialog.
        PosLayering.partial(
            PosLayering.CARD to passwordCheckScreen(state, context.actionSink),
            PosLayering.DIALOG to warningDialogScreen(state, context.actionSink)
        )
      }
    }
  }

  override fun snapshotState(state: CheckPasswordState): Snapshot? = state.toSnapshot()

  private fun passwordCheckScreen(
    state: CheckPasswordState,
    sink: Sink<Action>
  ): Screen<*, *> {
    // The spinner shows only during CheckingPassword. Each callback logs its click event before
    // sending the action.
    return CheckPasswordScreen(
        showSpinner = state is CheckPasswordState.CheckingPassword,
        onCheckPassword = { password ->
          analytics.logEvent(ClickEvent(EDIT_BANK_ACCOUNT_PASSWORD))
          sink.send(Action.CheckPassword(password))
        },
        onCancel = {
          analytics.logEvent(ClickEvent(EDIT_BANK_ACCOUNT_PASSWORD_CANCEL))
          sink.send(Action.CancelPasswordCheck)
        }
    ).asLegacyScreen()
  }

  private fun warningDialogScreen(
    state: CheckPasswordState.InvalidPassword,
    sink: Sink<Action>
  ): Screen<*, *> {
    // Dismissing the dialog sends DismissWarning, which returns to the password prompt.
    return WarningDialogScreen(state.warning) {
      sink.send(Action.DismissWarning)
    }.asLegacyScreen()
  }

  private fun onBankSettingsState(
    state: BankAccountSettings.State
  ): WorkflowAction<Unit, CheckPasswordState, CheckPasswordOutput> {
    // The `!!` throws if the settings state has no check result. Any result other than SUCCESS or
    // FAILURE raises an error.
    return when (state.checkPasswordState!!) {
      BankAccountSettings.CheckPasswordState.SUCCESS -> Action.SucceedInPasswordCheck
      BankAccountSettings.CheckPasswordState.FAILURE ->
        Action.FailInPasswordCheck(state.failureMessage!!.run {
          WarningStrings(
              title, body
          )
        })
      else -> error("Unexpected checkPasswordState: ${state.checkPasswordState}")
    }
  }

  sealed class Action : WorkflowAction<Unit, CheckPasswordState, CheckPasswordOutput>() {
    data class CheckPassword(val password: String) : Action()
    object SucceedInPasswordCheck : Action()
    data class FailInPasswordCheck(
      val warning: Warning
    ) : Action()

    object DismissWarning : Action()
    object CancelPasswordCheck : Action()

    /**
     * CheckPassword, FailInPasswordCheck and DismissWarning only change state.
     * SucceedInPasswordCheck and CancelPasswordCheck only emit output and leave the state as it
     * is, so the parent decides what happens next.
     */
    override fun Updater.apply() {
      when (this@Action) {
        is CheckPassword -> state = CheckPasswordState.CheckingPassword(password)
        SucceedInPasswordCheck -> setOutput(CheckPasswordOutput.CheckPasswordSucceeded)
        is FailInPasswordCheck -> state = CheckPasswordState.InvalidPassword(warning)
        DismissWarning -> state = CheckPasswordState.PrepareToCheckPassword
        CancelPasswordCheck -> setOutput(CheckPasswordOutput.CheckPasswordCanceled)
      }
    }
  }

  companion object {
    /**
     * These are the analytics names logged for the submit and cancel clicks.
     */
    const val EDIT_BANK_ACCOUNT_PASSWORD = "Settings Bank Account: Edit Bank Account Password"
    const val EDIT_BANK_ACCOUNT_PASSWORD_CANCEL =
      "Settings Bank Account: Edit Bank Account Password Cancel"
  }
}
