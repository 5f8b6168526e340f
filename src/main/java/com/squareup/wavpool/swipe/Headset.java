package com.squareup.wavpool.swipe;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Tracks the headset connection state and reports changes to a listener.
 */
public class Headset {

  /**
   * Listens to when the headset is connected or disconnected to the device.
   */
  public interface Listener {

    /**
     * Called when the connection state of the headset has changed. Check {@link
     * HeadsetConnectionState#hasMicInput} to see whether a microphone input is present.
     */
    void onHeadsetConnectionChanged(HeadsetConnectionState state);
  }

  private final HeadsetConnectionListener headsetConnectionListener;
  private final Provider<Listener> headsetListener;
  /**
   * Volatile so that currentState() on another thread sees the latest replacement. It starts as
   * (false, false), so a first report of disconnected with no mic raises no callback.
   */
  private volatile HeadsetConnectionState currentState =
      new HeadsetConnectionState(false, false);
  /**
   * After destroy() this container is disposed, and anything added later is disposed at once, so
   * calling initialize() again does not resume listening.
   */
  private CompositeDisposable subs = new CompositeDisposable();

  @Inject public Headset(HeadsetConnectionListener headsetConnectionListener,
      Provider<Listener> headsetListener) {
    this.headsetConnectionListener = headsetConnectionListener;
    this.headsetListener = headsetListener;
  }

  /**
   * Begins listening for headset connection changes.
   */
  public void initialize() {
    subs.add(headsetConnectionListener.onHeadsetStateChanged()
        .subscribe(headsetConnectionState -> {
          setState(headsetConnectionState.connected, headsetConnectionState.hasMicInput);
        }));
  }

  /**
   * Ends the headset connection listener subscription.
   */
  public void destroy() {
    subs.dispose();
  }

  public HeadsetConnectionState currentState() {
    return currentState;
  }

  /**
   * Duplicate reports are dropped, and the listener is fetched from its provider only when a flag
   * actually changes.
   */
  public void setState(boolean connected, boolean hasMicInput) {
    if (currentState.connected != connected || currentState.hasMicInput != hasMicInput) {
      currentState = new HeadsetConnectionState(connected, hasMicInput);
      headsetListener.get()
          .onHeadsetConnectionChanged(currentState);
    }
  }
}
