package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.Subscription;
import java.util.Collections;
import java.util.List;

/**
 * The product subscriptions of the account status: which paid products the merchant holds. A
 * subscription counts only while its status is active.
 */
public final class Subscriptions {
  static final String STATUS_ACTIVE = "active";
  static final String RETAIL = "retail";
  static final String RESTAURANTS = "restaurants";
  static final String EMPLOYEE_MANAGEMENT = "employee_management";

  private final List<Subscription> subscriptions;
  private final boolean restaurantsPro;

  public Subscriptions(AccountStatusResponse response) {
    this.subscriptions = response == null || response.subscriptions == null
        ? Collections.<Subscription>emptyList()
        : response.subscriptions;
    this.restaurantsPro = response != null
        && Boolean.TRUE.equals(response.has_restaurants_pro_subscription);
  }

  public boolean hasRetailSubscription() {
    return hasActive(RETAIL);
  }

  /** A restaurants subscription, or the restaurants pro flag of the status. */
  public boolean hasRestaurantSubscription() {
    return restaurantsPro || hasActive(RESTAURANTS);
  }

  public boolean hasActiveEmployeeManagementSubscription() {
    return hasActive(EMPLOYEE_MANAGEMENT);
  }

  private boolean hasActive(String productKey) {
    for (Subscription subscription : subscriptions) {
      if (productKey.equalsIgnoreCase(subscription.product_key)
          && STATUS_ACTIVE.equalsIgnoreCase(subscription.status)) {
        return true;
      }
    }
    return false;
  }
}
