/*
 * Static helpers that place per-user data. getUserDirectory joins the data directory with
 * "merchant-" plus the user id and creates the folder if needed, and getUserPreferences opens
 * private shared preferences named after the user id.
 */
package com.squareup.user;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;

import static android.content.Context.MODE_PRIVATE;
import static com.squareup.util.Files.mkdirsSafe;
import static com.squareup.util.Preconditions.nonBlank;
import static com.squareup.util.Preconditions.nonNull;

/** User-specific file locations. Static utilities. */
public final class Users {
  public static final String USER_DIRECTORY_PREFIX = "merchant-";
  public static final String USER_FILENAME = "user.json";

  public static File getUserDirectory(File dataDirectory, String userId) {
    // Both checks run before the path is built, so a null directory or blank id fails here; id
    // "42" gives folder "merchant-42".
    File userDir = new File(nonNull(dataDirectory, "dataDirectory"),
        USER_DIRECTORY_PREFIX + nonBlank(userId, "userId"));
    mkdirsSafe(userDir);
    return userDir;
  }

  public static SharedPreferences getUserPreferences(Application context, String userId) {
    nonNull(userId, "userId");
    return context.getSharedPreferences(userId + "-preferences", MODE_PRIVATE);
  }
}
