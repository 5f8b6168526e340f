/*
 * Lets a parent component supply the rates tour screen's subcomponent.
 */
package com.squareup.feetutorial

interface FeeTutorialParentComponent {
  fun ratesTourScreenComponent(): RatesTourScreenComponent
}
