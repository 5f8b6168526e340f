package com.squareup;

import dagger.Module;

/** The release build's login-session bindings beyond the shared ones (none yet). */
@Module
public abstract class CommonLoggedInReleaseModule {
}
