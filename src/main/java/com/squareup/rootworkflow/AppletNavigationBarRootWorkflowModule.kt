/*
 * Adds an activity-scoped Dagger binding that exposes AppletNavigationBarRootWorkflowProvider as
 * the RootWorkflowProvider qualified with WithNavigationBar.
 */
package com.squareup.rootworkflow

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.dagger.ActivityScope
import com.squareup.rootcontainer.dagger.WithNavigationBar
import dagger.Binds
import dagger.Module

@Module @ContributesTo(ActivityScope::class)
abstract class AppletNavigationBarRootWorkflowModule {
  @Binds @WithNavigationBar
  abstract fun bindAppletNavigationBarRootWorkflowProvider(
    feature: AppletNavigationBarRootWorkflowProvider
  ): RootWorkflowProvider<*>
}
