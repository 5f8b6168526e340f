/*
 * Keeps the audio recorder and the device volumes in step with two things: whether an audio card
 * reader is plugged in, and whether the owning scope is running. The pause-and-resume lifecycle
 * calls onStart and onStop. onStart subscribes to bus events, and every headset change, library
 * load or start leads into sync, which starts or stops the recorder and then calls setVolume. The
 * volumes and ringer mode seen while no reader is connected are saved in fields and written back
 * once recording should not be active. While a firmware update is in progress, onStart and onStop
 * both return early and leave the reader as it is.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.squareup.analytics.AudioEventName;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.R6CardReaderAwakener;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.logging.RemoteLog;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import timber.log.Timber;

/** Starts and stops audio recording and adjusts stream volumes for an audio card reader. */
public class AudioStartAndStopper
    implements CardReaderPauseAndResumer.StartsAndStops, LibraryLoader.LibraryLoaderListener
{
  private static final String CATEGORY = "AudioStartAndStopper";

  /**
   * Bus subscriptions made in onStart. They are cleared by stop, by the next onStart, and when
   * onHeadsetChanged finds no reader connected.
   */
  private final CompositeDisposable subs = new CompositeDisposable();
  private final AudioManager audioManager;
  private final BadBus bus;
  private final CardReaderInfo cardReaderInfo;
  private final LibraryLoader libraryLoader;
  /**
   * Read on every sync and setVolume. False means the recorder is stopped and volumes are restored
   * even with a reader plugged in.
   */
  private final Provider<Boolean> isRunning;
  private final Provider<Recorder> recorderProvider;
  private final R6CardReaderAwakener r6CardReaderAwakener;
  private final Provider<HeadsetConnectionState> headset;
  private final Provider<LcrBackend> lcrBackend;
  private final CardReaderListeners cardReaderListeners;
  /**
   * The stream maximum scaled by setVolumeRatio and truncated to int. For example, a maximum of 15
   * with ratio 0.5 gives 7.
   */
  private final int maxVolume;

  /**
   * Audio state captured while no reader is connected. setVolume writes these back whenever the
   * scope is not running or no reader is connected.
   */
  private int initialVolume;
  private int initialRingerMode;
  private int initialUnusedStreamVolume;

  public AudioStartAndStopper(Provider<Boolean> isRunning, BadBus bus, AudioManager audioManager,
      CardReaderInfo cardReaderInfo, LibraryLoader libraryLoader,
      Provider<Recorder> recorderProvider, Provider<HeadsetConnectionState> headset,
      final Provider<LcrBackend> lcrBackend,
      R6CardReaderAwakener r6CardReaderAwakener,
      float setVolumeRatio,
      CardReaderListeners cardReaderListeners
  ) {
    this.audioManager = audioManager;
    this.cardReaderInfo = cardReaderInfo;
    this.bus = bus;
    this.headset = headset;
    this.isRunning = isRunning;
    this.lcrBackend = lcrBackend;
    this.libraryLoader = libraryLoader;
    this.r6CardReaderAwakener = r6CardReaderAwakener;
    this.recorderProvider = recorderProvider;

    // STREAM_TYPE is a static constant, so it already holds its value here even though it is
    // declared further down.
    int maxVolumeBeforeAdjustment = audioManager.getStreamMaxVolume(STREAM_TYPE);
    this.maxVolume = (int)(maxVolumeBeforeAdjustment * setVolumeRatio);
    this.cardReaderListeners = cardReaderListeners;

    // Captures the starting state once at construction. onStart may capture it again later.
    setInitialAudioState();
  }

  /**
   * Worked cap: with maxVolume 7 the cap is 7 / 2 = 3, so a current volume of 10 is stored as 3
   * and a current volume of 2 stays 2.
   */
  private void setInitialAudioState() {
    // The restored volume is capped at half of the adjusted maximum.
    initialVolume = Math.min(audioManager.getStreamVolume(STREAM_TYPE), maxVolume / 2);
    initialUnusedStreamVolume = audioManager.getStreamVolume(UNUSED_STREAM_TYPE);
    // The ringer mode is saved so setVolume can put it back after forcing it to normal during
    // recording.
    initialRingerMode = audioManager.getRingerMode();

    cardReaderListeners.getReaderEventLogger().
        logAudioEvent(AudioEventKt.initialAudioStateEvent(initialVolume, initialUnusedStreamVolume,
        initialRingerMode));

    Timber.tag(CATEGORY).d("AudioStartAndStopper: Initial volume for stream %d = %d", STREAM_TYPE,
        initialVolume);
    Timber.tag(CATEGORY).d("AudioStartAndStopper: Initial volume for unused stream %d = %d",
        UNUSED_STREAM_TYPE, initialUnusedStreamVolume);
  }

  /**
   * The music stream is raised to maxVolume while recording. The system stream is set to 0 in that
   * same state.
   */
  private static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;
  private static final int UNUSED_STREAM_TYPE = AudioManager.STREAM_SYSTEM;
  private static final int NO_FLAGS = 0;

  @Override public void onStart() {
    // During a firmware update, nothing is resubscribed, resumed or synced, so recorder and
    // volumes stay exactly as they were.
    if (cardReaderInfo.isFirmwareUpdateInProgress()) {
      cardReaderListeners.getReaderEventLogger()
          .logAudioEvent(AudioEventKt.audioEvent(AudioEventName.FW_UPDATE_ALREADY_AWAKE));
      Timber.tag(CATEGORY).d("AudioStartAndStopper#onStart() - already awake for firmware update.");
      return;
    }

    // Clearing first keeps repeated onStart calls from stacking duplicate bus subscriptions.
    subs.clear();
    subs.add(bus.events(ForceStopRecording.class).subscribe(unused -> forceStopRecording()));
    subs.add(bus.events(HeadsetConnectionState.class).subscribe(this::onHeadsetChanged));

    r6CardReaderAwakener.resume();

    // Only capture the audio state while no reader has changed it.
    if (!headset.get().isReaderConnected()) setInitialAudioState();

    // Runs the same path a bus headset event would, so recorder and volume match the current
    // connection right away.
    onHeadsetChanged(headset.get());
    lcrBackend.get().onResume();
  }

  @Override public void onStop() {
    // While a firmware update runs, stop() is skipped, so the recorder, the awakener and the
    // subscriptions all keep going.
    if (cardReaderInfo.isFirmwareUpdateInProgress()) {
      cardReaderListeners.getReaderEventLogger().
          logAudioEvent(AudioEventKt.audioEvent(AudioEventName.FW_UPDATE_STAY_AWAKE));
      Timber.tag(CATEGORY).d("AudioStartAndStopper#onStop() - staying awake for firmware update.");
      return;
    }

    stop();
  }

  @Override public void onLibrariesLoaded() {
    // sync registers this listener only while libraries are not yet loaded. Removing it here makes
    // the callback one-shot, and sync then finishes the work it put off.
    libraryLoader.removeLibraryLoadedListener(this);
    Timber.tag(CATEGORY).d("AudioStartAndStopper#onLibrariesLoaded");
    sync();
  }

  @Override public void onLibrariesFailedToLoad(String reportedAbi) {
    // No sync on failure, so the recorder state and the volumes are left unchanged.
    libraryLoader.removeLibraryLoadedListener(this);
  }

  void onHeadsetChanged(HeadsetConnectionState cableInserter) {
    Timber.tag(CATEGORY).d("AudioStartAndStopper#onHeadsetChanged(%s)", cableInserter);

    // Connection is read from the headset provider. The argument is only logged.
    if (!headset.get().isReaderConnected()) {

      subs.clear();
    }

    sync();
  }

  /**
   * Public and unguarded, so unlike onStop it stops everything even during a firmware update.
   */
  public void stop() {
    libraryLoader.removeLibraryLoadedListener(this);
    r6CardReaderAwakener.stop();
    recorderProvider.get().stop();
    subs.clear();
  }

  /**
   * Stops only the recorder. Subscriptions and the awakener stay active, so a later sync can start
   * recording again.
   */
  private void forceStopRecording() {
    recorderProvider.get().stop();
  }

  private void sync() {
    boolean isConnectedToReader = headset.get().isReaderConnected();
    // Until the native libraries load, the recorder is neither started nor stopped and setVolume
    // is not reached. onLibrariesLoaded runs sync again.
    if (!libraryLoader.isLoaded()) {
      libraryLoader.addLibraryLoadedListener(this);
      return;
    } else if (isConnectedToReader) {
      if (isRunning.get()) {
        cardReaderListeners.getReaderEventLogger().
            logAudioEvent(AudioEventKt.audioEvent(AudioEventName.START_RECORDING));
        Timber.tag(CATEGORY).d("AudioStartAndStopper#sync(), connected and running, starting recording");
        recorderProvider.get().start();
      } else {
        cardReaderListeners.getReaderEventLogger().
            logAudioEvent(AudioEventKt.audioEvent(AudioEventName.STOP_RECORDING_NOT_RUNNING));
        Timber.tag(CATEGORY).d("AudioStartAndStopper#sync(), scope is not running, stopping the recorder");
        recorderProvider.get().stop();
      }
    } else {
      cardReaderListeners.getReaderEventLogger().
          logAudioEvent(AudioEventKt.audioEvent(AudioEventName.STOP_RECORDING_NOT_CONNECTED));
      Timber.tag(CATEGORY).d("AudioStartAndStopper#sync(), headset removed, stopping the recorder");
      recorderProvider.get().stop();
    }

    // Reached on every path where the libraries are loaded, so volumes always follow the recorder
    // decision just made.
    setVolume();
  }

  private void setVolume() {
    // On fixed-volume devices nothing is changed, not even the ringer mode. Only an error is
    // logged and reported.
    if (audioManager.isVolumeFixed()) {
      cardReaderListeners.getReaderEventLogger()
          .logAudioEvent(AudioEventKt.setVolumeErrorEvent("Device Does Not Support Volume Change"));

      IllegalStateException ex = new IllegalStateException("Device does not support volume change");
      Timber.tag(CATEGORY).d("Cannot change device volume: %s", Log.getStackTraceString(ex));
      RemoteLog.w(ex, "Volume change not possible");
      return;
    }

    // True only while the scope runs with a reader connected. In that case the music stream goes
    // to maxVolume, the system stream to 0 and the ringer to normal. Otherwise the captured values
    // are restored.
    boolean previouslyConnected = isRunning.get() && headset.get().isReaderConnected();

    int desiredVolume = previouslyConnected ? maxVolume : initialVolume;
    int desiredUnusedStreamVolume = previouslyConnected ? 0 : initialUnusedStreamVolume;
    int desiredRingerMode = previouslyConnected ? AudioManager.RINGER_MODE_NORMAL : initialRingerMode;

    try {
      // Order is system stream, then music stream, then ringer. A SecurityException from either
      // volume call skips every step after it, including the log.
      audioManager.setStreamVolume(UNUSED_STREAM_TYPE,
          previouslyConnected ? 0 : initialUnusedStreamVolume, NO_FLAGS);
      audioManager.setStreamVolume(STREAM_TYPE, desiredVolume, NO_FLAGS);
      // Ringer failures are caught inside this call, so they never prevent the volume log below.
      maybeSetRingerMode(desiredRingerMode);

      // Log the volumes actually applied next to the requested ones.
      logVolumeEvent(audioManager.getStreamVolume(STREAM_TYPE), desiredVolume,
          audioManager.getStreamVolume(UNUSED_STREAM_TYPE), desiredUnusedStreamVolume);
    } catch (SecurityException ex) {
      cardReaderListeners.getReaderEventLogger().
          logAudioEvent(AudioEventKt.setVolumeErrorEvent(ex.getMessage()));

      Timber.tag(CATEGORY).d(ex, "Unable to set volume :" + ex.getMessage());
    }
  }

  private void maybeSetRingerMode(int desiredRingerMode) {
    try {
      audioManager.setRingerMode(desiredRingerMode);
    } catch (SecurityException ex) {
      cardReaderListeners.getReaderEventLogger().logAudioEvent(
          AudioEventKt.audioEvent(AudioEventName.SET_RINGER_ERROR));
      // Below API 24 the failure is reported remotely. From API 24 on it is only logged locally.
      if (Build.VERSION.SDK_INT < 24) {
        RemoteLog.w(ex, "Unable to set ringer mode.");
      } else {
        Timber.tag(CATEGORY).d("Unable to set ringer mode, but it's probably not a big deal.");
      }
    }
  }

  /**
   * The visible values are what AudioManager reports after the set calls. Any gap from the wanted
   * values shows that the request did not fully take effect.
   */
  private void logVolumeEvent(int visibleVolume, int desiredVolume, int visibleUnusedStreamVolume,
      int desiredUnusedStreamVolume) {
    cardReaderListeners.getReaderEventLogger().
        logAudioEvent(AudioEventKt.setVolumeEvent(visibleUnusedStreamVolume,
            desiredUnusedStreamVolume, visibleVolume, desiredVolume));

    Timber.tag(CATEGORY).d("AudioStartAndStopper#initialAudioState(stream %d, %d) (wanted %d)", STREAM_TYPE,
        visibleVolume, desiredVolume);
    Timber.tag(CATEGORY).d("AudioStartAndStopper#initialAudioState(stream %d, %d) (wanted %d)",
        UNUSED_STREAM_TYPE, visibleUnusedStreamVolume, desiredUnusedStreamVolume);
  }

  /** Bus event that stops the recorder. */
  public static class ForceStopRecording {
  }

  /**
   * Returns the initial volume on the {@link AudioManager#STREAM_MUSIC} stream
   * at the time that {@link #setInitialAudioState()} was called.
   */
  int getInitialVolume() {
    return initialVolume;
  }
}
