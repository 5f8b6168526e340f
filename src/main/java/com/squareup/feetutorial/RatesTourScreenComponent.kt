/*
 * Dagger subcomponent scoped to RatesTourScreen that injects RatesTourView.
 */
package com.squareup.feetutorial

import com.squareup.dagger.SingleIn

import dagger.Subcomponent

@SingleIn(RatesTourScreen::class)
@Subcomponent
interface RatesTourScreenComponent {

  fun inject(view: RatesTourView)
}
