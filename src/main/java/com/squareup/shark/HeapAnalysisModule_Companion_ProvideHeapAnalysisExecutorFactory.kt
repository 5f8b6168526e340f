/*
 * Supplies the heap analysis Executor through a single stateless object, so create returns that
 * same object rather than building a new factory.
 */
package com.squareup.shark

import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.concurrent.Executor

object HeapAnalysisModule_Companion_ProvideHeapAnalysisExecutorFactory : Factory<Executor> {
  /**
   * Calls the module again on each get, so it hands back whatever executor the module returns each
   * time.
   */
  public override fun `get`(): Executor = provideHeapAnalysisExecutor()

  @JvmStatic
  public fun create(): HeapAnalysisModule_Companion_ProvideHeapAnalysisExecutorFactory = this

  /**
   * Fails with a NullPointerException if the module returns null.
   */
  @JvmStatic
  public fun provideHeapAnalysisExecutor(): Executor =
      Preconditions.checkNotNull(
      HeapAnalysisModule.Companion.provideHeapAnalysisExecutor(),
      "Cannot return null from a non-@Nullable @Provides method")
}
