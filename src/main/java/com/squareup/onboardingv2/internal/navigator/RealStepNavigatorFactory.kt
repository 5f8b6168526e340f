package com.squareup.onboardingv2.internal.navigator

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.onboardingv2.core.SkippableNavigationType
import javax.inject.Inject

/**
 * Real bindings for  StepNavigatorFactory.
 */
@ContributesBinding(AppScope::class)
internal class RealStepNavigatorFactory @Inject constructor() : StepNavigatorFactory {

  /**
   * @param stepList A list of steps describing the navigable step flow.
   * @param stateToOutput A function that takes the current [StateT] and a [SkippableNavigationType]
   * and returns a [OutputT]
   */
  override fun <StateT, OutputT, KeyT, > create(
    stepList: List<NavigableStep<in StateT, out KeyT>>,
    stateToOutput: (StateT, SkippableNavigationType) -> OutputT,
  ): StepNavigator<StateT, OutputT, KeyT> where
    /**
     * withNavigationState must yield a StateT, and keys must be Parcelable so NavigationState can
     * write them to a Parcel.
     */
    StateT : NavigableStepState<out StateT>,
    KeyT : Parcelable {
    // Each call builds a new navigator; the factory keeps no state between calls.
    return StepNavigator(stepList = stepList, stateToOutput = stateToOutput)
  }
}
