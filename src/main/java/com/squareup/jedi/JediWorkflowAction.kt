/*
 * Defines the actions that move the Jedi workflow between searching, loading, showing and error
 * states, each of which carries a stack of screen data. Some actions instead emit navigation
 * output to the parent.
 */
package com.squareup.jedi

import com.squareup.jedi.JediWorkflowOutput.GoBackFromJedi
import com.squareup.jedi.JediWorkflowOutput.GoToLink
import com.squareup.jedi.JediWorkflowState.InErrorState
import com.squareup.jedi.JediWorkflowState.InLoadingState
import com.squareup.jedi.JediWorkflowState.InSearchingState
import com.squareup.jedi.JediWorkflowState.InShowingState
import com.squareup.workflow1.WorkflowAction

sealed class JediWorkflowAction : WorkflowAction<JediWorkflowProps, JediWorkflowState, JediWorkflowOutput>() {

  data class SearchJedi(val text: String) : JediWorkflowAction()

  data class SearchCleared(val canGoBackFromScreenData: Boolean) : JediWorkflowAction()

  data class BackButtonTapped(val canGoBackFromScreenData: Boolean) : JediWorkflowAction()

  data class LinkTapped(val link: String) : JediWorkflowAction()

  data class FetchNextPanel(
    val jediInput: JediInput
  ) : JediWorkflowAction()

  /**
   * Replaces the whole state, while the other state changes rebuild one from the current stack.
   */
  data class EnterShowingScreen(val newState: JediWorkflowState) : JediWorkflowAction()

  /**
   * Applying this action throws IllegalStateException through error().
   */
  object Error : JediWorkflowAction()

  override fun Updater.apply() {
    when (this@JediWorkflowAction) {
      is EnterShowingScreen -> state = newState
      is SearchJedi -> state = InSearchingState(text, state.screenDataStack)
      is SearchCleared -> if (canGoBackFromScreenData) {
        // take(1) keeps only the first entry, so a stack of three becomes one; when going back is
        // not allowed the state stays unchanged.
        state = InShowingState(state.screenDataStack.take(1))
      }
      is BackButtonTapped -> if (canGoBackFromScreenData) {
        // From an error state the stack is kept whole; from any other state dropLast(1) removes
        // the last entry, so [A, B] becomes [A].
        state = when (state) {
          is InErrorState -> InShowingState(state.screenDataStack)
          else -> InShowingState(state.screenDataStack.dropLast(1))
        }
      } else {
        // No state change here: the parent gets GoBackFromJedi to leave the Jedi flow.
        setOutput(GoBackFromJedi)
      }
      is LinkTapped -> setOutput(GoToLink(link))
      is FetchNextPanel -> state = InLoadingState(jediInput, state.screenDataStack)
      is Error -> error("Ineligible action")
    }
  }
}
