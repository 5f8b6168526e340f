/*
 * Builds CorruptQueueHelper instances from a provider of CorruptQueueRecorder.
 */
package com.squareup.queue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorruptQueueHelper_Factory implements Factory<CorruptQueueHelper> {
  private final Provider<CorruptQueueRecorder> corruptQueueRecorderProvider;

  public CorruptQueueHelper_Factory(Provider<CorruptQueueRecorder> corruptQueueRecorderProvider) {
    this.corruptQueueRecorderProvider = corruptQueueRecorderProvider;
  }

  /**
   * Each call builds a new helper. Whether helpers share a recorder depends only on the recorder
   * provider.
   */
  @Override
  public CorruptQueueHelper get() {
    return newInstance(corruptQueueRecorderProvider.get());
  }

  public static CorruptQueueHelper_Factory create(
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider) {
    return new CorruptQueueHelper_Factory(corruptQueueRecorderProvider);
  }

  public static CorruptQueueHelper newInstance(CorruptQueueRecorder corruptQueueRecorder) {
    return new CorruptQueueHelper(corruptQueueRecorder);
  }
}
