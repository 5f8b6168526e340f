/*
 * Static helpers that mark a view as important for accessibility, speak an announcement through a
 * view, and build or send events through the system accessibility service. The int overload of
 * announceForAccessibility resolves a string resource and then delegates to the CharSequence
 * overload. submitAccessibilityAnnouncementEvent wraps a message in a TYPE_ANNOUNCEMENT event and
 * passes it to submitAccessibilityEvent, which drops the event when accessibility is off.
 */
package com.squareup.accessibility;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/** Convenient helpers for performing actions related to accessibility. */
public class Accessibility {
  private Accessibility() {} // No instantiation.

  public static void setImportantForAccessibility(View view) {
    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
  }

  /**
   * Announces a given message to, for example, a talkback user.
   */
  public static void announceForAccessibility(View view, int announcement) {
    // A null view makes the call a no-op, so no resource lookup is attempted.
    if (view == null) {
      return;
    }
    announceForAccessibility(view, view.getResources().getString(announcement));
  }

  public static void announceForAccessibility(View view, CharSequence announcement) {
    if (view == null) {
      return;
    }
    view.announceForAccessibility(announcement);
  }

  public static void submitAccessibilityAnnouncementEvent(Context context,
      CharSequence message) {
    AccessibilityEvent accessibilityEvent =
        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
    accessibilityEvent.getText().add(message);
    submitAccessibilityEvent(context, accessibilityEvent);
  }

  // Sends the event only when accessibility is enabled.
  public static void submitAccessibilityEvent(Context context,
      AccessibilityEvent event) {

    AccessibilityManager manager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    // Android's AccessibilityManager throws IllegalStateException when asked to send while
    // disabled, so this check must come before sendAccessibilityEvent.
    if (!manager.isEnabled()) {
      return;
    }
    manager.sendAccessibilityEvent(event);
  }
}
