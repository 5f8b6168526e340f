/*
 * Supplies the stream of triggered fee tutorial seeds, one instance per activity scope, backed by
 * a relay that replays its latest seed to each new subscriber.
 */
package com.squareup.feetutorial

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.tutorialv2.TutorialSeed

import io.reactivex.Observable

import javax.inject.Inject

@SingleIn(ActivityScope::class)
class RealFeeTutorialCreator @Inject constructor() : FeeTutorialCreator() {
  private val seeds: BehaviorRelay<TutorialSeed> = BehaviorRelay.create()

  override fun triggeredTutorial(): Observable<TutorialSeed> = seeds
}
