/*
 * Binds the per-user data directory, which Users derives from the @Data parent directory and the
 * current user id.
 */
package com.squareup.settings;

import com.squareup.user.UserId;
import com.squareup.user.Users;

import com.squareup.user.UserDirectory;
import com.squareup.util.Data;
import dagger.Provides;

import java.io.File;

@dagger.Module
public class UserDirectoryModule {

  @Provides @UserDirectory public static File provideUserDataDirectory(@Data File parentDir,
      @UserId String userId) {
    return Users.getUserDirectory(parentDir, userId);
  }
}
