package com.squareup.settings.server.passcode;

import dagger.Module;
import dagger.Provides;

/** Passcodes and guest mode follow the account until the device chooses. */
@Module
public final class PasscodeEnabledDefaultModule {
  @Provides static PasscodeEmployeeManagementDefault providePasscodeEmployeeManagementDefault() {
    return () -> PasscodeEmployeeManagementDefault.DefaultValue.USE_SERVER_VALUE;
  }

  @Provides static GuestModeDefault provideGuestModeDefault() {
    return () -> GuestModeDefault.DefaultValue.USE_SERVER_VALUE;
  }
}
