package com.squareup.settings.server;

/** How long the app may sit idle before employees must enter a passcode again. */
public interface PasscodeTimeout {
  /** Whether sending the app to the background locks it at once. */
  boolean shouldLockOnAppBackgrounded();

  /** The timeout's name in the server's settings. */
  String serverName();

  /** The timeout in milliseconds; negative for none. */
  int timeoutInMs();
}
