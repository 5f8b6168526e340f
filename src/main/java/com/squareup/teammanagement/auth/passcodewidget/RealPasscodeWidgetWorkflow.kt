/*
 * Runs a four-digit passcode entry widget as a workflow state machine: digits build up in state,
 * and render turns each state into a screen whose header shows text, a wiggle, or one star per
 * digit. Once four digits are held, render runs the authentication worker that the props build
 * from those digits; success emits the employee as output and failure switches to the wiggle
 * state. While fewer than four digits are shown, unsuccessful-auth events from the team badges
 * bridge also start the wiggle. The screen's wiggle-end callback clears the digits, and state is
 * saved and restored as a parcelable snapshot.
 */
package com.squareup.teammanagement.auth.passcodewidget

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.Employee
import com.squareup.teammanagement.auth.badges.auth.TeamBadgesAuthStateBridge
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

@ContributesBinding(ActivityScope::class, PasscodeWidgetWorkflow::class)
class RealPasscodeWidgetWorkflow @Inject constructor(
  private val teamMemberAuthStateBridge: TeamBadgesAuthStateBridge
) :
  StatefulWorkflow<PasscodeWidgetInput, PasscodeWidgetState, PasscodeWidgetOutput, LayerViewRendering<PasscodeWidgetScreen>>(),
  PasscodeWidgetWorkflow {

  override fun initialState(
    props: PasscodeWidgetInput,
    snapshot: Snapshot?
  ): PasscodeWidgetState {
    // A saved snapshot wins over props; only a fresh start goes through noDigitsState.
    return snapshot?.toParcelable<PasscodeWidgetState>()
      ?: noDigitsState(props)
  }

  override fun render(
    props: PasscodeWidgetInput,
    state: PasscodeWidgetState,
    context: RenderContext
  ): LayerViewRendering<PasscodeWidgetScreen> {
    val sink = context.actionSink
    return when (state) {
      is PasscodeWidgetState.ShowingPasscodeScreenWithHeaderText -> {
        // BUFFER keeps every emitted event queued if collection lags. No worker is declared in the
        // wiggle branch, so events are not collected while a wiggle plays.
        context.runningWorker(
          teamMemberAuthStateBridge.unsuccessfulAuthAttemptEvents
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .asWorker(),
          "unsuccessfulAuthAttemptEvents"
        ) {
          Action.ShowWiggle
        }
        passcodeWigetScreen(
          props,
          sink,
          Header.Text(props.headerText!!)
        )
      }
      // Nothing here leaves this state except the screen's onWiggleEnd callback, which sends
      // ResetDigits.
      PasscodeWidgetState.ShowingPasscodeScreenWithWiggle -> {
        passcodeWigetScreen(
          props,
          sink,
          Header.Wiggle
        )
      }
      is PasscodeWidgetState.ShowingPasscodeScreenWithStars -> {
        val currentDigitsEntered = state.currentDigitsEntered.length
        // The maximum passcode length is 4 digits.
        check(currentDigitsEntered <= 4) {
          "ShowingPasscodeScreen should be called with digits less than or equal " +
            "to the max passcode length. Digits=$state.currentDigitsEntered, Max " +
            "passcode length=4"
        }
        // Only exactly four digits start authentication; a fifth digit would fail the check above
        // on the next render.
        if (currentDigitsEntered == 4) {
          context.runningWorker(
            props.passcodeAuthenticationWorkerFactory.invoke(state.currentDigitsEntered),
            "passcodeAuthenticationWorker"
          ) {
            when (it) {
              is PasscodeAuthenticationWorkerOutput.Success -> Action.Finish(it.employee)
              // For example, a failed "1234" leads to the wiggle state, and when the wiggle ends
              // ResetDigits leaves empty stars.
              PasscodeAuthenticationWorkerOutput.Failed -> action { this.state = PasscodeWidgetState.ShowingPasscodeScreenWithWiggle }
            }
          }
        } else {
          // Wiggle any time an unsuccessful auth attempt event is emitted.
          context.runningWorker(
            teamMemberAuthStateBridge.unsuccessfulAuthAttemptEvents
              .toFlowable(BackpressureStrategy.BUFFER)
              .asFlow()
              .asWorker(),
            "unsuccessfulAuthAttemptEvents"
          ) {
            Action.ShowWiggle
          }
        }
        passcodeWigetScreen(
          props,
          sink,
          Header.Stars(currentDigitsEntered)
        )
      }
    }
  }

  private fun passcodeWigetScreen(
    props: PasscodeWidgetInput,
    sink: Sink<WorkflowAction<PasscodeWidgetInput, PasscodeWidgetState, PasscodeWidgetOutput>>,
    header: Header
  ) = PasscodeWidgetScreen(
    props.headerTextColor,
    props.pinPadTextColor,
    props.textDisabledColor,
    header,
    onDigitClicked = { sink.send(Action.DigitClicked(it)) },
    onBackspaceClicked = { sink.send(Action.BackspaceClicked) },
    onWiggleEnd = { sink.send(Action.ResetDigits) }
  )

  sealed class Action : WorkflowAction<PasscodeWidgetInput, PasscodeWidgetState, PasscodeWidgetOutput>() {
    override fun Updater.apply() {
      when (this@Action) {
        is DigitClicked -> {
          // Digits append to the current stars; from the header-text or wiggle state entry starts
          // fresh. For example, "12" plus '3' gives "123", while header text plus '7' gives "7".
          state = PasscodeWidgetState.ShowingPasscodeScreenWithStars(
            when(state) {
              is PasscodeWidgetState.ShowingPasscodeScreenWithStars -> (state as PasscodeWidgetState.ShowingPasscodeScreenWithStars).currentDigitsEntered
              else -> ""
            } + digit
          )
        }
        BackspaceClicked -> {
          when(state) {
            is PasscodeWidgetState.ShowingPasscodeScreenWithHeaderText -> {
              noDigitsState(props)
            }
            PasscodeWidgetState.ShowingPasscodeScreenWithWiggle -> {
              // The wiggle screen is expected not to deliver backspace taps, so one arriving here
              // is treated as a broken invariant.
              throw IllegalStateException("Backspace cannot be tapped when in ShowingPasscodeScreenWithWiggle state")
            }
            is PasscodeWidgetState.ShowingPasscodeScreenWithStars -> {
              val currentDigits = (state as PasscodeWidgetState.ShowingPasscodeScreenWithStars).currentDigitsEntered
              // For example, "123" becomes "12", but "1" returns to noDigitsState, which brings
              // back the header text when the props supply one.
              state = if (currentDigits.length > 1) {
                PasscodeWidgetState.ShowingPasscodeScreenWithStars(
                  currentDigits.substring(
                    0,
                    currentDigits.length - 1
                  )
                )
              } else {
                noDigitsState(props)
              }
            }
          }
        }
        ResetDigits -> {
          // Unlike noDigitsState, this always shows empty stars, even when header text exists.
          state = PasscodeWidgetState.ShowingPasscodeScreenWithStars("")
        }
        ShowWiggle -> {
          state = PasscodeWidgetState.ShowingPasscodeScreenWithWiggle
        }
        is Finish -> {
          // Only output is emitted; state is left as it was.
          setOutput(PasscodeWidgetOutput(employee))
        }
      }
    }

    class DigitClicked(val digit: Char) : Action()
    object BackspaceClicked : Action()
    object ResetDigits : Action()
    object ShowWiggle : Action()
    class Finish(val employee: Employee) : Action()
  }

  /**
   * Pairs with the toParcelable restore in initialState.
   */
  override fun snapshotState(state: PasscodeWidgetState) = state.toSnapshot()

  companion object {
    private fun noDigitsState(props: PasscodeWidgetInput): PasscodeWidgetState {
      // The header-text state stands in for zero digits when the props supply text; otherwise zero
      // digits means empty stars.
      return props.headerText?.let { PasscodeWidgetState.ShowingPasscodeScreenWithHeaderText(it) }
        ?: PasscodeWidgetState.ShowingPasscodeScreenWithStars("")
    }
  }
}
