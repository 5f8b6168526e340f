package com.squareup.cardreader.ble

import android.content.Context
import com.squareup.blecoroutines.Connectable
import com.squareup.cardreader.ble.lock.BleLock
import com.squareup.thread.executor.MainThread
import kotlinx.coroutines.CoroutineDispatcher

/** Builds the connection state machine of one Bluetooth LE reader. */
object Factory {
  /**
   * The machine's events are delivered on [mainDispatcher]; the link's calls run on
   * [bleDispatcher], one reader at a time through [bleLock] while the link is being set up.
   */
  @JvmStatic
  fun create(
    context: Context,
    address: String,
    autoConnect: Boolean,
    mainThread: MainThread,
    mainDispatcher: CoroutineDispatcher,
    bleDispatcher: CoroutineDispatcher,
    connectable: Connectable,
    bleLock: BleLock
  ): StateMachineV2 = RealStateMachineV2(
      address, autoConnect, mainThread, mainDispatcher, bleDispatcher, connectable, bleLock
  )
}
