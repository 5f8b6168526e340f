package com.squareup.onboardingv2.internal.navigator

import android.os.Parcelable
import com.squareup.onboardingv2.internal.navigator.NavigableStep.Returnability.IS_RETURNABLE_TO

/**
 * Describes how a single step behaves in the context of a step navigator.
 *
 * @property key uniquely defines this step within a step list.
 * @property returnability affects how internally-directed navigation action is resolved.
 * @property skipBehavior dictates when and how this step should be skipped during navigation.
 * @property enabledIf is used to dynamically determine if this step should be considered part of
 *  the step flow, given the current [StateT].
 */
internal class NavigableStep<StateT : NavigableStepState<*>, KeyT : Parcelable>(
  val key: KeyT,
  val returnability: Returnability = IS_RETURNABLE_TO,
  val skipBehavior: SkipBehavior,
  val enabledIf: (StateT) -> Boolean = { true },
) {
  /**
   * Different methods for skipping [NavigableStep]s during navigation.
   */
  enum class SkipBehavior {
    /**
     * A no-op. Calling forward or back will always go forward or back by one step, respectively.
     */
    CONTINUE_FORWARD,

    /**
     * Steps prior to us should not be able to navigate to us in certain circumstances.
     * Otherwise, this behavior is identical to [CONTINUE_FORWARD].
     */
    EXIT_EARLY,

    /**
     * Unable to be skipped.
     */
    UNSKIPPABLE,
  }

  /**
   * Determines whether this step should be considered when advancing back from a future state.
   */
  enum class Returnability {
    /**
     * May advance back to this step.
     */
    IS_RETURNABLE_TO,

    /**
     * Should be skipped when encountered while advancing back.
     */
    SKIPPED_ON_BACK,
  }
}
