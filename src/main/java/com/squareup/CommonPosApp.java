package com.squareup;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.squareup.mortar.AppContextWrapper;

/**
 * The application of the point-of-sale builds: the build's subclass names its app graph through
 * the {@link RegisterAppDelegate} it makes, and the application's context serves that graph's
 * root mortar scope and the delegate itself.
 */
public abstract class CommonPosApp extends Application implements Configuration.Provider {
  private RegisterAppDelegate appDelegate;

  protected abstract RegisterAppDelegate createAppDelegate();

  @Override public void onCreate() {
    super.onCreate();
    AppContextWrapper.install(this);
    appDelegate = createAppDelegate();
    appDelegate.onCreate();
  }

  @Override public Object getSystemService(String name) {
    if (AppDelegate.Locator.isAppDelegateService(name)) {
      return appDelegate;
    }
    Object service = appDelegate == null ? null : appDelegate.getSystemService(name);
    return service != null ? service : super.getSystemService(name);
  }

  @NonNull @Override public Configuration getWorkManagerConfiguration() {
    return appDelegate.getWorkManagerConfiguration();
  }
}
