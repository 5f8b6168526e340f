/*
 * Broadcasts message bar click intents: callers push intents through accept, and subscribers read
 * them from onClick.
 */
package com.squareup.messagebar.v2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealMessageBarOnClickBroadcaster @Inject constructor() : MessageBarOnClickBroadcaster {
  /**
   * A BehaviorRelay replays the latest intent to each new subscriber and emits nothing before the
   * first accept.
   */
  private val relay: BehaviorRelay<MessageBarOnClickIntent> = BehaviorRelay.create()

  override fun onClick(): Observable<MessageBarOnClickIntent> = relay.hide()

  override fun accept(event: MessageBarOnClickIntent) {
    relay.accept(event)
  }
}
