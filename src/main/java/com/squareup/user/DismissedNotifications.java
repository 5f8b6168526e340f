package com.squareup.user;

import com.squareup.server.account.status.Notification;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A collection of dismissed notifications, providing a "dismiss" action which can
 * later be queried using "isDismissed()".
 */
public class DismissedNotifications {
  private static final int MAX_SIZE = 20;

  /**
   * Using this class as a map, the keys of this map are dismissedIds whereas in the map the
   * dismissedId value is not really used. The reason to use the full map is to make use of
   * it super easy to remove the oldest elements when new ones arrive.
   */
  private final LinkedHashMap<String, String> dismissedNotifications;

  public DismissedNotifications() {
    // Insertion-ordered map that drops its oldest entry after each new key, so it holds at most 20
    // ids. For example, the 21st distinct dismissal evicts the first one.
    this.dismissedNotifications = new LinkedHashMap<String, String>() {
      @Override protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
        return size() > MAX_SIZE;
      }
    };
  }

  public void dismiss(Notification notification) {
    String newDismissedId = notification.delivery_id;
    // An id dismissed again is left in place and keeps its original age for eviction.
    if (dismissedNotifications.containsKey(newDismissedId)) {
      return;
    }
    dismissedNotifications.put(newDismissedId, newDismissedId);
  }

  public boolean isDismissed(Notification notification) {
    String searchedDismissedId = notification.delivery_id;
    return dismissedNotifications.containsKey(searchedDismissedId);
  }

  /**
   * Yields delivery ids oldest dismissal first.
   */
  public Iterator<String> getDismissedNotifications() {
    return dismissedNotifications.keySet().iterator();
  }
}
