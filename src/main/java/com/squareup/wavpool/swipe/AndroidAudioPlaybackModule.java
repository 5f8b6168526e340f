/*
 * Supplies the audio playback objects to the dependency graph, mostly by passing injected values
 * straight to constructors. Several dependencies are taken as Provider, so their values are read
 * when the built object asks for them rather than once at provision time. The audio player gets a
 * three-argument callback that logs audio track creation failures. A boolean binding decides
 * whether audio may be played.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioManager;
import android.view.accessibility.AccessibilityManager;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.R6CardReaderAwakener;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.thread.executor.MainThread;

import dagger.Provides;

import javax.inject.Provider;

@dagger.Module
public abstract class AndroidAudioPlaybackModule {
  @Provides static AudioStartAndStopper provideAudioStartAndStopper(BadBus bus,
      @CardReaderPauseAndResumer.Running final Provider<Boolean> readerIsRunning, AudioManager manager,
      CardReaderInfo cardReaderInfo, Provider<HeadsetConnectionState> headset,
      Provider<Recorder> recorderProvider, LibraryLoader libraryLoader,
      Provider<LcrBackend> backend, R6CardReaderAwakener awakener, float audioVolume,
      CardReaderListeners cardReaderListeners) {
    // The constructor takes these arguments in a different order than this method's parameters.
    // readerIsRunning, headset, recorderProvider and backend stay unresolved providers.
    return new AudioStartAndStopper(readerIsRunning, bus, manager, cardReaderInfo, libraryLoader,
        recorderProvider, headset, backend, awakener, audioVolume, cardReaderListeners);
  }

  @Provides static AudioTrackFinisher provideAudioTrackFinisher(MainThread mainThread,
      Provider<Integer> sampleRate
  ) {
    return new AudioTrackFinisher(mainThread, sampleRate);
  }

  /**
   * The callback's three arguments go unchanged into audiotrackNotCreatedEvent. The reader event
   * logger is fetched inside the posted task, so it is looked up when that task runs on the main
   * thread.
   */
  @Provides static AudioPlayer provideAudioPlayer(Integer outputSampleRate,
      Provider<Boolean> audioRunning, AudioTrackFinisher audioTrackFinisher,
      CardReaderListeners cardReaderListener, MainThread mainThread) {
    // Failures to create the audio track are logged on the main thread.
    return new AndroidAudioPlayer(outputSampleRate, audioTrackFinisher, audioRunning,
        (firstArg, secondArg, thirdArg) -> mainThread.execute(() -> cardReaderListener.getReaderEventLogger()
            .logAudioEvent(AudioEventKt.audiotrackNotCreatedEvent(firstArg, secondArg, thirdArg))));
  }

  @Provides static boolean provideCanPlayAudio(Provider<HeadsetConnectionState> headset,
      CardReaderInfo cardReaderinfo, @CardReaderPauseAndResumer.Running Provider<Boolean> isRunning,
      AccessibilityManager accessibilityManager) {
    // Evaluation stops at the first false term, so if no reader is connected to the headset,
    // isRunning, the firmware flag and the accessibility check are never read. Example: reader
    // connected, not running, firmware update in progress and touch exploration off gives true.
    // The same state with touch exploration on gives false.
    return headset.get().isReaderConnected()
        && (isRunning.get() || cardReaderinfo.isFirmwareUpdateInProgress())
        && (!accessibilityManager.isTouchExplorationEnabled());
  }

  @Provides static AudioGraphInitializer provideAudioGraphInitiailizer(CardReaderPauseAndResumer
      cardReaderPauseAndResumer, AudioStartAndStopper audioStartAndStopper) {
    return new AudioGraphInitializer(cardReaderPauseAndResumer, audioStartAndStopper);
  }
}
