package com.squareup.util;

/** Formats string resources that name the app (an {@code {app_name}} key) with the app's name. */
public interface AppNameFormatter {
  /** The string {@code stringId} with the app's name put in; a string without the key is as is. */
  CharSequence getStringWithAppName(int stringId);
}
