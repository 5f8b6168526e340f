package com.squareup.checkoutflow.analytics;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** The checkout flow's analytics vocabulary: which API took the checkout and what became of it. */
public final class CheckoutflowAnalytics {
  private CheckoutflowAnalytics() {
  }

  /** The API a checkout runs through. */
  public enum ChosenApi {
    Bills,
    Orders;

    /** The name logged for this API, e.g. "Orders". */
    public String apiForLogging() {
      return name();
    }
  }

  /** What happened to a checkout. */
  public enum CheckoutActionEvent {
    CheckoutStarted("Checkout: Started"),
    CheckoutCompleted("Checkout: Completed"),
    CheckoutCanceled("Checkout: Canceled");

    private final String description;

    CheckoutActionEvent(String description) {
      this.description = description;
    }
  }

  /** The tender of a checkout, as the checkout status event names it. */
  public enum AnalyticsTenderType {
    CardPresent,
    CardNotPresent,
    Cash,
    Other
  }

  /** One change of a checkout's status, logged on the action stream. */
  public static class CheckoutStatus extends EventStreamEvent {
    final String checkout_action;
    final String tender_type;
    final String chosen_api;
    final String checkout_client_id;

    public CheckoutStatus(CheckoutActionEvent action, AnalyticsTenderType tenderType,
        ChosenApi chosenApi, String checkoutClientId) {
      super(EventStream.Name.ACTION, action.description);
      this.checkout_action = action.name();
      this.tender_type = tenderType == null ? null : tenderType.name();
      this.chosen_api = chosenApi.apiForLogging();
      this.checkout_client_id = checkoutClientId;
    }
  }
}
