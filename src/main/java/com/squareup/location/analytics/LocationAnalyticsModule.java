/*
 * Adds the analytics updater to the app scope's set of Scoped objects.
 */
package com.squareup.location.analytics;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.ForScope;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

import mortar.Scoped;

/** Runs the {@link LocationAnalyticsUpdater} for the whole app. */
@Module
public abstract class LocationAnalyticsModule {
  /**
   * The AppScope qualifier picks which scope's set it joins, so it is entered and exited with that
   * scope.
   */
  @ForScope(AppScope.class)
  @Binds
  @IntoSet
  abstract Scoped bindLocationAnalyticsUpdater(LocationAnalyticsUpdater locationAnalyticsUpdater);
}
