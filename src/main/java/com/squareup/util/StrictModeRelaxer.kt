package com.squareup.util

/**
 * Scoped accessor to [StrictMode] exceptions. Provides a scope of code that is allowed to perform
 * disk reads and writes.
 */
interface StrictModeRelaxer {
  /**
   * Run [func], allowing disk reads within to be ignored by [StrictMode].
   */
  fun <T> permitDiskReads(func: () -> T): T

  /**
   * Run [func], allowing disk writes within it to be ignored by [StrictMode].
   */
  fun <T> permitDiskWrites(func: () -> T): T
}
