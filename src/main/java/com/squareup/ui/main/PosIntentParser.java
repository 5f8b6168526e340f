package com.squareup.ui.main;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import javax.inject.Inject;

/**
 * The intents that bring the main activity up: at a named section of the app (notifications use
 * these), or back to the front as it was. {@link #getRequestedSection} reads the section back.
 */
public class PosIntentParser implements IntentParser {
  /**
   * The activities are named, not linked, so that the notifications that use these intents don't
   * pull in the whole main activity.
   */
  private static final String PAYMENT_ACTIVITY = "com.squareup.ui.PaymentActivity";
  private static final String MAIN_ACTIVITY = "com.squareup.ui.main.MainActivity";
  static final String INTENT_SCREEN_EXTRA = "com.squareup.INTENT_SCREEN";
  /** Mixed with the section into the request code, so that each section keeps its own intent. */
  private static final int REQUEST_CODE = 3;

  @Inject public PosIntentParser() {
  }

  /**
   * An intent through the trampoline PaymentActivity, which forwards its extras to the
   * main activity when logged in, asking for {@code section}.
   */
  public static PendingIntent createPendingIntent(Context context, String section) {
    Intent intent = new Intent();
    intent.setClassName(context, PAYMENT_ACTIVITY);
    intent.setAction(Intent.ACTION_MAIN);
    intent.putExtra(INTENT_SCREEN_EXTRA, section);
    return PendingIntent.getActivity(context, Objects.hash(REQUEST_CODE, section), intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /** Brings the running main activity to the front as it was, or starts it. */
  public static Intent createReorderToFrontIntent(Context context) {
    Intent intent = new Intent();
    intent.setClassName(context, MAIN_ACTIVITY);
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    return intent;
  }

  /** The section that {@code intent} asks for, or null when it asks for none. */
  @Override public String getRequestedSection(Intent intent) {
    return intent == null ? null : intent.getStringExtra(INTENT_SCREEN_EXTRA);
  }
}
