package com.squareup.onboardingv2.internal.navigator

import android.os.Parcelable
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.onboardingv2.internal.navigator.NavigableStep.Returnability
import com.squareup.onboardingv2.internal.navigator.NavigableStep.SkipBehavior
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * Navigator for the steps of an onboarding workflow. This handles go back, continue, enabled
 * logic, etc.
 */
internal class StepNavigator<StateT : NavigableStepState<out StateT>, OutputT, KeyT : Parcelable>
constructor(
  stepList: List<NavigableStep<in StateT, out KeyT>>,
  private val stateToOutput: (StateT, SkippableNavigationType) -> OutputT
) {
  /**
   * Parameters are only passed StateT values and only yield keys, so treating the list as
   * invariant lets the helpers below share one step type.
   */
  @Suppress("UNCHECKED_CAST")
  private val stepList = stepList as List<NavigableStep<StateT, KeyT>>

  /**
   * Get the current step plus any previous steps, from the start key on, that are backward
   * accessible.
   */
  public fun getCurrentSteps(state: StateT): List<NavigableStep<StateT, KeyT>> {
    // The current key must be in stepList; otherwise the index is -1 and stepList[currentIndex]
    // throws.
    val currentIndex = currentIndex(state.navigationState)
    val previousSteps =
      if (currentIndex - startIndex(state) >= 1) {
        stepList.subList(startIndex(state), currentIndex).mapNotNull { step ->
          if (isBackwardAccessible(step, state)) step else null
        }
      } else {
        emptyList()
      }

    return previousSteps + stepList[currentIndex]
  }

  public fun hasStepToGoBackTo(state: StateT): Boolean {
    // More than one entry means some earlier step, from the start key on, can still be returned
    // to.
    return getCurrentSteps(state).size > 1
  }

  /**
   * Navigate to a new step according to [navigationType].
   *
   * @param navigationType The type of [SkippableNavigationType].
   * @param update A lambda that allows you to update the state before navigating.
   */
  public fun actionNavigate(
    navigationType: SkippableNavigationType,
    update: WorkflowAction<Any, StateT, OutputT>.Updater.() -> Unit = {}
  ): WorkflowAction<Any, StateT, OutputT> = action {
    // Runs first, so forward and backward accessibility below see the updated state.
    update(this)
    val result = navigate(state, navigationType)
    when (result) {
      is NavigateResult.UpdateState -> {
        state = state.withNavigationState(result.navigationState)
      }
      is NavigateResult.Exit -> {
        // The override is applied before stateToOutput, so the output reflects the step the flow
        // returns to.
        if (result.returnStateOverride != null) {
          state = state.withNavigationState(result.returnStateOverride)
        }
        setOutput(stateToOutput(state, navigationType))
      }
    }
  }

  /**
   * Restart the navigation state from [startKey].
   */
  public fun actionRestartFrom(
    startKey: Parcelable,
    update: WorkflowAction<Any, StateT, OutputT>.Updater.() -> Unit = {}
  ): WorkflowAction<Any, StateT, OutputT> = action {
    update(this)
    state = state.withNavigationState(NavigationState.initNavigationState(startKey))
  }

  /**
   * Work out where navigating with [navigationType] from the current step leads.
   *
   * @return Either the new [NavigationState] or an exit from the steps.
   */
  internal fun navigate(
    state: StateT,
    navigationType: SkippableNavigationType
  ): NavigateResult {
    var currentIndex = currentIndex(state.navigationState)
    val currentStep = stepList[currentIndex]
    // Throws IllegalArgumentException when an UNSKIPPABLE step is skipped.
    require(
      navigationType != SkippableNavigationType.Skip ||
        currentStep.skipBehavior != SkipBehavior.UNSKIPPABLE
    ) {
      "Navigation type is Skip but current step is Unskippable. " +
        "This shouldn't happen. Did you set the wrong skipBehavior or forget to " +
        "prevent skipping in the step?"
    }

    val removeKeys = linkedSetOf<KeyT>()

    // Skip with EXIT_EARLY matches no branch. The index stays put and the exit check below catches
    // it.
    when {
      (
        navigationType == SkippableNavigationType.Skip &&
          currentStep.skipBehavior ==
          SkipBehavior.CONTINUE_FORWARD
        ) ||
        navigationType == SkippableNavigationType.Continue -> {
        // Go forward to first valid item if any. Otherwise the exit below handles it
        currentIndex = stepList.indexOfFirstFrom(currentIndex + 1) { step ->
          isForwardAccessible(step, state)
        }
      }
      navigationType == SkippableNavigationType.Back -> {
        // Add the current step to be removed
        removeKeys.add(stepList[currentIndex].key)

        // Add all the unworkable steps to be removed, and go back until we find a workable step
        // or pass the start key.
        do {
          // Decrements before testing, so the current step is never kept. Steps passed over go
          // into removeKeys and drop out of accessed. The loop stops below the start key, which
          // exits, or at the first returnable accessed step.
          currentIndex--
          val stop = currentIndex < startIndex(state) ||
            isBackwardAccessible(stepList[currentIndex], state)
          if (!stop) {
            removeKeys.add(stepList[currentIndex].key)
          }
        } while (!stop)
      }
    }

    val navigateResult =
      // Should terminate flow
      if (currentIndex >= stepList.size ||
        currentIndex < startIndex(state) ||
        navigationType == SkippableNavigationType.Skip &&
        currentStep.skipBehavior == SkipBehavior.EXIT_EARLY
      ) {
        // A null override means the exit keeps the current state. Otherwise the state moves to a
        // step the user can come back to.
        val ns =
          // If the current step isn't backward accessible, exit to the last backward
          // accessible step instead
          if (!isBackwardAccessible(currentStep, state)) {
            // Last workable step or start key if none.
            lastBackwardAccessibleStep(state)?.run {
              toNewStateAt(state, key, removeKeys)
            } ?: toNewStateAt(state, state.navigationState.startKey, removeKeys)
          } else {
            null
          }

        NavigateResult.Exit(navigationType, ns)
      } else {
        NavigateResult.UpdateState(
          navigationState = toNewStateAt(
            state,
            stepList[currentIndex].key,
            removeKeys
          )
        )
      }

    return navigateResult
  }

  internal sealed class NavigateResult {
    data class UpdateState(val navigationState: NavigationState) : NavigateResult()

    /**
     * @param [returnStateOverride] The [NavigationState] to exit with, when it has to differ
     * from the current one, or null to keep the current one.
     */
    data class Exit(
      val navigationType: SkippableNavigationType,
      val returnStateOverride: NavigationState? = null
    ) : NavigateResult()
  }

  /**
   * For example, fromIndex 3 with a match at sublist position 1 returns 4.
   */
  private fun <T> List<T>.indexOfFirstFrom(fromIndex: Int, predicate: (T) -> Boolean) =
    subList(
      fromIndex,
      stepList.size
    ).indexOfFirst(predicate).run { if (this != -1) this + fromIndex else -1 }

  /**
   * Index of the start key; navigating back past it exits.
   */
  private fun startIndex(state: StateT) = indexOf(state.navigationState.startKey)

  /**
   * Searching backwards for a backwards-accessible step
   */
  private fun lastBackwardAccessibleStep(state: StateT): NavigableStep<StateT, KeyT>? {
    // Only steps from the start key up to, but not including, the current one are searched,
    // nearest first.
    val relevantSteps = stepList.subList(startIndex(state), currentIndex(state.navigationState))
    val listIter = relevantSteps.listIterator(relevantSteps.size)
    while (listIter.hasPrevious()) {
      val item = listIter.previous()
      val workable = isBackwardAccessible(item, state)
      if (workable) return item
    }
    return null
  }

  private fun toNewStateAt(
    state: StateT,
    key: Parcelable,
    removeKeys: Set<KeyT>
  ): NavigationState {
    // Removal happens before the new key is added, so the target stays accessed even if it was in
    // removeKeys.
    val newKeys = state.navigationState.accessed.minus(removeKeys).plus(key)
    return NavigationState(
      key = key,
      startKey = state.navigationState.startKey,
      accessed = newKeys
    )
  }

  private fun currentIndex(navigationState: NavigationState) =
    indexOf(navigationState.key)

  private fun indexOf(key: Parcelable) =
    stepList.indexOfFirst { it.key == key }

  private fun isForwardAccessible(
    step: NavigableStep<in StateT, out KeyT>,
    state: StateT
  ) = step.enabledIf(state)

  private fun isBackwardAccessible(
    step: NavigableStep<in StateT, out KeyT>,
    state: StateT
  ) = state.navigationState.accessed.contains(step.key) &&
    step.returnability == Returnability.IS_RETURNABLE_TO
}
