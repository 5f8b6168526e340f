package com.squareup.wavpool.swipe;

import dagger.Module;
import dagger.Provides;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Decoding runs off the recording thread, one signal at a time. */
@Module
public abstract class AsyncDecoderModule {
  @Provides static ExecutorService provideDecoderExecutor() {
    return Executors.newSingleThreadExecutor(runnable -> {
      Thread thread = new Thread(runnable, "Sq-squarewave-decoder");
      thread.setDaemon(true);
      return thread;
    });
  }
}
