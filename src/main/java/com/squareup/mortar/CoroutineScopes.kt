package com.squareup.mortar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import mortar.MortarScope
import java.util.WeakHashMap

private val coroutineScopes = WeakHashMap<MortarScope, CoroutineScope>()

/**
 * The coroutine scope of this mortar scope: on the main thread, one per mortar scope, cancelled
 * when the mortar scope exits. A destroyed scope gives a cancelled coroutine scope.
 */
fun MortarScope.asCoroutineScope(): CoroutineScope = synchronized(coroutineScopes) {
  coroutineScopes[this]?.let { return it }
  val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  if (isDestroyed) {
    coroutineScope.cancel("Scope $path was destroyed")
    return coroutineScope
  }
  coroutineScopes[this] = coroutineScope
  register(onExit {
    synchronized(coroutineScopes) { coroutineScopes.remove(this) }
    coroutineScope.cancel("Scope $path exited")
  })
  coroutineScope
}
