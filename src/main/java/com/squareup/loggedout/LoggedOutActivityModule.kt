/*
 * Supplies the logged-out scope's bindings and is contributed to LoggedOutScope through Anvil,
 * together with the ledger module's LoggedOutUi part. It binds WorkflowLoggedOutContainer as the
 * LoggedOutContainer and draws the Flow from that container. It also uses PosBackgroundsProvider
 * and PosBrowserLauncher and declares the delegate set.
 */
package com.squareup.loggedout

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.ledger.TransactionLedgerModule
import com.squareup.ui.ActivityDelegate
import com.squareup.ui.loggedout.LoggedOutContainer
import com.squareup.ui.main.PosBackgroundsProvider
import com.squareup.util.BrowserLauncher
import com.squareup.util.PosBrowserLauncher
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.Multibinds
import flow.Flow

@ContributesTo(LoggedOutScope::class)
@Module(includes = [
  TransactionLedgerModule.LoggedOutUi::class,
])
abstract class LoggedOutActivityModule {
  @Binds abstract fun bindLoggedOutContainer(container: WorkflowLoggedOutContainer): LoggedOutContainer

  /**
   * provideFlow throws IllegalStateException from checkNotNull while the container's flow is still
   * null; a Lazy<Flow> defers that lookup until its first get.
   */
  companion object {
    /** The [Flow] of the [LoggedOutContainer]; it must already be loaded. */
    @Provides fun provideFlow(container: LoggedOutContainer): Flow =
        checkNotNull(container.flow) {
          "Cannot inject flow before ${container.javaClass.name} loads, try injecting Lazy<Flow>."
        }
    @Provides fun provideContainerBackgroundsProvider(): ContainerBackgroundsProvider =
        PosBackgroundsProvider
  }

  /**
   * Scoped so one PosBrowserLauncher is shared by every BrowserLauncher injection within a
   * LoggedOutScope.
   */
  @SingleIn(LoggedOutScope::class)
  @Binds
  abstract fun provideBrowserLauncher(launcher: PosBrowserLauncher): BrowserLauncher

  /** Declares the possibly empty set of activity delegates in logged out. */
  @Multibinds @ForScope(LoggedOutScope::class)
  abstract fun provideMainActivityDelegatesAsSet(): Set<ActivityDelegate>

}
