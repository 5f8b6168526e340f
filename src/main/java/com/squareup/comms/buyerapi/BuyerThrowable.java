/*
 * Rebuilds a throwable from a ThrowableData message so a remote failure can be logged or rethrown
 * locally, recursing into each cause and installing the transmitted frames as its stack trace.
 */
package com.squareup.comms.buyerapi;

import com.squareup.comms.protos.buyer.ThrowableData;

import java.util.List;

public class BuyerThrowable extends Throwable {
  @SuppressWarnings("ThrowableInstanceNeverThrown")
  BuyerThrowable(ThrowableData data) {
    super(convertMessage(data), data.cause == null ? null : new BuyerThrowable(data.cause));
    setStackTrace(asStackTrace(data.stack_trace));
  }

  private static String convertMessage(ThrowableData data) {
    // With class name "java.io.IOException" and message "reset" this yields "[java.io.IOException]
    // reset"; a null message leaves just the class name.
    return (data.message == null) ? data.original_class_name : String.format("[%s] %s", data.original_class_name, data.message);
  }

  private static StackTraceElement[] asStackTrace(List<ThrowableData.StackTraceData> stack_trace) {
    StackTraceElement[] stackTraceElements = new StackTraceElement[stack_trace.size()];
    int i = 0;
    for (ThrowableData.StackTraceData element : stack_trace) {
      stackTraceElements[i++] = new StackTraceElement(element.declaring_class, element.method_name,
          element.file_name, element.line_number);
    }
    return stackTraceElements;
  }

  /**
   * Skips the local stack capture the Throwable constructor would do; the frames come from
   * setStackTrace instead.
   */
  @Override public Throwable fillInStackTrace() {
    return this;
  }
}
