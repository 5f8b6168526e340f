/*
 * Acts as the app's entry activity: onCreate either forwards the launch to MainActivity or, for an
 * exit request, forwards nothing, and then always finishes itself. Static helpers build the
 * PendingIntents that open it, and exit and reset relaunch it with different flags and extras to
 * close or restart the app. Forwarding checks the login state from the app component. When the
 * user is logged in, it copies the incoming action, data and extras onto the MainActivity intent
 * and picks a transition from the JailKeeper state.
 */
package com.squareup.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.dagger.Components;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.loggedout.LoggedOutStarter;
import com.squareup.mortar.AppContextWrapper;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.ui.main.MainActivity;
import com.squareup.util.Contexts;
import com.squareup.util.TaskLock;
import com.squareup.widgets.R;

import timber.log.Timber;

/**
 * Trampoline activity: when logged in it forwards its action, data and extras to
 * {@link MainActivity}, otherwise it starts the logged out flow.
 */
public class PaymentActivity extends Activity {
  /**
   * Shared by both PendingIntent builders; they still yield distinct PendingIntents because their
   * intent actions differ.
   */
  private static final int REQUEST_CODE = 2;

  public static PendingIntent createPendingIntent(Context context) {
    Intent intent = new Intent(context, PaymentActivity.class);
    intent.setAction(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    // FLAG_UPDATE_CURRENT reuses a matching PendingIntent but replaces its extras with this
    // intent's.
    return PendingIntent.getActivity(context, REQUEST_CODE, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public static PendingIntent createPendingIntentForDeepLink(Context context, Uri uri) {
    Intent intent = new Intent(context, PaymentActivity.class);
    intent.setData(uri);
    intent.setAction(Intent.ACTION_VIEW);
    // The URI travels as the intent data and is forwarded to MainActivity by startNextActivity.
    return PendingIntent.getActivity(context, REQUEST_CODE, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * Closes all activities and finishes the current activity.
   *
   * NB: If we're in task lock mode, this exit is rejected.
   */
  public static void exit(Activity currentActivity) {
    // In task lock mode the call returns without starting or finishing anything.
    if (TaskLock.isInTaskLockMode(currentActivity)) {
      return;
    }

    Intent intent = new Intent(currentActivity, PaymentActivity.class);
    // CLEAR_TASK removes every activity in the task. The new instance then sees the EXIT_APP
    // extra, skips forwarding and finishes, leaving the task empty.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("com.squareup.EXIT_APP", true);
    currentActivity.startActivity(intent);
    currentActivity.finish();
  }

  /**
   * Restarts the app through this activity.
   *
   * If the given context belongs to a running activity, that activity fades out and is finished.
   */
  public static void reset(Context application) {
    // Started without the EXIT_APP extra, so onCreate forwards again as on a fresh launch.
    Intent intent = new Intent(application, PaymentActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    application.startActivity(intent);

    final Activity lingeringActivity = Contexts.getActivityOrNull(application);
    if (lingeringActivity != null) {
      // No enter animation, just a fade out of the old screen before it finishes.
      lingeringActivity.overridePendingTransition(0, android.R.anim.fade_out);
      lingeringActivity.finish();
    }
  }

  @Override protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    Intent intent = getIntent();
    // Only the extra set by exit() suppresses forwarding; every other launch goes through
    // startNextActivity.
    if (intent.getBooleanExtra("com.squareup.EXIT_APP", false)) {
      Timber.tag("PaymentActivity").d("PaymentActivity not trampolining because %s = true.",
          "com.squareup.EXIT_APP");

    } else {
      startNextActivity();
    }
    // Finishes in both branches, so this activity never stays on the back stack.
    this.finish();
  }

  private void startNextActivity() {
    AppComponent appComponent =
        Components.component(AppContextWrapper.appContext(), AppComponent.class);
    LoggedInStatusProvider loggedInStatusProvider = appComponent.loggedInStatusProvider();
    LoggedOutStarter loggedOutStarter = appComponent.loggedOutStarter();
    LoggedInMortarContext loggedInMortarContext = appComponent.loggedInMortarContext();
    // Logged-out users go to the logged-out flow, and the intent's action, data and extras are not
    // passed on.
    if (!loggedInStatusProvider.isLoggedIn()) {
      loggedOutStarter.startLoggedOutActivity(this);
    } else {
      Intent nextIntent = new Intent(this, MainActivity.class);
      // CLEAR_TASK makes MainActivity the only activity left in the task.
      nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      Intent currentIntent = getIntent();
      nextIntent.setAction(currentIntent.getAction());
      nextIntent.setData(currentIntent.getData());
      // Copies every extra of the incoming intent onto the forwarded one.
      nextIntent.putExtras(currentIntent);
      startActivity(nextIntent);
      // The logged-in component is looked up only after MainActivity has been started, and only to
      // choose the transition.
      final JailKeeper jailKeeper = loggedInMortarContext.getLoggedInComponent(LoggedInComponent.class).jailKeeper();
      final JailKeeper.State jailKeeperState = jailKeeper.getState();
      // Unless the JailKeeper state is FAILED or SYNCING, MainActivity appears with no enter
      // animation; in those two states it slides in from the right. In both cases this activity
      // slides out to the left.
      if (!(jailKeeperState instanceof JailKeeper.State.FAILED)
          && jailKeeperState != JailKeeper.State.SYNCING.INSTANCE) {
        overridePendingTransition(0, R.anim.slide_out_to_left);
      } else {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
      }
    }
  }

  public interface AppComponent {
    LoggedInStatusProvider loggedInStatusProvider();
    LoggedOutStarter loggedOutStarter();
    LoggedInMortarContext loggedInMortarContext();
  }

  public interface LoggedInComponent {
    JailKeeper jailKeeper();
  }
}
