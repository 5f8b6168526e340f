package com.squareup.tutorialv2

import io.reactivex.Observable
import mortar.MortarScope
import mortar.Scoped

/**
 * Instantiates a Tutorial after examining various conditions. There can be multiple creators.
 */
abstract class TutorialCreator : Scoped {
  /**
   * Emits a seed whenever this creator's conditions call for a tutorial; the scope hooks do
   * nothing by default.
   */
  abstract fun triggeredTutorial(): Observable<TutorialSeed>
  override fun onEnterScope(scope: MortarScope) {}
  override fun onExitScope() {}
}
