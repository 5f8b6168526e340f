/*
 * Exposes the injected PosContainer's view-availability stream through the TutorialContainer
 * interface, forwarding hasViewNow() unchanged and bound in the activity scope.
 */
package com.squareup.tutorialv2

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.main.PosContainer
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Adapts [PosContainer] to work with Tutorial.
 */
@ContributesBinding(ActivityScope::class)
class RealTutorialContainer @Inject constructor(
  private val posContainer: PosContainer
) : TutorialContainer {

  override fun hasViewNow(): Observable<Boolean> = posContainer.hasViewNow()
}
