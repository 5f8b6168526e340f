package com.squareup.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Helpers for logging. */
public final class Logs {
  private Logs() {
    throw new AssertionError();
  }

  /** The stack trace of {@code throwable} (with its causes) as text; "" for null. */
  public static String getStackTraceString(Throwable throwable) {
    if (throwable == null) return "";
    StringWriter writer = new StringWriter();
    PrintWriter printWriter = new PrintWriter(writer);
    throwable.printStackTrace(printWriter);
    printWriter.flush();
    return writer.toString();
  }
}
