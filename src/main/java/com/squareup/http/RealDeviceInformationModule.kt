package com.squareup.http

import com.squareup.http.useragent.UserAgentDeviceInformation
import dagger.Module
import dagger.Provides

/** The User-Agent describes the device the app runs on. */
@Module
object RealDeviceInformationModule {
  @Provides @UserAgentDeviceInformation fun provideDeviceInformation(): String =
    UserAgentBuilder.REAL_DEVICE_INFORMATION
}
