package com.squareup.onboarding.flow

import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.onboarding.OnboardingFlow
import com.squareup.onboarding.OnboardingWorkflowResult
import com.squareup.onboarding.flow.OnboardingEvent.PanelEvent
import com.squareup.onboarding.flow.OnboardingEvent.PanelEvent.Back
import com.squareup.onboarding.flow.OnboardingEvent.PanelEvent.Exit
import com.squareup.onboarding.flow.OnboardingEvent.PanelEvent.Finish
import com.squareup.onboarding.flow.OnboardingEvent.PanelEvent.Skip
import com.squareup.onboarding.flow.OnboardingEvent.PanelEvent.Submit
import com.squareup.onboarding.flow.OnboardingEvent.PanelEvent.Timeout
import com.squareup.onboarding.flow.OnboardingScreenRendering.ViewState
import com.squareup.onboarding.flow.OnboardingState.LoadingFirst
import com.squareup.onboarding.flow.OnboardingState.LoadingNext
import com.squareup.onboarding.flow.OnboardingState.ShowingError
import com.squareup.onboarding.flow.OnboardingState.ShowingExitDialog
import com.squareup.onboarding.flow.OnboardingState.ShowingPanel
import com.squareup.onboarding.flow.workers.OnboardingWorkers
import com.squareup.onboarding.flow.workers.OnboardingWorkers.NextResult
import com.squareup.onboarding.flow.workers.SecureSessionLifecycleWorker
import com.squareup.protos.client.onboard.NextRequest
import com.squareup.protos.client.onboard.Panel
import com.squareup.protos.client.onboard.StartSessionRequest
import com.squareup.protos.common.countries.Country
import com.squareup.protos.common.languages.Language
import com.squareup.secure.SecureScopeManager
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Unique
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Responsible for managing the flow through the various panels, and contains the core logic which
 * moves through the panels and records what the user has done within that flow.
 *
 * Input: [OnboardingFlow] to choose a particular flow.
 * Output: [OnboardingWorkflowResult] depending on how the flow ends.
 * Rendering: Map of [Screen]s.
 */
class OnboardingWorkflow @Inject constructor(
  private val settings: AccountStatusSettings,
  private val analytics: Analytics,
  private val localeProvider: Provider<Locale>,
  private val panelVerifier: PanelVerifier,
  private val unique: Unique,
  secureScopeManager: SecureScopeManager,
  private val workers: OnboardingWorkers
) : StatefulWorkflow<
    OnboardingFlow,
    OnboardingState,
    OnboardingWorkflowResult,
    Map<PosLayering, Screen<*, *>>>() {

  /**
   * Created once per workflow instance, so each render passes the same worker object.
   */
  private val secureWorker = SecureSessionLifecycleWorker(secureScopeManager, unique.generate())

  override fun initialState(
    props: OnboardingFlow,
    snapshot: Snapshot?
  ): OnboardingState {
    // A restored snapshot wins. A new session request is built only on a fresh start.
    return snapshot?.toParcelable<OnboardingState>() ?: run {
      val location = settings.getMerchantLocationSettings()
      val country = location.countryCode.name
      // Upper-cased with Locale.US to match enum constant names, so "en" becomes "EN".
      // Language.valueOf and Country.valueOf throw IllegalArgumentException when no constant
      // matches.
      val language = localeProvider.get().language.uppercase(Locale.US)
      val request = StartSessionRequest.Builder()
          .client_request_uuid(unique.generate())
          .country_code(Country.valueOf(country))
          .language_code(Language.valueOf(language))
          .flow_name(props.flowName)
          .spec_version(props.specVersion)
          .build()
      LoadingFirst(PanelHistory.EMPTY, request)
    }
  }

  override fun render(
    props: OnboardingFlow,
    state: OnboardingState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Runs in every state under the same key, so the secure session worker stays alive for the
    // whole flow. It is stopped only when this workflow stops rendering.
    context.runningWorker(secureWorker, SECURE_SCOPE_KEY)

    return when (state) {
      is LoadingFirst -> {
        val startFlowWorker = workers.startFlow(state.request)
        // When the state leaves LoadingFirst, this worker is no longer requested, so it is
        // cancelled.
        context.runningWorker(startFlowWorker, START_FLOW_KEY, ::handleNextPanelResult)
        showLoading(state.history.top.panel)
      }
      is LoadingNext -> {
        val submitWorker = workers.submitPanel(state.request)
        context.runningWorker(submitWorker, SUBMIT_PANEL_KEY, ::handleNextPanelResult)
        showLoading(state.history.top.panel)
      }
      is ShowingExitDialog -> showExitDialog(context, state) +
          showPanel(context, state.history.top.panel, state.context.error) {
            handleSubmissionFromExitDialog(it)
          }
      is ShowingPanel -> showPanel(context, state.history.top.panel, state.error) {
        handleSubmissionFromPanel(it)
      }
      is ShowingError -> showPanelFailure(context, state)
    }
  }

  /** Starts with loading screen as the flow begins. */
  private fun showLoading(panel: Panel): Map<PosLayering, Screen<*,*>> =
      OnboardingScreenRendering(panel, ViewState.Loading, onSubmission = {})
          .asLegacyScreen(panel.name)
          .toPosLayer(PosLayering.SHEET)

  /** Renders the OnboardingScreenRendering for onboarding panels, and deals with a provided PanelError. */
  private fun showPanel(
    context: RenderContext,
    panel: Panel,
    panelError: PanelError,
    onSubmission: (Submission) -> WorkflowAction<OnboardingFlow, OnboardingState, OnboardingWorkflowResult>
  ): Map<PosLayering, Screen<*, *>> =
      OnboardingScreenRendering(panel, ViewState.Success(panelError)) {
        context.actionSink.send(onSubmission(it))
      }
          .asLegacyScreen(panel.name)
          .toPosLayer(PosLayering.SHEET)

  /** Renders the onboarding window to show an error if the panel fails to load/respond. */
  private fun showPanelFailure(
    context: RenderContext,
    state: ShowingError
  ): Map<PosLayering, Screen<*, *>> {
    val panel = state.history.top.panel
    return OnboardingScreenRendering(panel, ViewState.Failure(state.errorTitle, state.errorMessage)) {
      context.actionSink.send(handleSubmissionFromError(it))
    }
        .asLegacyScreen(panel.name)
        .toPosLayer(PosLayering.SHEET)
  }

  /** Renders the exit confirmation modal. */
  private fun showExitDialog(
    context: RenderContext,
    showingExitDialog: ShowingExitDialog
  ): Map<PosLayering, Screen<*, *>> =
      OnboardingExitDialogRendering(
              showingExitDialog.exitDialog,
              {
                context.actionSink.send(action("onConfirmExit") {
                  setOutput(OnboardingWorkflowResult.Cancelled)
                })
              },
              {
                context.actionSink.send(action("onCancelExit") {
                  // Restores the panel state saved when the dialog opened.
                  state = showingExitDialog.context
                })
              }
      )
          .asLegacyScreen()
          .toPosLayer(PosLayering.DIALOG)

  private fun logSubmission(submission: Submission) {
    analytics.logEvent(ActionEvent(submission.action))
  }

  /** Notes that an action has been taken within the current panel. */
  private fun handleSubmissionFromPanel(
    submission: Submission
  ): WorkflowAction<OnboardingFlow, OnboardingState, OnboardingWorkflowResult> =
      action("handleSubmissionFromPanel") {
        logSubmission(submission)
        // The type argument is inferred as ShowingPanel from handleEventFromPanel. This throws if
        // the state changed before the callback ran.
        handleEventFromPanel(requireInState(), submission.toPanelEvent())
      }

  /** Notes that an action has been taken within the exit modal. */
  private fun handleSubmissionFromExitDialog(
    submission: Submission
  ): WorkflowAction<OnboardingFlow, OnboardingState, OnboardingWorkflowResult> =
      action("handleSubmissionFromExitDialog") {
        logSubmission(submission)
        val showingExitDialog = requireInState<ShowingExitDialog>()
        val event = submission.toPanelEvent()
        when (event) {
          is Back -> {
            // Back will cancel the exit dialog and put us back in the same state
            state = showingExitDialog.context
          }
          is Exit -> {
            // Exit will confirm cancellation
            setOutput(OnboardingWorkflowResult.Cancelled)
          }
          is Timeout -> {
            // A timeout while the dialog is open is handled as if it came from the panel
            // underneath, which also discards the dialog.
            handleEventFromPanel(showingExitDialog.context, event.event)
          }
          else -> error("Unexpected event fired: $event")
        }
      }

  /** Determines next action within flow from showing an error. */
  internal fun handleSubmissionFromError(
    submission: Submission
  ): WorkflowAction<OnboardingFlow, OnboardingState, OnboardingWorkflowResult> =
      action("handleSubmissionFromError") {
        logSubmission(submission)
        val showingError = requireInState<ShowingError>()
        val event = submission.toPanelEvent()
        when (event) {
          is Back -> {
            // Check if we're back at the beginning.
            if (showingError.history.isEmpty()) {
              // If so, we're done.
              setOutput(OnboardingWorkflowResult.Errored)
            } else {
              // Returns to the panel that was showing before the failed request, with any earlier
              // error cleared.
              state = ShowingPanel(showingError.history, showingError.sessionToken, PanelError.NONE)
            }
          }
          else -> error("Unexpected event fired: $event")
        }
      }

  /** Converts a submission from a panel into a [PanelEvent], wrapped in [Timeout] when fired by a timeout. */
  private fun Submission.toPanelEvent(): PanelEvent {
    // These four names are reserved. Any other action string becomes a Submit that carries the
    // panel outputs.
    val event = when (action) {
      "finish" -> PanelEvent.Finish
      "back" -> PanelEvent.Back
      "exit" -> PanelEvent.Exit
      "skip" -> PanelEvent.Skip
      else -> Submit(action, outputs, fromTimeout)
    }
    // The wrapped event keeps its own fromTimeout flag, so a Submit still skips validation after
    // handleEventFromPanel unwraps the Timeout.
    return if (fromTimeout) PanelEvent.Timeout(event) else event
  }

  /**
   * Takes the worker results and sets the OnboardingWorkflow states and errors.
   * Also, depending on the result, handles flow completion or new panels.
   */
  internal fun handleNextPanelResult(
    result: NextResult
  ): WorkflowAction<OnboardingFlow, OnboardingState, OnboardingWorkflowResult> =
      action("handleNextPanelResult") {
        when (result) {
          is NextResult.ShowPanel -> {
            val panel = result.panel
            // Only the first component with a non-empty error_message becomes the panel error.
            // Errors on other components are dropped.
            val errorComponent =
              panel.components.find { !it.error_message.isNullOrEmpty() }
            val panelError = errorComponent?.let { PanelError(it.name, it.error_message) }
                ?: PanelError.NONE
            val newHistory = addScreenToHistory(
                    state.history,
                    PanelScreen(panel)
                )
            analytics.logEvent(PanelViewEvent(newHistory.top.panel.name))
            state = ShowingPanel(newHistory, result.sessionToken, panelError)
          }
          is NextResult.FlowError -> {
            // History is left unchanged, so Back from the error screen returns to the last panel
            // shown.
            state = ShowingError(
                state.history,
                result.sessionToken,
                result.errorTitle,
                result.errorMessage)
          }
          is NextResult.FinishFlow -> setOutput(OnboardingWorkflowResult.fromTerminalEvent(result.event))
        }
      }

  // Since panels can loop back on themselves, this keeps trimming the top of the history
  // off until no panel with newTop's name is left in it, then pushes newTop.
  internal fun addScreenToHistory(
    history: PanelHistory,
    newTop: PanelScreen
  ): PanelHistory {
    var trimmedHistory = history
    // Trims until no panel with newTop's name remains, then pushes newTop. With history [A, B, C]
    // (C on top) and newTop B, C is popped, then B, leaving [A], and the result is [A, B]. With
    // newTop D nothing is popped and the result is [A, B, C, D].
    while (trimmedHistory.any { it.panel.name == newTop.panel.name }) {
      trimmedHistory = trimmedHistory.pop()
    }
    return trimmedHistory.plus(newTop)
  }

  /**
   * Must stay parcelable, because initialState reads it back with toParcelable.
   */
  override fun snapshotState(state: OnboardingState): Snapshot = state.toSnapshot()

  /**
   * Checks whether we satisfy all of the current panel's validators.
   * If we do, just pass it forward to the next step.
   * If we don't, set us into an error state with the message of the first unsatisfied validator.
   */
  private fun requestNextStepWithValidation(
    fromState: ShowingPanel,
    action: Submit
  ): OnboardingState {
    // Submissions fired by a timeout bypass validation.
    if (!action.fromTimeout) {
      val panel = fromState.history.top.panel
      val unsatisfied = panelVerifier.unsatisfiedValidators(panel, action.outputs)
      val validator = unsatisfied.firstOrNull()
      // Only the first unsatisfied validator is reported. History and session token are kept, so
      // the same panel is shown again with the error.
      if (validator != null) {
        // Slow way to do this, but only when we've gotten an error.
        val component = panel.components.first { it.validators.contains(validator) }
        return ShowingPanel(
            fromState.history,
            fromState.sessionToken,
            PanelError(component.name, validator.message)
        )
      }
    }

    return requestNextStep(fromState, action)
  }

  /**
   * Builds the request for the next panel and moves the Workflow state to LoadingNext, where the
   * worker sends it to the server.
   */
  private fun requestNextStep(
    fromState: ShowingPanel,
    action: PanelEvent
  ): OnboardingState {
    val history = fromState.history
    val nextRequest = NextRequest.Builder()
        .client_request_uuid(unique.generate())
        .session_token(fromState.sessionToken)
        .panel_name(history.top.panel.name)
        .action(action.actionName)
        .outputs(action.outputs)
        .build()
    // History is not pushed here. The next panel joins it only when the worker's ShowingPanel
    // result arrives.
    return LoadingNext(history, nextRequest)
  }

  /**
   * Depending on the state and if we can use the back button, moves back a panel, pops up
   * the exit dialog or leaves the flow.
   */
  private fun WorkflowAction<OnboardingFlow, OnboardingState, OnboardingWorkflowResult>.Updater.onBackPressedFromPanel(
    showingPanel: ShowingPanel
  ) {
    if (showingPanel.history.isEmpty()) {
      // The user hit back from the first panel, wants to exit the flow.
      setOutput(OnboardingWorkflowResult.Cancelled)
    } else {
      val top = showingPanel.history.top
      // When can_go_back is false, Back does nothing and the state stays as it is.
      if (top.panel.navigation.can_go_back) {
        val newHistory = showingPanel.history.pop()
        // Popping the only entry does not show an empty history. It asks to exit from the current
        // panel instead.
        if (newHistory.isEmpty()) {
          // The user hit back all the way to the first panel, wants to exit the flow.
          onExitAsked(showingPanel)
        } else {
          analytics.logEvent(PanelViewEvent(newHistory.top.panel.name))
          state = ShowingPanel(newHistory, showingPanel.sessionToken, PanelError.NONE)
        }
      }
    }
  }

  private fun WorkflowAction<OnboardingFlow, OnboardingState, OnboardingWorkflowResult>.Updater.onExitAsked(
    showingPanel: ShowingPanel
  ) {
    // Look at the exit dialog info of the current panel, and display that.
    val panel = showingPanel.history.top.panel
    val dialog = panel.navigation.exit_dialog
    if (dialog != null) {
      // Keeps the whole ShowingPanel so that cancelling the dialog restores it exactly, including
      // any panel error.
      state = ShowingExitDialog(showingPanel, dialog)
    } else {
      // A panel with no exit_dialog leaves the flow at once, without confirmation.
      setOutput(OnboardingWorkflowResult.Cancelled)
    }
  }

  /** Matches up a [PanelEvent] to an action within the flow. */
  private fun WorkflowAction<OnboardingFlow, OnboardingState, OnboardingWorkflowResult>.Updater.handleEventFromPanel(
    showingPanel: ShowingPanel,
    event: PanelEvent
  ) {
    // Timeout is unwrapped recursively until the inner event is reached.
    when (event) {
      is Back -> onBackPressedFromPanel(showingPanel)
      is Exit -> onExitAsked(showingPanel)
      is Finish -> setOutput(OnboardingWorkflowResult.Finished)
      is Timeout -> handleEventFromPanel(showingPanel, event.event)
      is Skip -> { state = requestNextStep(showingPanel, event) }
      is Submit -> { state = requestNextStepWithValidation(showingPanel, event) }
    }
  }

  private inline fun <reified T : OnboardingState> WorkflowAction<OnboardingFlow, OnboardingState, OnboardingWorkflowResult>.Updater.requireInState(): T =
      when (state) {
        is T -> state as T
        else -> throw IllegalStateException(
            "Expected to be in ${T::class}, but was $state.")
      }

  companion object {
    /**
     * Each worker needs its own key so the secure, start and submit workers are never treated as
     * the same one.
     */
    const val SECURE_SCOPE_KEY = "secure-scope-key"
    const val START_FLOW_KEY = "start-flow-key"
    const val SUBMIT_PANEL_KEY = "submit-panel-key"
  }
}
