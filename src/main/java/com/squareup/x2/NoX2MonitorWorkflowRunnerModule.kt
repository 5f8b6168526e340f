package com.squareup.x2

import dagger.Module
import dagger.Provides

/** Binds the [X2MonitorWorkflowRunner] of a device that is not a Square device. */
@Module
object NoX2MonitorWorkflowRunnerModule {
  @Provides
  @JvmStatic
  fun provideX2MonitorWorkflowRunner(): X2MonitorWorkflowRunner = X2MonitorWorkflowRunner.NoOp
}
