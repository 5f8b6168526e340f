/*
 * Converts throwables to and from the ThrowableData message. throwableToData walks the cause chain
 * recursively, recording each level's class name, message and stack frames; dataToThrowable hands
 * a message to BuyerThrowable, which performs the reverse walk.
 */
package com.squareup.comms.buyerapi;

import com.squareup.comms.protos.buyer.ThrowableData;

import java.util.ArrayList;
import java.util.List;

public class ThrowableUtil {
  public static ThrowableData throwableToData(Throwable throwable) {
    // Null ends the recursion at the last cause, so the deepest message has no cause set.
    if (throwable == null) {
      return null;
    }
    return new ThrowableData.Builder()
        .cause(throwableToData(throwable.getCause()))
        .message(throwable.getMessage())
        .original_class_name(throwable.getClass().getName())
        .stack_trace(convertStackTrace(throwable.getStackTrace()))
        .build();
  }

  public static BuyerThrowable dataToThrowable(ThrowableData message) {
    return new BuyerThrowable(message);
  }

  private static List<ThrowableData.StackTraceData> convertStackTrace(
      StackTraceElement[] stackTraceElements) {
    List<ThrowableData.StackTraceData> stackTraceDataList = new ArrayList<>();
    // Frames keep getStackTrace's order, most recent call first, which asStackTrace in
    // BuyerThrowable reads back in the same order.
    for (StackTraceElement stackTraceElement : stackTraceElements) {
      stackTraceDataList.add(convertStackTraceElement(stackTraceElement));
    }
    return stackTraceDataList;
  }

  private static ThrowableData.StackTraceData convertStackTraceElement(
      StackTraceElement stackTraceElement) {
    return new ThrowableData.StackTraceData.Builder()
        .declaring_class(stackTraceElement.getClassName())
        .method_name(stackTraceElement.getMethodName())
        .file_name(stackTraceElement.getFileName())
        .line_number(stackTraceElement.getLineNumber())
        .build();
  }
}
