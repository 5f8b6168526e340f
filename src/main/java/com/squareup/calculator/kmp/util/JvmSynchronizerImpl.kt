package com.squareup.calculator.kmp.util

/**
 * The [Synchronizer] of the JVM: runs the block holding the lock object's monitor.
 */
class JvmSynchronizerImpl : Synchronizer {
  override fun <R> sync(lock: Any, block: () -> R): R = synchronized(lock) { block() }
}
