/*
 * Exposes the logged-in user's preferences: a plain SharedPreferences looked up by Users for the
 * injected user id, an RxSharedPreferences wrapping it, and an unqualified binding that forwards
 * to that wrapper.
 */
package com.squareup.settings;

import android.app.Application;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.user.UserId;
import com.squareup.user.Users;

import dagger.Provides;

@dagger.Module
public class LoggedInSettingsPreferenceModule {
  @Provides @LoggedInSettings static SharedPreferences provideUserPreferences(Application app,
      @UserId String userId) {
    return Users.getUserPreferences(app, userId);
  }

  @Provides @LoggedInSettings static RxSharedPreferences provideRx2UserPreferences(
      @LoggedInSettings SharedPreferences prefs) {
    // Wraps the qualified SharedPreferences above, so both bindings read and write the same store.
    return RxSharedPreferences.create(prefs);
  }

  /** Unqualified requests for preferences get the logged-in user's. */
  @Provides static RxSharedPreferences provideRxPreferences(
      @LoggedInSettings RxSharedPreferences prefs) {
    return prefs;
  }
}
