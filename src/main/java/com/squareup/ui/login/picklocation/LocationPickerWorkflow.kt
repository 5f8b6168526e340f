/*
 * Drives a login picker where the user chooses either a merchant or a unit, depending on which
 * Step the parent passes as props. On each render, the step's data becomes a list of
 * SelectableOptions, which is sorted by title, filtered by the search text and wrapped in a
 * MerchantPickerScreen or UnitPickerScreen. The chosen token, the search text and the warning flag
 * live in local State. Continue forwards the selection through the step's callbacks only when a
 * token is chosen; otherwise it raises a warning dialog stacked over the picker. State is never
 * snapshotted, so a restored workflow starts with nothing selected.
 */
package com.squareup.ui.login.picklocation

import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.ui.login.AuthenticatorEvent
import com.squareup.ui.login.AuthenticatorScreenRendering
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Back
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Continue
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Other
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.dialog.ErrorDialogScreen
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

internal class LocationPickerWorkflow @Inject constructor(
  private val logger: AuthenticatorLogger
) : StatefulWorkflow<LocationPickerWorkflow.Step, LocationPickerWorkflow.State, Unit, Map<MainAndModal, Screen<*, *>>>() {

  /**
   * Local UI state for the current step. selectedToken holds a merchant token or a unit token,
   * depending on the step, and stays null until the user taps an option.
   */
  data class State(
    val selectedToken: String? = null,
    val searchText: String = "",
    val isShowingNoSelectionWarning: Boolean = false
  )

  /**
   * Props wrapping the parent's rendering for the current step. Its members pick the matching
   * rendering type, so render can treat both steps the same way.
   */
  sealed class Step {
    data class MerchantSelection(val rendering: AuthenticatorScreenRendering.PickMerchantRendering) : Step()
    data class UnitSelection(val rendering: AuthenticatorScreenRendering.PickUnitRendering) : Step()

    val loggableScreen: AuthenticatorLoggableEvent.Screen
      get() = when (this) {
        is MerchantSelection -> AuthenticatorLoggableEvent.Screen.MerchantSelection
        is UnitSelection -> AuthenticatorLoggableEvent.Screen.LocationSelection
      }

    /**
     * Used only inside side-effect keys in render, so each step's view logging runs under its own
     * key.
     */
    val loggableScreenName: String
      get() = when (this) {
        is MerchantSelection -> "MerchantSelection"
        is UnitSelection -> "UnitSelection"
      }

    /**
     * For units, the list comes from the map entry for the rendering's merchant token; a missing
     * entry yields no options instead of failing. isSelected compares each token with
     * state.selectedToken; for example, a selectedToken of "m1" marks only options whose token is
     * "m1".
     */
    fun getOptionsForState(
      state: State,
      onSelected: (String) -> Unit
    ): List<SelectableOption> = when (this) {
      is MerchantSelection -> rendering.unitsAndMerchants.merchants
        .map { rendering ->
          SelectableOption(
              title = rendering.merchant_display_name,
              id = rendering.merchant_token,
              isSelected = rendering.merchant_token == state.selectedToken,
              onSelected = { onSelected(rendering.merchant_token) }
          )
        }

      is UnitSelection -> this.rendering.data.unitsAndMerchants.merchantTokenToUnitList[this.rendering.data.merchantToken]
          .orEmpty()
          .map { rendering ->
            SelectableOption(
                title = rendering.unit_display_name,
                id = rendering.unit_token,
                isSelected = rendering.unit_token == state.selectedToken,
                onSelected = { onSelected(rendering.unit_token) }
            )
          }
    }

    /**
     * Hands the confirmed token to the parent. The merchant step calls its callback directly,
     * while the unit step sends a SelectUnit event.
     */
    fun onSelectToken(token: String) {
      when (this) {
        is MerchantSelection -> this.rendering.onMerchantSelected(token)
        is UnitSelection -> this.rendering.onEvent(AuthenticatorEvent.SelectUnit(token))
      }
    }

    fun onGoBack() {
      when (this) {
        is MerchantSelection -> this.rendering.onBackPressed()
        is UnitSelection -> this.rendering.onEvent(AuthenticatorEvent.GoBack)
      }
    }
  }

  override fun initialState(
    props: Step,
    snapshot: Snapshot?
  ) = State()

  /**
   * Moving between the merchant and unit steps resets selection, search and warning, because a
   * token from one step means nothing on the other. New props of the same step keep the current
   * state.
   */
  override fun onPropsChanged(
    old: Step,
    new: Step,
    state: State
  ): State = if (old::class != new::class) State() else state

  override fun render(
    renderProps: Step,
    renderState: State,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    // A side effect runs once while its key keeps being rendered, so the view is logged once per
    // step rather than on every render.
    context.runningSideEffect("log view ${renderProps.loggableScreenName}") {
      logger.log(AuthenticatorLoggableEvent.OnViewScreen(renderProps.loggableScreen))
    }

    // Tapping an option only records its token in state; the parent hears nothing until Continue
    // succeeds.
    val options = renderProps.getOptionsForState(renderState) { token ->
      context.actionSink.send(
          action {
            state = state.copy(selectedToken = token)
          }
      )
    }

    // The search field appears only when the option count exceeds the threshold: 5 options get no
    // field, 6 do. Without a field, searchText keeps its value, which starts empty.
    val editText: WorkflowEditableText? = if (options.size > ShowSearchBarThreshold) {
      context.renderEditText1(
          editableText = renderState.searchText,
          workflowActions = { text ->
            action {
              // Logs a Search tap only when the text goes from blank to non-empty, so typing
              // further characters does not log again.
              if (state.searchText.isBlank() && text.isNotEmpty()) {
                logger.log(
                    AuthenticatorLoggableEvent.Tapped(
                        button = Other("Search"),
                        screen = props.loggableScreen
                    )
                )
              }
              state = state.copy(
                  searchText = text
              )
            }
          }
      )
    } else {
      null
    }

    // Matching uses the trimmed search text and ignores case, so empty or whitespace-only text
    // keeps every option.
    val optionsFiltered = options
        .sortedBy { it.title }
        .filter { it.title.contains(renderState.searchText.trim(), ignoreCase = true) }

    val rendering: LayerRendering = when (renderProps) {
      is Step.MerchantSelection -> MerchantPickerScreen(
          merchants = optionsFiltered,
          searchFieldState = editText,
          onContinuePressed = context.eventHandler {
            logger.log(
                AuthenticatorLoggableEvent.Tapped(
                    Continue, props.loggableScreen
                )
            )
            // Passes the handler's updater so the shared helper can read the selection and set the
            // warning flag within the same action.
            onContinuePressed(this@eventHandler)
          },
          onBackPressed = context.eventHandler {
            logger.log(
                AuthenticatorLoggableEvent.Tapped(
                    Back, props.loggableScreen
                )
            )
            props.onGoBack()
          }
      )

      is Step.UnitSelection -> UnitPickerScreen(
          units = optionsFiltered,
          searchFieldState = editText,
          onContinuePressed = context.eventHandler {
            logger.log(
                AuthenticatorLoggableEvent.Tapped(
                    Continue,
                    props.loggableScreen
                )
            )
            onContinuePressed(this@eventHandler)
          },
          onBackPressed = context.eventHandler {
            logger.log(
                AuthenticatorLoggableEvent.Tapped(
                    Back, props.loggableScreen
                )
            )
            props.onGoBack()
          }
      )
    }

    // With the flag set, the picker stays as the main screen and the dialog is stacked as a modal.
    // Pressing OK clears the flag, which drops the modal on the next render.
    return if (renderState.isShowingNoSelectionWarning) {
      val errorTitle = when (renderProps) {
        is Step.MerchantSelection -> ResourceString(R.string.location_selection_merchant_no_selection_title)
        is Step.UnitSelection -> ResourceString(R.string.location_selection_unit_no_selection_title)
      }
      val errorDialog = ErrorDialogScreen(
          title = errorTitle,
          message = ResourceString(R.string.location_selection_subtitle),
          primaryAction = AuthenticatorScreenRendering.ErrorDialogRendering.Action(
              title = ResourceString(com.squareup.common.strings.R.string.ok),
              onPress = context.eventHandler {
                state = state.copy(isShowingNoSelectionWarning = false)
              }
          )
      )

      // This key differs from the screen-view key, so the dialog is logged once per appearance.
      // Clearing the flag stops rendering the key, so a later warning logs again.
      context.runningSideEffect("log view ${renderProps.loggableScreenName} alert element") {
        // This is a fake warning text to pass to the log
        val warningText = AuthenticationCallResult.Failure.WarningText.CustomWarningText(
            "No Selection",
            "Select where you are taking payments."
        )
        logger.log(
            AuthenticatorLoggableEvent.OnViewScreenElement(
                screenElement = AuthenticatorLoggableEvent.ScreenElement.ErrorDialog(warningText),
                screen = renderProps.loggableScreen
            )
        )
      }

      MainAndModal.stack(
          main = rendering.asLegacyScreen(),
          modal = errorDialog.asLegacyScreen()
      )
    } else {
      MainAndModal.onlyScreen(rendering.asLegacyScreen())
    }
  }

  /**
   * Returning null saves nothing, so after restore initialState begins from an empty State.
   */
  override fun snapshotState(state: State): Snapshot? = null

  /**
   * Runs inside the Continue action. With no token it sets the warning flag for the next render;
   * with one it calls the step's onSelectToken and leaves state unchanged.
   */
  private fun onContinuePressed(eventHandlerScope: WorkflowAction<Step, State, Unit>.Updater) {
    val selectionToken = eventHandlerScope.state.selectedToken
    if (selectionToken == null) {
      eventHandlerScope.state = eventHandlerScope.state.copy(isShowingNoSelectionWarning = true)
    } else {
      eventHandlerScope.props.onSelectToken(selectionToken)
    }
  }

  companion object {
    /**
     * The option count must be greater than this value for the search field to render.
     */
    private const val ShowSearchBarThreshold = 5
  }
}
