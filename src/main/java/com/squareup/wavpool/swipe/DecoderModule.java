/*
 * Dagger wiring for swipe signal decoding. O1, Gen2 and two R4 link decoders feed one
 * ClassifyingDecoder, which is then bound as the graph's SignalDecoder. The fast and slow R4
 * decoders are the same SqLinkSignalDecoder class built from an injected R4Decoder. They differ
 * only in their @Named qualifier and LinkType.
 */
package com.squareup.wavpool.swipe;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.squarewave.AudioFilter;
import com.squareup.squarewave.ClassifyingDecoder;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.gen2.Gen2SignalDecoder;
import com.squareup.squarewave.m1.R4Decoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;
import com.squareup.squarewave.o1.O1SignalDecoder;

import dagger.Binds;
import dagger.Provides;
import javax.inject.Named;

/** Provides instances necessary to build the various supported Decoders. */
@dagger.Module
public abstract class DecoderModule {
  /** Classifies signals and creates the appropriate decoder */
  @Provides
  static ClassifyingDecoder provideClassifyingDecoder(O1SignalDecoder o1,
      @Named("fastR4") SignalDecoder fastR4SignalDecoder,
      @Named("slowR4") SignalDecoder slowR4SignalDecoder,
      Gen2SignalDecoder gen2SignalDecoder) {
    // Arguments are positional, and the two R4 decoders share the SignalDecoder type, so swapping
    // fast and slow would still compile.
    return new ClassifyingDecoder(o1, fastR4SignalDecoder, slowR4SignalDecoder, gen2SignalDecoder);
  }

  /** The classifying decoder is the SignalDecoder that the rest of the graph receives. */
  @Binds abstract SignalDecoder bindSignalDecoder(ClassifyingDecoder decoder);

  @Provides public static Gen2SignalDecoder provideGen2SignalDecoder() {
    return new Gen2SignalDecoder();
  }

  @Provides public static O1SignalDecoder provideO1SignalDecoder() {
    return new O1SignalDecoder();
  }

  @Provides @Named("fastR4")
  public static SqLinkSignalDecoder provideFastSqLinkSignalDecoder(R4Decoder r4Decoder) {
    return new SqLinkSignalDecoder(r4Decoder, SignalFound.LinkType.R4_FAST);
  }

  /**
   * Re-exposes the named SqLinkSignalDecoder as a SignalDecoder under the same qualifier, which is
   * the type the classifying provider asks for.
   */
  @Provides @Named("fastR4") public static SignalDecoder provideR4FastSignalDecoder(
      @Named("fastR4") SqLinkSignalDecoder sqLinkSignalDecoder) {
    return sqLinkSignalDecoder;
  }

  @Provides @Named("slowR4") public static SignalDecoder provideR4SlowSignalDecoder(
      @Named("slowR4") SqLinkSignalDecoder sqLinkSignalDecoder) {
    return sqLinkSignalDecoder;
  }

  @Provides @Named("slowR4")
  public static SqLinkSignalDecoder provideSlowSqLinkSignalDecoder(R4Decoder r4Decoder) {
    return new SqLinkSignalDecoder(r4Decoder, SignalFound.LinkType.R4_SLOW);
  }

  /**
   * SquarewaveDecoder is bound as the AudioFilter only in graphs that include this submodule.
   */
  @dagger.Module public static abstract class Prod {
    @Binds abstract AudioFilter provideAudioFilter(SquarewaveDecoder decoder);
  }
}
