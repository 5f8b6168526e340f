/*
 * Supplies PendingCapturesQueueConformer instances for dependency injection. It stores four
 * providers, and get() pulls one value from each and passes them to newInstance. newInstance calls
 * the conformer's package-visible constructor, which unpacks the redundant queue into its Tape and
 * SQLite halves.
 */
package com.squareup.queue.redundant;

import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingCapturesQueueConformer_Factory implements Factory<PendingCapturesQueueConformer> {
  /**
   * Expected to yield the pending-captures redundant queue; the qualifier is chosen by the
   * component that builds this factory.
   */
  private final Provider<RedundantRetrofitQueue> redundantQueueProvider;

  private final Provider<QueueConformer.TapeQueueListener<RetrofitTask>> tapeQueueListenerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CorruptQueueRecorder> corruptQueueRecorderProvider;

  public PendingCapturesQueueConformer_Factory(
      Provider<RedundantRetrofitQueue> redundantQueueProvider,
      Provider<QueueConformer.TapeQueueListener<RetrofitTask>> tapeQueueListenerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider) {
    this.redundantQueueProvider = redundantQueueProvider;
    this.tapeQueueListenerProvider = tapeQueueListenerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.corruptQueueRecorderProvider = corruptQueueRecorderProvider;
  }

  @Override
  public PendingCapturesQueueConformer get() {
    // Every get() asks each provider for a value and constructs a new conformer. This factory
    // keeps no instance itself, so the single conformer per logged-in scope depends on the
    // component applying the class's SingleIn scope.
    return newInstance(redundantQueueProvider.get(), tapeQueueListenerProvider.get(), mainThreadProvider.get(), corruptQueueRecorderProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get() is called.
   */
  public static PendingCapturesQueueConformer_Factory create(
      Provider<RedundantRetrofitQueue> redundantQueueProvider,
      Provider<QueueConformer.TapeQueueListener<RetrofitTask>> tapeQueueListenerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider) {
    return new PendingCapturesQueueConformer_Factory(redundantQueueProvider, tapeQueueListenerProvider, mainThreadProvider, corruptQueueRecorderProvider);
  }

  /**
   * Builds a conformer straight from ready values, without providers. The arguments are passed to
   * the constructor in the same order as get() uses: redundant queue, Tape listener, main thread,
   * recorder.
   */
  public static PendingCapturesQueueConformer newInstance(RedundantRetrofitQueue redundantQueue,
      QueueConformer.TapeQueueListener<RetrofitTask> tapeQueueListener, MainThread mainThread,
      CorruptQueueRecorder corruptQueueRecorder) {
    return new PendingCapturesQueueConformer(redundantQueue, tapeQueueListener, mainThread, corruptQueueRecorder);
  }
}
