package com.squareup.settings;

import com.squareup.user.UserId;
import com.squareup.user.Users;

import dagger.Provides;

import java.io.File;

@dagger.Module
public class UserDirectoryModule {

  @Provides public static File provideUserDataDirectory(File parentDir, @UserId String userId) {
    return Users.getUserDirectory(parentDir, userId);
  }
}
