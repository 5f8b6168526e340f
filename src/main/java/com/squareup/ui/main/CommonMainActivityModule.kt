/*
 * Dagger module that wires the main activity's container, Flow, browser launcher, NFC processor
 * and per-activity collections. Abstract @Binds methods map interfaces to their implementations,
 * while the companion supplies values that need code, such as reading impersonation from account
 * settings. The activity-scoped sets of bundlers, scoped services and delegates are declared here
 * so they exist even when empty, and the Transaction bundler is one contribution to the bundler
 * set. Flow is reached through the bound PosContainer, so it can only be provided once that
 * container has loaded its Flow.
 */
package com.squareup.ui.main

import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.configure.item.WorkingItem
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.GlassConfirmController
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.gson.SimpleGson
import com.squareup.payment.Transaction
import com.squareup.payment.ledger.TransactionLedgerModule
import com.squareup.rootview.RootViewBinder
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.ActivityDelegate
import com.squareup.ui.NfcProcessor
import com.squareup.ui.NfcProcessorInterface
import com.squareup.ui.RealDisplaysWarningScreen
import com.squareup.util.BrowserLauncher
import com.squareup.util.PosBrowserLauncher
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import flow.Flow
import mortar.Scoped
import mortar.bundler.Bundler

@Module(includes = [TransactionLedgerModule.LoggedInUi::class])
abstract class CommonMainActivityModule {
  @Binds
  abstract fun bindPosContainer(workflowPosContainer: WorkflowPosContainer): PosContainer

  @Binds @ForScope(ActivityScope::class) abstract fun provideMainActivityScopeRegistrar(
    mainActivityScopeRegistrar: MainActivityScopeRegistrar
  ): Scoped

  @Binds abstract fun bindRootViewBinder(mainActivityRootViewBinder: MainActivityRootViewBinder): RootViewBinder

  /**
   * Declaring the set lets it be injected empty when no module adds an element, instead of
   * breaking the graph.
   */
  @Multibinds
  @ForScope(ActivityScope::class)
  abstract fun provideMainActivityBundlersAsSet(): Set<Bundler>

  @Multibinds
  @ForScope(ActivityScope::class)
  abstract fun provideMainActivityScopeServicesAsSet(): Set<Scoped>

  @Multibinds
  @ForScope(ActivityScope::class)
  abstract fun provideMainActivityDelegatesAsSet(): Set<ActivityDelegate>

  @Binds
  abstract fun bindPaymentCompletionMonitor(
    realPaymentCompletionMonitor: RealPaymentCompletionMonitor
  ): PaymentCompletionMonitor

  /**
   * Scoped so that every injection within one activity scope shares a single launcher.
   */
  @Binds
  @SingleIn(ActivityScope::class)
  abstract fun providePosBrowserLauncher(browserLauncher: PosBrowserLauncher): BrowserLauncher

  @Binds
  abstract fun provideNfcProcessorDisplaysWarningScreen(realDisplaysWarningScreen: RealDisplaysWarningScreen):
      NfcProcessor.DisplaysWarningScreen

  @Binds
  abstract fun provideNfcProcessor(nfcProcessor: NfcProcessor): NfcProcessorInterface

  /**
   * The qualifier keeps this launcher apart from other ContentLauncher<Void> bindings, and
   * suppressing wildcards makes the bound type match injection sites exactly on the JVM.
   */
  @Binds
  @R12BlockingUpdateScreen
  abstract fun provideR12BlockingUpdateConditionalContentLauncher(r12BlockingUpdateScreenLauncher: R12BlockingUpdateScreenLauncher):
      @JvmSuppressWildcards ContentLauncher<Void>

  companion object
  {
    @ImpersonatingBanner.Impersonating
    @Provides
    fun provideImpersonating(accountStatusSettings: AccountStatusSettings): Boolean {
      return accountStatusSettings.merchantLocationSettings.isImpersonating
    }

    @Provides
    fun provideGlassConfirmController(): GlassConfirmController = GlassConfirmController.instance()

    @Provides
    fun provideBackgroundsProvider(): ContainerBackgroundsProvider = PosBackgroundsProvider

    @Provides
    fun provideFlow(posContainer: PosContainer): Flow {
      // The cast assumes the bound PosContainer also implements FlowProvider; if it does not, a
      // ClassCastException is thrown here.
      val provider = posContainer as FlowProvider
      // Flow is null until the container has loaded it, so an eager injection at that point fails
      // with IllegalStateException, while Lazy<Flow> defers this call until first use.
      return checkNotNull(provider.flow) {
        "Cannot inject flow before ${provider.javaClass.name} loads, try injecting Lazy<Flow>."
      }
    }

    @Provides
    fun provideWorkingItemBundleKey(
      @SimpleGson gson: Gson
    ): BundleKey<WorkingItem> {
      return BundleKey.json(gson, WorkingItem::class.java.name, WorkingItem::class.java)
    }

    // The transaction's order is made, and kept with the activity's state, by its bundler.
    @Provides
    @IntoSet
    @ForScope(ActivityScope::class)
    fun provideTransactionBundler(transaction: Transaction): Bundler = transaction.getBundler()

    @Provides
    @SingleIn(ActivityScope::class)
    fun provideActivityVisibilityPresenter() = ActivityVisibilityPresenter()
  }
}
