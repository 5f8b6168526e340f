package com.squareup.statusbar.event

import dagger.Module
import dagger.Provides

/** For devices with no status bar of the app's own: the events go nowhere. */
@Module
object NoStatusBarAppModule {
  @Provides
  fun provideStatusBarEventManager(): StatusBarEventManager = NoStatusBarEventManager
}
