/*
 * Turns the system's headset plug broadcasts into an Rx stream of HeadsetConnectionState. Each
 * subscription registers its own receiver on the application, and stateOf maps each broadcast to a
 * state value. Disposing the subscription unregisters that receiver.
 */
package com.squareup.wavpool.swipe;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import io.reactivex.Observable;
import javax.inject.Inject;

/**
 * Hears the system's headset plug broadcasts. The broadcast is sticky, so a subscriber learns the
 * current state at once.
 */
public class AndroidHeadsetConnectionListener implements HeadsetConnectionListener {
  private final Application application;

  @Inject public AndroidHeadsetConnectionListener(Application application) {
    this.application = application;
  }

  @Override public Observable<HeadsetConnectionState> onHeadsetStateChanged() {
    return Observable.create(emitter -> {
      BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
          emitter.onNext(stateOf(intent));
        }
      };
      application.registerReceiver(receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
      // Unregistering on dispose stops a finished subscriber's receiver from staying registered
      // with the application.
      emitter.setCancellable(() -> application.unregisterReceiver(receiver));
    });
  }

  static HeadsetConnectionState stateOf(Intent intent) {
    // A missing extra reads as 0, so an intent without extras maps to disconnected with no
    // microphone. Only a value of exactly 1 counts as true.
    boolean connected = intent.getIntExtra("state", 0) == 1;
    boolean hasMic = intent.getIntExtra("microphone", 0) == 1;
    return new HeadsetConnectionState(connected, hasMic);
  }
}
