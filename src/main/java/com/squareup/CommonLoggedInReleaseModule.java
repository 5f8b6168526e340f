package com.squareup;

import com.squareup.settings.LoggedInSettingsPreferenceModule;

import dagger.Module;

/** The release build's login-session bindings beyond the shared ones: the user's preferences. */
@Module(includes = LoggedInSettingsPreferenceModule.class)
public abstract class CommonLoggedInReleaseModule {
}
