package com.squareup.gatekeeper

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.multibindings.Multibinds

/**
 * Without this declaration, injecting the set would fail to compile when nothing contributes a
 * gatekeeper.
 */
@Module
@ContributesTo(AppScope::class)
internal abstract class AppGatekeepersModule {

  /**
   * Provides an empty bound set for [Gatekeeper]s to facilitate injecting them as [Set]s.
   *
   * See [dagger.multibindings.IntoSet].
   */
  @Multibinds
  abstract fun provideGatekeepersAsSet(): Set<Gatekeeper>
}
