package com.squareup.onboardingv2.internal.navigator

/**
 * Describes some kind of state that includes an underlying [NavigationState].
 */
internal interface NavigableStepState<StateT> {
  val navigationState: NavigationState
  /**
   * Returns StateT, so the navigator can replace the navigation state and keep the concrete state
   * type.
   */
  fun withNavigationState(navigationState: NavigationState): StateT
}
