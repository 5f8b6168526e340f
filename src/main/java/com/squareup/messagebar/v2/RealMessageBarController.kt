package com.squareup.messagebar.v2

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Facilitates control of the message bar.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealMessageBarController @Inject constructor() : MessageBarController {

  /**
   * Holds the requested visibility of the message bar; starts out visible.
   */
  val visibilityRelay = BehaviorSubject.createDefault(true)

  /**
   * BehaviorSubject replays the latest request to new subscribers; repeated hide or show calls
   * emit duplicate values.
   */
  override fun hide() = visibilityRelay.onNext(false)

  override fun show() = visibilityRelay.onNext(true)
}
