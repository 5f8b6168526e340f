/*
 * Abstracts running a block while holding a lock object and returning its result.
 */
package com.squareup.calculator.kmp.util

interface Synchronizer {
  fun <R> sync(lock: Any, block: () -> R): R
}
