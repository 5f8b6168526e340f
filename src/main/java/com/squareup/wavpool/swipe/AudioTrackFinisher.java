package com.squareup.wavpool.swipe;

import android.media.AudioTrack;

import com.squareup.thread.executor.MainThread;

import javax.inject.Provider;

/**
 * Notifies a listener when playback of an {@link AudioTrack} completes, using the track's
 * notification marker, a delayed timer, or both until one of them is known to work.
 */
public class AudioTrackFinisher {

  /**
   * Whichever completion path fires first fixes the strategy used for later buffers.
   */
  private static final int PLAYBACK_UPDATE_STATUS_UNKNOWN = 0;
  private static final int PLAYBACK_UPDATE_STATUS_WORKS = 1;
  private static final int PLAYBACK_UPDATE_STATUS_USE_TIMER = 2;

  /**
   * A margin past the computed duration, so the timer does not beat the marker callback on devices
   * where the marker works.
   */
  private static final long EXTRA_DELAY_MS = 150L;

  private final MainThread mainThread;
  private final Provider<Integer> sampleRate;
  private int playbackStatus;

  public AudioTrackFinisher(MainThread mainThread, Provider<Integer> sampleRate) {
    this.mainThread = mainThread;
    this.sampleRate = sampleRate;
    this.playbackStatus = PLAYBACK_UPDATE_STATUS_UNKNOWN;
  }

  /**
   * Notify via the PlaybackCompleteListener when the buffer is complete, by either a marker or
   * timer. Previously set listeners and notifications for {@code audioTrack} will be replaced.
   *
   * @param sampleCount Total number of audio samples in the buffer.
   */
  public void notifyWhenComplete(int sampleCount, AudioTrack audioTrack,
      AndroidAudioPlayer.PlaybackCompleteListener listener) {

    PlaybackTimer timer = null;

    // Unless the marker callback is known to work
    if (playbackStatus != PLAYBACK_UPDATE_STATUS_WORKS) {
      // For example, 22050 samples at 44100 Hz is 0.5 s, giving 500 ms plus 150 ms, or 650 ms.
      long delayMs = (long) (sampleCount / ((float) sampleRate.get()) * 1000) + EXTRA_DELAY_MS;

      // Send a delayed call just in case we never receive a callback after playback ends
      timer = new PlaybackTimer(listener, audioTrack);
      mainThread.executeDelayed(timer, delayMs);
    }

    if (playbackStatus != PLAYBACK_UPDATE_STATUS_USE_TIMER) {
      audioTrack.setNotificationMarkerPosition(sampleCount);
      audioTrack.setPlaybackPositionUpdateListener(new PlaybackListener(listener, timer));
    }
  }

  /** Calls the listener method after playback is complete. */
  private class PlaybackTimer implements Runnable {
    private final AndroidAudioPlayer.PlaybackCompleteListener listener;
    private final AudioTrack audioTrack;

    PlaybackTimer(AndroidAudioPlayer.PlaybackCompleteListener listener, AudioTrack audioTrack) {
      this.listener = listener;
      this.audioTrack = audioTrack;
    }

    @Override public void run() {
      // The timer fired before any marker, so later calls schedule only the timer.
      playbackStatus = PLAYBACK_UPDATE_STATUS_USE_TIMER;
      listener.onMarkerReached(audioTrack);
    }
  }

  /** Cancels the pending timer when the marker callback arrives. */
  private class PlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    private final AndroidAudioPlayer.PlaybackCompleteListener listener;
    private final PlaybackTimer playbackTimer;

    PlaybackListener(AndroidAudioPlayer.PlaybackCompleteListener listener,
        PlaybackTimer playbackTimer) {
      this.listener = listener;
      this.playbackTimer = playbackTimer;
    }

    @Override public void onMarkerReached(AudioTrack track) {
      // The timer already reported completion, so this marker is ignored.
      if (playbackStatus == PLAYBACK_UPDATE_STATUS_USE_TIMER) {
        return;
      }
      // Once a marker arrives, later calls set only the marker and schedule no timer.
      playbackStatus = PLAYBACK_UPDATE_STATUS_WORKS;
      mainThread.cancel(playbackTimer);
      listener.onMarkerReached(track);
    }

    @Override public void onPeriodicNotification(AudioTrack track) {
      /* Do nothing */
    }
  }
}
