package com.squareup.android.util

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.util.StrictModeRelaxer
import javax.inject.Inject

@ContributesBinding(AppScope::class)
/** Just a call-through passthrough to avoid any strict mode crap in release builds. */
class ReleaseStrictModeRelaxer @Inject constructor() : StrictModeRelaxer {
  /**
   * Calls func directly with no StrictMode change, returning its result and letting its exceptions
   * through.
   */
  override fun <T> permitDiskWrites(func: () -> T): T = func()

  override fun <T> permitDiskReads(func: () -> T): T = func()
}
