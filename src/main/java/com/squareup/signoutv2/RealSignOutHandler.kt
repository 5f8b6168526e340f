/*
 * Single SignOutHandler per activity scope that broadcasts each sign-out attempt as a Unit event
 * on a PublishRelay. Subscribers see only the attempts made after they subscribe.
 */
package com.squareup.signoutv2

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealSignOutHandler
@Inject constructor() : SignOutHandler {

  private val signOutRelay = PublishRelay.create<Unit>()
  override val signOutAttempt: PublishRelay<Unit> = signOutRelay

  override fun attemptSignOut() {
    signOutRelay.accept(Unit)
  }
}
