package com.squareup.banklinking

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.settings.server.Features
import com.squareup.ui.main.PosContainer
import com.squareup.util.BrowserLauncher
import com.squareup.util.Res
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet
import flow.Flow
import mortar.Scoped

/**
 * The bank linking starter, registered with the main activity's scope so it can start linking.
 * The onboarding activity's graph includes this module too, so the starter is built here, one per
 * component, rather than through RealBankLinkingStarter's own activity scope.
 */
@Module
abstract class BankLinkingStarterModule {
  @ForScope(ActivityScope::class)
  @Binds
  @IntoSet
  abstract fun bindBankLinkingStarterAsScoped(starter: BankLinkingStarter): Scoped

  companion object {
    @Provides
    @Reusable
    fun provideBankLinkingStarter(
      bankAccountSettings: BankAccountSettings,
      res: Res,
      browserLauncher: BrowserLauncher,
      features: Features,
      flow: Lazy<Flow>
    ): BankLinkingStarter =
      RealBankLinkingStarter(bankAccountSettings, res, browserLauncher, features, flow)

    /**
     * Linking started from the starter's own scope has nobody waiting for its result. Only that
     * runner takes the no-op handler: the scopes below that link a bank account (deposit settings)
     * bind their own handler, which a handler bound for the whole activity would clash with.
     */
    @Provides
    @ForScope(ActivityScope::class)
    fun provideStarterLinkBankAccountWorkflowRunner(
      viewFactory: LinkBankAccountViewBuilder,
      workflow: LinkBankAccountWorkflow,
      container: PosContainer
    ): LinkBankAccountWorkflowRunner = LinkBankAccountWorkflowRunner(
      viewFactory, workflow, container, RealBankLinkingStarter.NoopLinkBankAccountWorkflowResultHandler
    )
  }
}
