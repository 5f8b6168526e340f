package com.squareup.payment

import com.google.gson.Gson
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.gson.SimpleGson
import com.squareup.persistent.AtomicSyncedValue
import com.squareup.persistent.RealAtomicSyncedValue
import com.squareup.user.UserDirectory
import dagger.Module
import dagger.Provides
import java.io.File

/** The last authorization that may need voiding, kept as JSON in a file of the user's directory. */
@Module
object DanglingAuthStorageModule {
  @Provides
  @SingleIn(LoggedInScope::class)
  fun provideLastAuthorization(
    @UserDirectory userDirectory: File,
    @SimpleGson gson: Gson
  ): AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo> =
    RealAtomicSyncedValue(
      File(userDirectory, "last-authorization"),
      gson,
      RealDanglingAuth.AuthorizationInfo::class.java
    )
}
