/*
 * Runs bank-account linking as a state machine: each state renders one child workflow, and that
 * child's output picks the next state. The flow can open on a warning and then moves through the
 * password check, the bank-info check and the result screen, with an optional debit-card step at
 * the end. Every path that emits output goes through resetAndFinish, which resets the request
 * state on BankAccountSettings and then emits Unit. State is written with toSnapshot and read back
 * in initialState by unparceling.
 */
package com.squareup.banklinking

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.banklinking.LinkBankAccountState.CheckingBankAccountInfo
import com.squareup.banklinking.LinkBankAccountState.CheckingDebitCardInfo
import com.squareup.banklinking.LinkBankAccountState.CheckingPassword
import com.squareup.banklinking.LinkBankAccountState.ShowingResult
import com.squareup.banklinking.LinkBankAccountState.ShowingWarning
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoOutput
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoOutput.CheckBankAccountInfoCanceled
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoOutput.CheckBankAccountInfoCompleted
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoProps
import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoWorkflow
import com.squareup.banklinking.checkpassword.CheckPasswordOutput
import com.squareup.banklinking.checkpassword.CheckPasswordOutput.CheckPasswordCanceled
import com.squareup.banklinking.checkpassword.CheckPasswordOutput.CheckPasswordSucceeded
import com.squareup.banklinking.checkpassword.CheckPasswordWorkflow
import com.squareup.banklinking.showresult.ShowResultOutput
import com.squareup.banklinking.showresult.ShowResultProps
import com.squareup.banklinking.showresult.ShowResultWorkflow
import com.squareup.banklinking.showwarning.ChangeInstrumentWarningOutput
import com.squareup.banklinking.showwarning.ChangeInstrumentWarningOutput.Cancel
import com.squareup.banklinking.showwarning.ChangeInstrumentWarningOutput.LinkAccount
import com.squareup.banklinking.showwarning.ChangeInstrumentWarningWorkflow
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.debitcard.LinkDebitCardProps
import com.squareup.debitcard.LinkDebitCardWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Anvil binds this class as the LinkBankAccountWorkflow implementation within ActivityScope, so
 * callers inject the interface.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = LinkBankAccountWorkflow::class)
class RealLinkBankAccountWorkflow @Inject constructor(
  private val changeInstrumentWarningWorkflow: ChangeInstrumentWarningWorkflow,
  private val checkPasswordWorkflow: CheckPasswordWorkflow,
  private val checkBankAccountInfoWorkflow: CheckBankAccountInfoWorkflow,
  private val showResultWorkflow: ShowResultWorkflow,
  private val linkDebitCardWorkflow: LinkDebitCardWorkflow,
  private val bankAccountSettings: BankAccountSettings
) : StatefulWorkflow<LinkBankAccountProps, LinkBankAccountState, Unit, Map<PosLayering, Screen<*, *>>>(),
  LinkBankAccountWorkflow {

  /**
   * The starting state is chosen in priority order: a restored snapshot first, then ShowingWarning
   * if props carry a warning, otherwise CheckingPassword. For example, a fresh start with no
   * warning begins at the password check.
   */
  override fun initialState(
    props: LinkBankAccountProps,
    snapshot: Snapshot?
  ): LinkBankAccountState {
    // Restore the parceled state; an empty snapshot counts as no snapshot.
    val restored = snapshot?.bytes()
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // unmarshall leaves the read position at the end of the data, so it is rewound before
          // reading. Without this, readParcelable would find nothing.
          parcel.setDataPosition(0)
          // The non-null assertion throws if the parcel holds a null parcelable rather than
          // falling back to the props-based start.
          val parcelable =
            parcel.readParcelable<LinkBankAccountState>(Snapshot::class.java.classLoader)!!
          // The parcel goes back to the pool only after the value has been read out of it.
          parcel.recycle()
          parcelable
        }
    return restored
        ?: props.warning?.let(LinkBankAccountState::ShowingWarning)
        ?: LinkBankAccountState.CheckingPassword
  }

  /**
   * Each branch returns the child's layered screen map unchanged, so the screens shown depend only
   * on the current state.
   */
  override fun render(
    props: LinkBankAccountProps,
    state: LinkBankAccountState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (state) {
    is ShowingWarning -> context.renderChild(
        child = changeInstrumentWarningWorkflow,
        props = state.warning,
        handler = ::handleChangeInstrumentWarningOutput
    )
    // The password child gets no props argument here; its success or cancel output decides whether
    // linking continues.
    CheckingPassword -> context.renderChild(
        child = checkPasswordWorkflow,
        handler = ::handleCheckPasswordOutput
    )
    // Only the instant-payout intent from props is forwarded to the bank-info check.
    CheckingBankAccountInfo -> {
      context.renderChild(
          child = checkBankAccountInfoWorkflow,
          props = CheckBankAccountInfoProps(
              instantPayoutIntent = props.instantPayoutIntent
          ),
          handler = ::handleCheckBankAccountInfoOutput
      )
    }
    is ShowingResult -> context.renderChild(
        child = showResultWorkflow,
        props = ShowResultProps(
            linkBankAccountState = state.linkBankAccountState,
            verificationState = state.verificationState,
            failureMessage = state.failureMessage,
            supportsInstantTransfer = state.supportsInstantTransfer,
            instantPayoutIntent = props.instantPayoutIntent,
            hasDebitCard = props.hasDebitCard,
            fromBalanceApplet = props.fromBalanceApplet
        ),
        handler = ::handleShowResultOutput
    )
    // Any output from the debit-card child ends the whole flow; the output value itself is
    // ignored.
    CheckingDebitCardInfo -> context.renderChild(
        child = linkDebitCardWorkflow,
        props = LinkDebitCardProps.StartWithPrepareToLinkCard(props.fromBalanceApplet),
        handler = { resetAndFinish() }
    )
  }

  /**
   * Pairs with initialState, which reads the state back as a parcelable from these snapshot bytes.
   */
  override fun snapshotState(state: LinkBankAccountState): Snapshot = state.toSnapshot()

  private fun handleChangeInstrumentWarningOutput(
    output: ChangeInstrumentWarningOutput
  ): WorkflowAction<LinkBankAccountProps, LinkBankAccountState, Unit> = when (output) {
    // Accepting the warning leads into the password check, the same state used when no warning is
    // given.
    LinkAccount -> action {
      state = CheckingPassword
    }
    Cancel -> resetAndFinish()
  }

  private fun handleCheckPasswordOutput(
    output: CheckPasswordOutput
  ): WorkflowAction<LinkBankAccountProps, LinkBankAccountState, Unit> = when (output) {
    CheckPasswordSucceeded -> action {
      state = CheckingBankAccountInfo
    }
    CheckPasswordCanceled -> resetAndFinish()
  }

  private fun handleCheckBankAccountInfoOutput(
    output: CheckBankAccountInfoOutput
  ): WorkflowAction<LinkBankAccountProps, LinkBankAccountState, Unit> = when (output) {
    is CheckBankAccountInfoCompleted -> action {
      // The four result fields are copied into state so they survive a snapshot. render later
      // merges them with props-derived values into ShowResultProps.
      state =
        ShowingResult(
            linkBankAccountState = output.linkBankAccountState,
            verificationState = output.verificationState,
            failureMessage = output.failureMessage,
            supportsInstantTransfer = output.supportsInstantTransfer
        )
    }
    CheckBankAccountInfoCanceled -> resetAndFinish()
  }

  private fun handleShowResultOutput(
    output: ShowResultOutput
  ): WorkflowAction<LinkBankAccountProps, LinkBankAccountState, Unit> = when (output) {
    // From the result screen, the flow can continue into debit-card linking instead of finishing.
    ShowResultOutput.LinkDebitCard -> action {
      state = CheckingDebitCardInfo
    }
    ShowResultOutput.Done -> resetAndFinish()
  }

  /**
   * resetRequestState runs when this function is called, which is when the handler receives
   * output, not when the returned action is applied.
   */
  private fun resetAndFinish(): WorkflowAction<LinkBankAccountProps, LinkBankAccountState, Unit> {
    bankAccountSettings.resetRequestState()
    return action {
      // Only output is emitted; the state is left as it was for the parent to act on.
      setOutput(Unit)
    }
  }
}
