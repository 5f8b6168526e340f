/*
 * Turns receipt delivery choices into analytics events: each email, SMS, print or no-receipt call
 * becomes one ReceiptEvent carrying a delivery string plus resend and default flags, sent through
 * Analytics. Taps go straight to Analytics, and opening a new receipt from transaction history
 * goes to the CDP logger as a click event.
 */
package com.squareup.receipt;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.event.ClickEvent;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.analytics.event.v1.ActionEvent;

import javax.inject.Inject;

/**
 * Logs analytics events for receipt delivery choices.
 */
public class ReceiptAnalytics {
  private static final String VALUE_EMAIL_ACTION = "email";
  private static final String VALUE_SMS_ACTION = "sms";
  private static final String VALUE_PRINT_ACTION = "print";
  private static final String VALUE_NO_RECEIPT_ACTION = "none";
  /**
   * Used as the feature name of the click event in logShowIssueReceipt.
   */
  private final String FEATURE_NAME = "TRANSACTION";

  /**
   * Prefer these named constants over raw booleans, e.g.
   *
   *   logEmail(SEND, TYPED);
   * rather than:
   *   logEmail(false, false);
   */
  public static final boolean SEND = false;
  /**
   * SEND and TYPED are both false and RESEND and DEFAULT both true, so the names only show which
   * argument means what.
   */
  public static final boolean RESEND = true;
  public static final boolean TYPED = false;
  public static final boolean DEFAULT = true;

  private final Analytics analytics;
  private final PosEs2CdpLogger posCdpLogger;

  @Inject public ReceiptAnalytics(Analytics analytics, PosEs2CdpLogger posCdpLogger) {
    this.analytics = analytics;
    this.posCdpLogger = posCdpLogger;
  }

  public void logEmail(boolean resend, boolean isDefault) {
    analytics.logEvent(new ReceiptEvent(VALUE_EMAIL_ACTION, resend, isDefault));
  }

  public void logSms(boolean resend, boolean isDefault) {
    analytics.logEvent(new ReceiptEvent(VALUE_SMS_ACTION, resend, isDefault));
  }

  public void logPrint(boolean resend) {
    // Printing has no default destination here, so isDefault is always false.
    analytics.logEvent(new ReceiptEvent(VALUE_PRINT_ACTION, resend, false));
  }

  public void logNone() {
    // Declining sets neither flag.
    analytics.logEvent(new ReceiptEvent(VALUE_NO_RECEIPT_ACTION, false, false));
  }

  public void logTap(RegisterTapName tapName) {
    analytics.logTap(tapName);
  }

  public void logShowIssueReceipt() {
    posCdpLogger.logClickEvent(new ClickEvent("Transaction History: Click New Receipt", FEATURE_NAME));
  }

  /**
   * All four delivery kinds share the SEND_RECEIPT action name; the delivery string ("email",
   * "sms", "print" or "none") tells them apart.
   */
  static class ReceiptEvent extends ActionEvent {
    String delivery;
    boolean resend;
    boolean isDefault;

    ReceiptEvent(String delivery, boolean resend, boolean isDefault) {
      super(RegisterActionName.SEND_RECEIPT);
      this.delivery = delivery;
      this.resend = resend;
      this.isDefault = isDefault;
    }
  }
}
