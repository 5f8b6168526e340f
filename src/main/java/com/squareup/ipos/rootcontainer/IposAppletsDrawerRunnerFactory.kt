/*
 * Binds, through Anvil in activity scope, an applets drawer runner factory that always yields the
 * runner qualified as Noop.
 */
package com.squareup.ipos.rootcontainer

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.appletsdrawer.AppletsDrawerRunner
import com.squareup.dagger.ActivityScope
import com.squareup.rootcontainer.AppletsDrawerRunnerFactory
import com.squareup.rootcontainer.dagger.Noop
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
internal class IposAppletsDrawerRunnerFactory @Inject constructor(
  @Noop private val noopAppletsDrawerRunner: AppletsDrawerRunner
) : AppletsDrawerRunnerFactory {
  /**
   * Each call returns the same injected Noop runner.
   */
  override fun create(): AppletsDrawerRunner {
    return noopAppletsDrawerRunner
  }
}
