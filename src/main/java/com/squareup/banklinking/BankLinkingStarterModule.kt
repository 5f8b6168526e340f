package com.squareup.banklinking

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

/** The bank linking starter, registered with the main activity's scope so it can start linking. */
@Module
abstract class BankLinkingStarterModule {
  @Binds abstract fun bindBankLinkingStarter(starter: RealBankLinkingStarter): BankLinkingStarter

  @ForScope(ActivityScope::class)
  @Binds
  @IntoSet
  abstract fun bindBankLinkingStarterAsScoped(starter: BankLinkingStarter): Scoped
}
