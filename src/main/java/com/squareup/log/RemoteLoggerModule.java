package com.squareup.log;

import com.squareup.logging.RemoteLogger;
import dagger.Binds;
import dagger.Module;

/** Binds the remote logger: warnings go to the crash reporter. */
@Module
public abstract class RemoteLoggerModule {
  @Binds abstract RemoteLogger bindRemoteLogger(WarningRemoteLogger logger);
}
