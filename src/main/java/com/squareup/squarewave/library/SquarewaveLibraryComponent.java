package com.squareup.squarewave.library;

import android.app.Application;
import android.telephony.TelephonyManager;
import com.squareup.badbus.BadEventSink;
import com.squareup.thread.executor.MainThread;
import com.squareup.wavpool.swipe.SwipeBus;

/** The audio swipe decoding graph of one reader. */
public interface SquarewaveLibraryComponent {
  SquarewaveLibrary squarewave();

  /** What the decoding graph takes from the app's graph. */
  interface ParentComponent {
    SwipeBus swipeBus();

    BadEventSink badEventSink();

    Application application();

    MainThread mainThread();

    TelephonyManager telephonyManager();
  }
}
