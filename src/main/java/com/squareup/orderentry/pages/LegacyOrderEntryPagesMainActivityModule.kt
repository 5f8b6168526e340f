/*
 * Adds the LegacyOrderEntryPagesRootScoped binding to the set of Mortar Scoped objects qualified
 * for the activity scope, within the activity-scoped Dagger graph.
 */
package com.squareup.orderentry.pages

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@ContributesTo(ActivityScope::class)
@Module
abstract class LegacyOrderEntryPagesMainActivityModule {
  @Binds
  @ForScope(ActivityScope::class)
  @IntoSet
  abstract fun bindOrderEntryPagesRootScoped(
    orderEntryPagesRootScoped: LegacyOrderEntryPagesRootScoped
  ): Scoped
}
