/*
 * Binds the device-wide preferences file, under the @DeviceSettings qualifier, both as plain
 * SharedPreferences and wrapped as RxSharedPreferences. The wrapper is built from the plain
 * binding, so both read and write the same file.
 */
package com.squareup.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.Module;
import dagger.Provides;

/**
 * Provides 2 versions of the global preferences, as plain {@link SharedPreferences} and as
 * {@link RxSharedPreferences}.
 */
@Module
public abstract class DeviceSharedPreferencesModule {

  @Provides @DeviceSettings static SharedPreferences provideDevicePreferences(Application app) {
    // The file name fixes where the settings live on disk. Changing it would start from an empty
    // file and leave existing values unread.
    return app.getSharedPreferences("global-preferences", Context.MODE_PRIVATE);
  }

  @Provides @DeviceSettings static RxSharedPreferences provideRxDevicePreferences2(
      @DeviceSettings SharedPreferences sharedPreferences) {
    return RxSharedPreferences.create(sharedPreferences);
  }
}
