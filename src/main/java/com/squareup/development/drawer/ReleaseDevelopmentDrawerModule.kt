package com.squareup.development.drawer

import dagger.Module
import dagger.multibindings.Multibinds

/** The release build's drawer: no sections, so the activities get an empty set. */
@Module
abstract class ReleaseDevelopmentDrawerModule {
  @Multibinds
  abstract fun devDrawerSections(): Set<DevDrawerSection>
}
