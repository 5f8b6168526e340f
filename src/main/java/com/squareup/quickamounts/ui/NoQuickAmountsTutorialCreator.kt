/*
 * Provides a tutorial creator for platforms without Quick Amounts. It reports that no tutorial is
 * triggered, and any call to activate or deactivate throws IllegalStateException.
 */
package com.squareup.quickamounts.ui

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.tutorialv2.TutorialSeed
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class NoQuickAmountsTutorialCreator @Inject constructor () : QuickAmountsTutorialCreator() {

  override fun triggeredTutorial(): Observable<TutorialSeed> {
    // Emits a single NONE seed and then completes.
    return Observable.just<TutorialSeed>(TutorialSeed.NONE)
  }

  override fun activate(startMode: StartMode) {
    throw IllegalStateException("Quick Amounts is not available on this platform.")
  }

  override fun deactivate() {
    throw IllegalStateException("Quick Amounts is not available on this platform.")
  }
}
