package com.squareup.communications.service.sync

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.pushmessages.PushMessage
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.thread.Computation
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.mapNotNull
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.Duration

/**
 * Push message consumer that notifies the caller when messages are updated by the
 * [PushMessage.MessagesSync] flow.
 */
@SingleIn(LoggedInScope::class)
class MessagesSyncNotifier @Inject constructor(
  pushMessageDelegate: PushMessageDelegate,
  connectivityMonitor: ConnectivityMonitor,
  @Computation private val scheduler: Scheduler
) {
  /**
   * Every state other than CONNECTED counts as offline.
   */
  private val internetConnectivity: Observable<Boolean> = connectivityMonitor.internetState()
      .map { it == InternetState.CONNECTED }

  private val pushEvents: Observable<Unit> = pushMessageDelegate.observe(
      PushMessage.MessagesSync::class.java
  ).map { Unit }

  /**
   * Emits Unit at once on subscribe, even offline. After that, push and poll events pass only
   * while connected. When connectivity returns, combineLatest re-emits the last sync event, so
   * reconnecting triggers a sync.
   */
  fun events(pollFrequency: Duration): Observable<Unit> {
    // Only emit while the internet is connected.
    return Observables
        .combineLatest(combinedEvents(pollFrequency), internetConnectivity)
        .mapNotNull { (syncEvent, isConnected) -> if (isConnected) syncEvent else null }
        .startWith(Unit)
  }

  private fun pollEvents(pollFrequency: Duration): Observable<Unit> {
    // Sub-second precision is dropped: 1500 ms polls every 1 s. The first tick comes one full
    // period after subscribe.
    return Observable.interval(pollFrequency.seconds, TimeUnit.SECONDS, scheduler).map { Unit }
  }

  /**
   * publish shares one push subscription between both branches. Each push is emitted directly and
   * also restarts the poll timer, so the next poll follows a full period later.
   */
  private fun combinedEvents(pollFrequency: Duration): Observable<Unit> {
    return pushEvents // Listen for messagesSync push events.
        .publish { push ->
          // Each push event restarts the polling interval.
          val adaptivePoll = push
              .startWith(Unit) // Emit first event to start.
              .switchMap { pollEvents(pollFrequency) } // Map to polling events.
          push.mergeWith(adaptivePoll) // Merge polling events and push events into single stream.
        }
  }
}
