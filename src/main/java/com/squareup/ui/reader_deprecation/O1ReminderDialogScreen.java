/*
 * Shows a cancellable alert dialog about O1 readers: its confirm button logs and opens a browser
 * page, while its cancel button or any cancellation only logs. Every outcome records an
 * O1ReminderEvent whose detail is POSITIVE or NEGATIVE. The Factory takes Analytics and
 * BrowserLauncher from the ParentComponent reached through the context, so the component behind
 * that context must implement ParentComponent.
 */
package com.squareup.ui.reader_deprecation;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.util.BrowserLauncher;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

/**
 * Reminds merchants that O1 readers are deprecated and offers to order a new reader.
 */
@DialogScreen(O1ReminderDialogScreen.Factory.class)
public class O1ReminderDialogScreen extends InMainActivityScope {
  /**
   * The parcel is ignored because the screen holds no fields, so restoring always gives a fresh
   * instance.
   */
  public static final Parcelable.Creator<O1ReminderDialogScreen> CREATOR //
      = ContainerTreeKey.PathCreator.fromParcel(parcel -> {
    return new O1ReminderDialogScreen();
  });

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(final Context context) {
      // Dependencies are resolved once for each create call, and the button lambdas below keep
      // using them.
      final ParentComponent parent = Components.component(context, ParentComponent.class);
      final Analytics analytics = parent.analytics();
      final BrowserLauncher browserLauncher = parent.browserLauncher();

      return Single.just(new ThemedAlertDialog.Builder(context) //
          .setTitle(R.string.o1_reminder_ja_title) //
          .setMessage(R.string.o1_reminder_ja_body) //
          .setPositiveButton(R.string.o1_reminder_ja_confirm, (dialog, which) -> {
            analytics.logEvent(new O1ReminderEvent(O1ReminderEvent.POSITIVE));
            browserLauncher.launchBrowser(R.string.o1_reminder_ja_url);
          }) //
          .setNegativeButton(R.string.gen2_denial_cancel, (dialog, which) -> {
            analytics.logEvent(new O1ReminderEvent(O1ReminderEvent.NEGATIVE));
          }) //
          .setCancelable(true) //
          .setOnCancelListener(dialog -> {
            // Cancellation, such as a back press, is logged the same way as the cancel button, so
            // NEGATIVE counts both.
            analytics.logEvent(new O1ReminderEvent(O1ReminderEvent.NEGATIVE));
          }) //
          .create());
    }
  }

  public interface ParentComponent {
    Analytics analytics();

    BrowserLauncher browserLauncher();
  }
}
