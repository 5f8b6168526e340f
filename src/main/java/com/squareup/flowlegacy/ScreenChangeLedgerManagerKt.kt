/*
 * Writes one ledger line per flow traversal, naming the screen leaving and the screen arriving.
 */
@file:JvmName("ScreenChangeLedgerManagerKt")

package com.squareup.flowlegacy

import com.squareup.container.ContainerTreeKey
import flow.Traversal

/**
 * Record incoming and outgoing screens in the ledger.
 */
fun ScreenChangeLedgerManager.onDispatch(traversal: Traversal) {
  // Both top keys must be ContainerTreeKey, or the cast throws ClassCastException.
  val destinationName = (traversal.destination.top<Any>() as ContainerTreeKey).nameForLogging
  val originName = (traversal.origin.top<Any>() as ContainerTreeKey).nameForLogging

  // $this puts the manager's own string form in the message.
  logShowScreen("$this: Out with $originName, in with $destinationName")
}
