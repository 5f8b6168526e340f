/*
 * Wires the legacy audio card-reader backend. The nested Real module wraps native interfaces in
 * bridges and binds R4Decoder, while the outer module builds AudioBackendLegacy and exposes it as
 * LcrBackend and SampleProcessor, together with its session and a reader-type lookup.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.squarewave.EventDataListener;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.squarewave.m1.R4Decoder;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@Module
public abstract class LegacyLcrAudioModule {
  /**
   * The outer module consumes AudioBackendBridge and CardReaderBridge but does not provide them;
   * this nested module supplies versions backed by the native interfaces.
   */
  @Module
  public abstract static class Real {
    @Provides static AudioBackendBridge provideAudioBackendInterface(
        AudioBackendNativeInterface audioBackendNative) {
      return new AudioBackendBridge.AudioBackendNativeBridge(audioBackendNative);
    }

    @Provides static CardReaderBridge provideCardReaderInterface(
        CardreaderNativeInterface cardreaderNative) {
      return new CardReaderBridge.CardReaderNativeBridge(cardreaderNative);
    }

    /**
     * Requests for R4Decoder are served by AudioBackendLegacy, the same type that also backs
     * LcrBackend and SampleProcessor.
     */
    @Binds abstract R4Decoder provideR4Decoder(AudioBackendLegacy audioBackend);
  }

  /**
   * Sample rate and session arrive as Providers, so their values are not fixed when this method
   * runs. The other six arguments are already resolved.
   */
  @SuppressWarnings("unused") @Provides
  static AudioBackendLegacy provideAudioBackend(
      Provider<Integer> sampleRate,
      Integer outputAudioRate,
      AudioPlayer audioPlayer,
      ExecutorService lcrExecutor,
      Provider<CardReaderPointer> session,
      EventDataListener eventDataListener,
      AudioBackendBridge audioBackendBridge,
      CardReaderBridge cardReaderBridge) {
    return new AudioBackendLegacy(
        sampleRate, outputAudioRate, audioPlayer, lcrExecutor, session, eventDataListener,
        audioBackendBridge, cardReaderBridge);
  }

  @SuppressWarnings("unused") @Provides
  static AudioBackendLegacy.Session provideAudioBackendSession(AudioBackendLegacy audioBackend) {
    return audioBackend.getSession();
  }

  @Binds
  abstract LcrBackend provideLcrBackend(AudioBackendLegacy audioBackend);

  /**
   * The method reference binds cardReaderInfo now but calls getReaderType each time it is used, so
   * a later change in reader type is seen. A null CardReaderInfo throws here at creation.
   */
  @Provides static ReaderTypeProvider provideReaderTypeProvider(CardReaderInfo cardReaderInfo) {
    return cardReaderInfo::getReaderType;
  }

  @Binds abstract SampleProcessor provideSampleProcessor(AudioBackendLegacy audioBackend);
}
