/*
 * Dagger module whose static providers each build a binding from the injected Application, either
 * directly or through the Resources it yields. No method carries a scope annotation, so Dagger may
 * call a provider again for every injection that asks for its type.
 */
package com.squareup.util;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.view.accessibility.AccessibilityManager;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import dagger.Module;
import dagger.Provides;

/** The application's resources and the Android system services the app graph hands out. */
@Module
public abstract class AndroidServicesModule {
  @Provides static Resources provideResources(Application application) {
    return application.getResources();
  }

  /**
   * Depends on the Resources binding rather than the Application, so Res wraps whatever Resources
   * the graph provides.
   */
  @Provides static Res provideRes(Resources resources) {
    return new Res.RealRes(resources);
  }

  @Provides static WindowManager provideWindowManager(Application application) {
    // getSystemService returns Object, so each lookup casts to the class its service name stands
    // for; a name paired with the wrong class would throw ClassCastException.
    return (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
  }

  @Provides static DownloadManager provideDownloadManager(Application application) {
    return (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
  }

  @Provides static ConnectivityManager provideConnectivityManager(Application application) {
    return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Provides static NotificationManager provideNotificationManager(Application application) {
    return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Provides static AudioManager provideAudioManager(Application application) {
    return (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
  }

  @Provides static AccessibilityManager provideAccessibilityManager(Application application) {
    return (AccessibilityManager) application.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  /**
   * AccountManager comes from its own static factory instead of a lookup by service name.
   */
  @Provides static AccountManager provideAccountManager(Application application) {
    return AccountManager.get(application);
  }
}
