/*
 * Contract for showing a PushNotification to the user, with an overload that names the Channel to
 * use.
 */
package com.squareup.pushmessages;

import com.squareup.notification.Channel;
import com.squareup.pushmessages.PushMessage.PushNotification;

public interface PushNotificationNotifier {

  void showNotification(PushNotification notification);

  void showNotification(PushNotification notification, Channel channel);
}
