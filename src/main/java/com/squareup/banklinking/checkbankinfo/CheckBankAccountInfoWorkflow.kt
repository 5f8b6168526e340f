/*
 * Runs the check-and-link bank account flow as a state machine whose rendering is a map of screen
 * layers. It starts in PrepareToLinkBank, or in a state restored from a parcel snapshot, and shows
 * the check-info card. The card's callbacks move to bank or branch selection, to an invalid-info
 * warning, or to linking. GB merchants first go through the direct debit child workflow, whose
 * idempotence key is then passed to the link request. While in LinkingBank, a worker runs that
 * request, and its result either ends the workflow with an output or opens the warning dialog.
 */
package com.squareup.banklinking.checkbankinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.banklinking.BankAccountSettings
import com.squareup.banklinking.BankAccountSettings.LinkBankAccountState.FAILURE
import com.squareup.banklinking.BankAccountSettings.LinkBankAccountState.SUCCESS
import com.squareup.banklinking.BankAccountSettings.LinkBankAccountState.WARNING
import com.squareup.banklinking.BankAccountSettings.State
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData.JpBank
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData.JpBranch
import com.squareup.banklinking.WarningDialogScreen
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoOutput.CheckBankAccountInfoCanceled
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoOutput.CheckBankAccountInfoCompleted
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoState.GettingDirectDebitInfo
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoState.InvalidBankInfo
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoState.LinkingBank
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoState.PrepareToLinkBank
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoState.SelectingBank
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoState.SelectingBank.Intent.BankSelection
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoState.SelectingBank.Intent.BranchSelection
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoOutput.Cancel
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoOutput.Success
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoProps
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoScreen
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoScreen.Content.Loading
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoWorkflow
import com.squareup.banklinking.selectbank.SelectBankProps
import com.squareup.banklinking.selectbank.SelectBankWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.widgets.warning.WarningStrings
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Takes CheckBankAccountInfoProps, whose instantPayoutIntent is passed to the link request, and
 * emits either CheckBankAccountInfoCanceled or CheckBankAccountInfoCompleted.
 */
class CheckBankAccountInfoWorkflow @Inject constructor(
  private val bankAccountSettings: BankAccountSettings,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val getDirectDebitInfoWorkflow: GetDirectDebitInfoWorkflow,
  private val selectBankWorkflow: SelectBankWorkflow
) : StatefulWorkflow<CheckBankAccountInfoProps, CheckBankAccountInfoState, CheckBankAccountInfoOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * A non-empty snapshot must hold a parcelled CheckBankAccountInfoState; the `!!` throws if the
   * parcel reads back null, and the cast fails for any other type.
   */
  override fun initialState(
    props: CheckBankAccountInfoProps,
    snapshot: Snapshot?
  ): CheckBankAccountInfoState {
    // An empty snapshot restores nothing.
    val restoredState = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
        // reading.
        parcel.setDataPosition(0)
        parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
          .also { parcel.recycle() }
      } as CheckBankAccountInfoState?
    return restoredState ?: PrepareToLinkBank(jpBank = null, jpBranch = null)
  }

  override fun render(
    props: CheckBankAccountInfoProps,
    state: CheckBankAccountInfoState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      is PrepareToLinkBank -> {
        checkBankAccountInfoScreen(state, context.actionSink).toPosLayer(PosLayering.CARD)
      }
      is LinkingBank -> {
        context.runningWorker(
          bankAccountSettings.linkBankAccount(
            state.bankAccountDetails,
            false,
            state.idempotenceKey,
            props.instantPayoutIntent
          ).asWorker()
        ) {
          // The bank and branch from this state are passed along so that a WARNING result can
          // reopen the card with the same selection.
          onBankSettingsState(it, state.jpBank, state.jpBranch)
        }
        // A null key means the non-GB path, which shows the card in its linking mode. A key means
        // the direct debit step came first, so a loading screen is shown and its cancel ends the
        // workflow.
        if (state.idempotenceKey == null) {
          checkBankAccountInfoScreen(state, context.actionSink).toPosLayer(PosLayering.CARD)
        } else {
          // This state renders only a single CARD layer, with no dialog layer.
          GetDirectDebitInfoScreen(Loading(
            onCancel = {
              context.actionSink.send(
                action { setOutput(CheckBankAccountInfoCanceled) }
              )
            }
          ))
            .asLegacyScreen()
            .toPosLayer(PosLayering.CARD)
        }
      }
      is GettingDirectDebitInfo -> {
        // The child's rendering is returned unchanged, so the child's screens fill this state.
        context.renderChild(
          getDirectDebitInfoWorkflow,
          GetDirectDebitInfoProps(
            state.bankAccountDetails.account_name,
            state.bankAccountDetails.account_number,
            state.bankAccountDetails.primary_institution_number
          )
        ) { output ->
          when (output) {
            is Success -> {
              action {
                // Bank and branch are null because GettingDirectDebitInfo holds none. A WARNING
                // from this request therefore reopens the card with nothing selected.
                this.state = LinkingBank(
                  state.bankAccountDetails,
                  idempotenceKey = output.idempotenceKey,
                  jpBank = null,
                  jpBranch = null
                )
              }
            }
            Cancel -> action {
              setOutput(CheckBankAccountInfoCanceled)
            }
          }
        }
      }
      is InvalidBankInfo -> {
        // Both layers are rendered together, so the warning dialog sits over the card as it was.
        PosLayering.partial(
          PosLayering.CARD to checkBankAccountInfoScreen(state, context.actionSink),
          PosLayering.DIALOG to warningDialogScreen(state, context.actionSink)
        )
      }
      is SelectingBank -> {
        // Bank selection lists banks with a null code. Branch selection needs the chosen bank's
        // code, and the `!!` throws if no bank was picked first.
        val code = when (state.intent) {
          BankSelection -> null
          BranchSelection -> state.jpBank!!.code
        }
        context.renderChild(selectBankWorkflow, SelectBankProps(code)) { output ->
          val jpBank: JpBank?
          val jpBranch: JpBranch?
          when (val jpBankData = output.jpBankData) {
            is JpBank -> {
              // A newly picked bank clears the branch, since the old branch belonged to the
              // previous bank.
              jpBank = jpBankData
              jpBranch = null
            }
            is JpBranch -> {
              jpBank = state.jpBank
              jpBranch = jpBankData
            }
            // With no data in the output, the earlier bank and branch are kept unchanged.
            null -> {
              jpBank = state.jpBank
              jpBranch = state.jpBranch
            }
          }
          // Every selection outcome returns to PrepareToLinkBank.
          action { this.state = PrepareToLinkBank(jpBank = jpBank, jpBranch = jpBranch) }
        }
      }
    }
  }

  override fun snapshotState(state: CheckBankAccountInfoState): Snapshot {
    // The state is parcelled here, and initialState reads the same format back with unmarshall.
    return state.toSnapshot()
  }

  private fun checkBankAccountInfoScreen(
    state: CheckBankAccountInfoState,
    sink: Sink<WorkflowAction<CheckBankAccountInfoProps, CheckBankAccountInfoState, CheckBankAccountInfoOutput>>
  ): Screen<*, *> {

    // Only these three states hold a bank and branch; any other state gives null for both.
    val bankAccount = when (state) {
      is PrepareToLinkBank -> state.jpBank
      is LinkingBank -> state.jpBank
      is InvalidBankInfo -> state.jpBank
      else -> null
    }
    val branch = when (state) {
      is PrepareToLinkBank -> state.jpBranch
      is LinkingBank -> state.jpBranch
      is InvalidBankInfo -> state.jpBranch
      else -> null
    }
    // The first argument is true only in LinkingBank, which marks the card as linking.
    return CheckBankAccountInfoScreen(
      state is LinkingBank,
      merchantCountryCodeProvider.countryCode,
      bankAccount,
      branch,
      onSelectBank = {
        sink.send(
          action {
            // The bank and branch are captured when the screen is rendered and carried into
            // SelectingBank, so they come back in the output branches above.
            this.state = SelectingBank(BankSelection, bankAccount, branch)
          }
        )
      },
      onSelectBranch = {
        sink.send(
          action {
            this.state = SelectingBank(BranchSelection, bankAccount, branch)
          }
        )
      },
      onInvalidBankInfo = { invalidBankAccount ->
        sink.send(
          action {
            // The current selection is kept so that dismissing the warning restores it.
            this.state = InvalidBankInfo(
              warning = invalidBankAccount,
              jpBank = bankAccount,
              jpBranch = branch
            )
          }
        )
      },
      onLinkBank = { bankAccountDetails ->
        // GB merchants go through the direct debit step before the account is linked.
        val newState = if (merchantCountryCodeProvider.countryCode == CountryCode.GB) {
          // Only the account details are kept, so the bank and branch are dropped on the GB path.
          GettingDirectDebitInfo(bankAccountDetails = bankAccountDetails)
        } else {
          // A null idempotence key makes the LinkingBank render show this card, not the loading
          // screen.
          LinkingBank(
            bankAccountDetails = bankAccountDetails,
            idempotenceKey = null,
            jpBank = bankAccount,
            jpBranch = branch
          )
        }
        sink.send(
          action {
            this.state = newState
          }
        )
      },
      onCancel = {
        sink.send(
          action {
            setOutput(CheckBankAccountInfoCanceled)
          }
        )
      }
    ).asLegacyScreen()
  }

  private fun warningDialogScreen(
    state: InvalidBankInfo,
    sink: Sink<WorkflowAction<CheckBankAccountInfoProps, CheckBankAccountInfoState, CheckBankAccountInfoOutput>>
  ): Screen<*, *> {
    // Dismissing the dialog goes back to PrepareToLinkBank with the same bank and branch.
    return WarningDialogScreen(state.warning) {
      sink.send(
        action {
          this.state = PrepareToLinkBank(state.jpBank, state.jpBranch)
        }
      )
    }.asLegacyScreen()
  }

  private fun onBankSettingsState(
    bankSettingsState: State,
    jpBank: JpBank?,
    jpBranch: JpBranch?
  ): WorkflowAction<CheckBankAccountInfoProps, CheckBankAccountInfoState, CheckBankAccountInfoOutput> {
    return when (bankSettingsState.linkBankAccountState) {
      // Both SUCCESS and FAILURE finish the workflow, and the output reports the verification
      // state, failure message and instant transfer support.
      SUCCESS, FAILURE ->
        action {
          setOutput(
            CheckBankAccountInfoCompleted(
              bankSettingsState.linkBankAccountState,
              bankSettingsState.verificationState(),
              bankSettingsState.failureMessage,
              bankSettingsState.supportsInstantTransfer()
            )
          )
        }
      WARNING -> {
        // A WARNING state must carry a failure message; its title and body become the dialog text,
        // and a null message throws.
        val failureMessage = bankSettingsState.failureMessage!!
        action {
          state = InvalidBankInfo(
            warning = WarningStrings(failureMessage.title, failureMessage.body),
            jpBank = jpBank,
            jpBranch = jpBranch
          )
        }
      }
      else -> error("Unexpected linkBankAccountState: ${bankSettingsState.linkBankAccountState}")
    }
  }
}
