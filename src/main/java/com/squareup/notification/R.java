package com.squareup.notification;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

public final class R {
  private R() {
  }

  public static final class drawable {
    @DrawableRes
    public static final int notification_square = 2131232114;

    @DrawableRes
    public static final int notification_square_error = 2131232115;

    @DrawableRes
    public static final int notification_square_okay = 2131232116;

    private drawable() {
    }
  }

  public static final class id {
    @IdRes
    public static final int orderhub_preview_notification = 2131365349;

    private id() {
    }
  }

  public static final class raw {
    public static final int order_notification = 2131820545;

    private raw() {
    }
  }

  public static final class string {
    @StringRes
    public static final int notification_channel_account_issues = 2131891617;

    @StringRes
    public static final int notification_channel_background_processing = 2131891618;

    @StringRes
    public static final int notification_channel_messages = 2131891619;

    @StringRes
    public static final int notification_channel_new_order_messages = 2131891620;

    @StringRes
    public static final int notification_channel_payments = 2131891621;

    @StringRes
    public static final int notification_channel_profile_errors = 2131891622;

    @StringRes
    public static final int notification_channel_square_messages = 2131891623;

    @StringRes
    public static final int notification_channel_storage_errors = 2131891624;

    @StringRes
    public static final int notification_channel_support_messaging = 2131891625;

    @StringRes
    public static final int notification_channel_updates = 2131891626;

    @StringRes
    public static final int orderhub_push_notifications_new_order_body_plural = 2131892388;

    @StringRes
    public static final int orderhub_push_notifications_new_order_body_singular = 2131892389;

    @StringRes
    public static final int orderhub_push_notifications_new_order_body_unknown_fulfillment_plural = 2131892390;

    @StringRes
    public static final int orderhub_push_notifications_new_order_body_unknown_fulfillment_singular = 2131892391;

    @StringRes
    public static final int orderhub_push_notifications_new_order_fulfillment_curbside = 2131892392;

    @StringRes
    public static final int orderhub_push_notifications_new_order_fulfillment_custom = 2131892393;

    @StringRes
    public static final int orderhub_push_notifications_new_order_fulfillment_delivery = 2131892394;

    @StringRes
    public static final int orderhub_push_notifications_new_order_fulfillment_digital = 2131892395;

    @StringRes
    public static final int orderhub_push_notifications_new_order_fulfillment_pickup = 2131892396;

    @StringRes
    public static final int orderhub_push_notifications_new_order_fulfillment_self_serve = 2131892397;

    @StringRes
    public static final int orderhub_push_notifications_new_order_fulfillment_shipment = 2131892398;

    @StringRes
    public static final int orderhub_push_notifications_new_order_preference_server_sync_failure = 2131892399;

    @StringRes
    public static final int orderhub_push_notifications_new_order_preview_generic_customer_name = 2131892400;

    @StringRes
    public static final int orderhub_push_notifications_new_order_preview_title = 2131892401;

    @StringRes
    public static final int orderhub_push_notifications_new_order_title = 2131892402;

    @StringRes
    public static final int orderhub_push_notifications_new_upcoming_order_title = 2131892403;

    private string() {
    }
  }
}
