/*
 * Dagger module contributed to the activity scope that supplies three root-container dependencies,
 * each built by calling create() on its injected factory. None of the methods is scoped, so every
 * injection calls the factory again.
 */
package com.squareup.rootcontainer

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.appletsdrawer.AppletsDrawerRunner
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.dagger.ActivityScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(ActivityScope::class)
object RootContainerModule {
  @Provides fun provideAppletsDrawerRunner(factory: AppletsDrawerRunnerFactory): AppletsDrawerRunner {
    return factory.create()
  }

  @Provides fun provideActionBarNavigationHelper(factory: ActionBarNavigationHelperFactory): ActionBarNavigationHelper {
    return factory.create()
  }

  @Provides fun provideRootWorkflowProvider(factory: RootWorkflowProviderFactory): RootWorkflowProvider<*> {
    return factory.create()
  }
}
