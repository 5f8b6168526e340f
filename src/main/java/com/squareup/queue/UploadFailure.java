/*
 * Turns a failed capture or settle task into a queue task that only reports the failure. execute
 * writes the stored task as JSON into a breadcrumb, logs a warning exception remotely, and then
 * reports success to the callback. The constructor is private, so only the two nested subclasses
 * can extend it. Gson must be injected through inject before execute runs.
 */
package com.squareup.queue;

import com.google.gson.Gson;
import com.squareup.crash.Breadcrumb;
import com.squareup.gson.SimpleGson;
import com.squareup.logging.RemoteLog;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Accepts bill upload failures for reporting purposes.
 */
public abstract class UploadFailure<T extends RetrofitTask>
    implements LoggedInTransactionTask {
  private static final long serialVersionUID = 0L;

  /**
   * Marked transient, so it is null after deserialization until inject sets it again; without
   * that, execute throws a NullPointerException.
   */
  @Inject transient @SimpleGson Gson gson;

  private T failure;

  private UploadFailure(T failure) {
    this.failure = failure;
  }

  T getFailure() {
    return failure;
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    // For a ForCapture this yields "FAILED TO PROCESS CAPTURE: " followed by the JSON of the
    // stored copy, so the breadcrumb begins "CAPTURE_FAILURE - FAILED TO PROCESS CAPTURE: ".
    String failureMessage = getMessagePrefix() + gson.toJson(failure);

    Breadcrumb.drop("CAPTURE_FAILURE - " + failureMessage);

    // The details are in the breadcrumb; the logged exception carries no message or cause.
    RemoteLog.w(new CaptureFailureException());
    // Reports success every time, whatever was logged above.
    callback.call(new SimpleResponse(true));
  }

  abstract String getMessagePrefix();

  @Override public Object secureCopyWithoutPIIForLogs() {
    // The stored failure is already the stripped copy made in the subclass constructor.
    return this; // Nothing to remove.
  }

  public static final class ForCapture extends UploadFailure<com.squareup.queue.Capture> {
    public ForCapture(com.squareup.queue.Capture failure) {
      // Stores the copy returned by secureCopyWithoutPIIForLogs rather than the task itself, so
      // the JSON holds only what that copy keeps.
      super(failure.secureCopyWithoutPIIForLogs());
    }

    @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
      component.inject(this);
    }

    @Override String getMessagePrefix() {
      return "FAILED TO PROCESS CAPTURE: ";
    }
  }

  public static final class ForSettle extends UploadFailure<com.squareup.queue.SettleBill> {
    public ForSettle(com.squareup.queue.SettleBill failure) {
      super(failure.secureCopyWithoutPIIForLogs());
    }

    @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
      component.inject(this);
    }

    @Override String getMessagePrefix() {
      return "FAILED TO PROCESS SETTLE: ";
    }
  }

  public static class CaptureFailureException extends RuntimeException {
    private static final long serialVersionUID = 1L;
  }
}
