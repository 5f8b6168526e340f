/*
 * Dagger factory that supplies the decoder ExecutorService from AsyncDecoderModule's static
 * method. Each get() calls that method again, and the module builds a new single-thread executor
 * per call. Scoping in the graph, not this factory, decides how many executors exist.
 */
package com.squareup.wavpool.swipe;

import java.util.concurrent.ExecutorService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies {@link AsyncDecoderModule#provideDecoderExecutor()}; the module method takes no arguments, so one instance serves all. */
public final class AsyncDecoderModule_ProvideDecoderExecutorFactory implements Factory<ExecutorService> {
  @Override public ExecutorService get() {
    return provideDecoderExecutor();
  }

  public static AsyncDecoderModule_ProvideDecoderExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module method throws here rather than reaching the graph.
   */
  public static ExecutorService provideDecoderExecutor() {
    return Preconditions.checkNotNullFromProvides(AsyncDecoderModule.provideDecoderExecutor());
  }

  private static final class InstanceHolder {
    private static final AsyncDecoderModule_ProvideDecoderExecutorFactory INSTANCE = new AsyncDecoderModule_ProvideDecoderExecutorFactory();
  }
}
