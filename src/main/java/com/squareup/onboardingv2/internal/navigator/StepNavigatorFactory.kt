package com.squareup.onboardingv2.internal.navigator

import android.os.Parcelable
import com.squareup.onboardingv2.core.SkippableNavigationType

/**
 * Helps create a [StepNavigator] instance
 */
internal interface StepNavigatorFactory {
  /**
   * @param stepList The list of steps that will be navigated to.
   * @param stateToOutput Converts the child step state to the parent step output.
   */
  public fun <StateT : NavigableStepState<out StateT>, OutputT, KeyT : Parcelable> create(
    stepList: List<NavigableStep<in StateT, out KeyT>>,
    stateToOutput: (StateT, SkippableNavigationType) -> OutputT
  ): StepNavigator<StateT, OutputT, KeyT>
}
