/*
 * Holds the title, message and button labels of a failure alert and builds an AlertDialog from
 * them on demand, with a Parcelable form so the factory can be saved and restored. The two static
 * methods decide whether a retry label is stored, and they and CREATOR all go through the one
 * private constructor. createFailureAlertDialog wires the neutral dismiss button, cancelling, and
 * an optional positive retry button to the caller's callbacks. Equality and hashing cover all four
 * strings.
 */
package com.squareup.register.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.util.Objects;
import com.squareup.util.Strings;
import com.squareup.widgets.dialog.ThemedAlertDialog;

/** Builds a failure alert dialog. Has a dismiss button, optionally a retry button. */
public class FailureAlertDialogFactory implements Parcelable {

  public static FailureAlertDialogFactory noRetry(String errorTitle, String errorMessage,
      String dismissButtonName) {
    // Passes null as the retry label.
    return new FailureAlertDialogFactory(errorTitle, errorMessage, dismissButtonName, null);
  }

  /**
   * A blank retryButtonName still gives a dialog without a retry button, because
   * createFailureAlertDialog checks the label with Strings.isBlank before adding one.
   */
  public static FailureAlertDialogFactory retry(String errorTitle, String errorMessage,
      String dismissButtonName, String retryButtonName) {
    return new FailureAlertDialogFactory(errorTitle, errorMessage, dismissButtonName,
        retryButtonName);
  }

  private final String errorTitle;
  private final String errorMessage;
  private final String dismissButtonName;
  /**
   * Null when built by noRetry; this label alone decides whether the positive button is added.
   */
  private final String retryButtonName;

  private FailureAlertDialogFactory(String errorTitle, String errorMessage,
      String dismissButtonName, String retryButtonName) {
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.dismissButtonName = dismissButtonName;
    this.retryButtonName = retryButtonName;
  }

  public AlertDialog createFailureAlertDialog(Context context) {
    // Without callbacks the buttons and cancelling run no caller code.
    return createFailureAlertDialog(context, null, null);
  }

  public AlertDialog createFailureAlertDialog(Context context,
      final Runnable dismissCallback, final Runnable retryCallback) {
    ThemedAlertDialog.Builder builder = new ThemedAlertDialog.Builder(context)
        .setTitle(errorTitle)
        .setMessage(errorMessage)
        .setNeutralButton(dismissButtonName, (dialog, which) -> {
          if (dismissCallback != null) dismissCallback.run();
        });
    // Cancelling the dialog runs the same callback as the dismiss button, so callers get one path
    // for both ways of leaving; the listener is set only when a callback exists.
    if (dismissCallback != null) {
      builder.setOnCancelListener(dialog -> dismissCallback.run());
    }
    // The retry button can be shown with a null retryCallback, in which case pressing it runs
    // nothing.
    if (!Strings.isBlank(retryButtonName)) {
      builder.setPositiveButton(retryButtonName, (dialog, which) -> {
        if (retryCallback != null) retryCallback.run();
      });
    }
    return builder.create();
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    FailureAlertDialogFactory that = (FailureAlertDialogFactory) o;

    // Compares the retry label too, so factories from noRetry and retry with the same other
    // strings are not equal.
    return Objects.equal(errorTitle, that.errorTitle)
        && Objects.equal(errorMessage, that.errorMessage)
        && Objects.equal(dismissButtonName, that.dismissButtonName)
        && Objects.equal(retryButtonName, that.retryButtonName);
  }

  @Override public int hashCode() {
    return Objects.hashCode(errorTitle, errorMessage, dismissButtonName, retryButtonName);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The read order in createFromParcel must match this write order: title, message, dismiss label,
   * retry label.
   */
  @Override public void writeToParcel(Parcel out, int flags) {
    out.writeString(errorTitle);
    out.writeString(errorMessage);
    out.writeString(dismissButtonName);
    out.writeString(retryButtonName);
  }

  public static final Creator<FailureAlertDialogFactory> CREATOR =
      new Creator<FailureAlertDialogFactory>() {
        @Override public FailureAlertDialogFactory createFromParcel(Parcel in) {
          // Java evaluates arguments left to right, so the four reads fill the constructor
          // parameters in the order writeToParcel wrote them.
          return new FailureAlertDialogFactory(in.readString(), in.readString(), in.readString(),
              in.readString());
        }

        @Override public FailureAlertDialogFactory[] newArray(int size) {
          return new FailureAlertDialogFactory[size];
        }
      };
}
