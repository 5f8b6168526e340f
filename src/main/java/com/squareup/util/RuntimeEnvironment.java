package com.squareup.util;

/** What the app runs under. */
public final class RuntimeEnvironment {
  private static final String INSTRUMENTATION_RUNNER = "androidx.test.runner.AndroidJUnitRunner";

  private RuntimeEnvironment() {
    throw new AssertionError();
  }

  /** Whether an instrumentation test (on a device) runs the app. */
  public static boolean isInstrumentationTest() {
    try {
      Class.forName(INSTRUMENTATION_RUNNER);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
