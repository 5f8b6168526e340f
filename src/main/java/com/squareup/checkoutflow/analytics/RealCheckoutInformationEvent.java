/*
 * Collects checkout metrics into an analytics event with final fields, logged under the
 * CHECKOUT_INFORMATION action name. A Builder is created with a start time and the two skip
 * settings. Counters and setters then fill in taps, screens, email-on-file, token, client id and
 * end time. build turns the builder into the event and refuses if the end time precedes the start.
 * The event copies the builder's counters and flags, and adds the elapsed milliseconds and a
 * lower-cased tender name.
 */
package com.squareup.checkoutflow.analytics;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;

import java.util.Calendar;
import java.util.Locale;

public class RealCheckoutInformationEvent extends ActionEvent implements CheckoutInformationEvent {
  final int number_of_taps;
  final int number_of_screens;
  final int number_of_milliseconds;
  final String _payment_token;
  final boolean skip_receipt_screen_enabled;
  final boolean skip_signature_enabled;
  final boolean email_on_file;
  final int local_hour;
  final String tender_type;
  final String checkout_client_id;

  /**
   * Private, so events come only from Builder.build, which passes in the already computed duration
   * and tender string.
   */
  private RealCheckoutInformationEvent(Builder builder, int ms, String tenderType) {
    super(RegisterActionName.CHECKOUT_INFORMATION);
    number_of_taps = builder.number_of_taps;
    number_of_screens = builder.number_of_screens;
    _payment_token = builder._payment_token;
    skip_receipt_screen_enabled = builder.skip_receipt_screen_enabled;
    skip_signature_enabled = builder.skip_signature_enabled;
    email_on_file = builder.email_on_file;
    local_hour = builder.local_hour;
    number_of_milliseconds = ms;
    tender_type = tenderType;
    checkout_client_id = builder.checkout_client_id;
  }

  public static class Builder {
    private int number_of_taps;
    private int number_of_screens;
    private long checkoutStartTime;
    private long checkoutEndTime;
    private String _payment_token;
    private boolean skip_receipt_screen_enabled;
    private boolean skip_signature_enabled;
    private boolean email_on_file;
    private int local_hour;
    private String checkout_client_id;

    public Builder(
        long checkoutStartTime,
        boolean skip_receipt_screen_enabled,
        boolean skip_signature_enabled
    ) {
      this.checkoutStartTime = checkoutStartTime;
      // The end time starts equal to the start time, so a builder whose end time is never set is
      // valid and builds an event with 0 ms.
      this.checkoutEndTime = checkoutStartTime;
      this.number_of_taps = 0;
      this.number_of_screens = 0;
      this.skip_receipt_screen_enabled = skip_receipt_screen_enabled;
      this.skip_signature_enabled = skip_signature_enabled;
      // Hour of day, 0 to 23, in the default time zone, captured when the builder is created
      // rather than when the event is built.
      local_hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      this.checkout_client_id = "";
    }

    public void incrementTap() {
      number_of_taps++;
    }

    public void incrementScreenCount() {
      number_of_screens++;
    }

    public void setEmailOnFile(boolean email_on_file) {
      this.email_on_file = email_on_file;
    }

    public void setPaymentToken(String _payment_token) {
      this._payment_token = _payment_token;
    }

    public void setCheckoutClientId(String checkout_client_id) {
      this.checkout_client_id = checkout_client_id;
    }

    public void setCheckoutEndTime(long checkoutEndTime) {
      this.checkoutEndTime = checkoutEndTime;
    }

    public long getCheckoutEndTime() {
      return checkoutEndTime;
    }

    /**
     * Only an end time earlier than the start makes this false; equal times pass.
     */
    public boolean isValid() {
      return (checkoutStartTime <= checkoutEndTime);
    }

    public RealCheckoutInformationEvent build(CheckoutInformationEvent.TenderType tenderType) {
      if (!isValid()) {
        throw new IllegalStateException("Attempt to build invalid event.");
      }
      // Locale.US keeps the lower-casing independent of the device language, for example avoiding
      // a dotless i under Turkish rules.
      final String tender = tenderType.simpleName().toLowerCase(Locale.US);
      // For example, start 1000 and end 3500 give 2500 ms.
      final int ms = (int) (checkoutEndTime - checkoutStartTime);
      return new RealCheckoutInformationEvent(this, ms, tender);
    }
  }
}
