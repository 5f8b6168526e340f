/*
 * Decides which customer-profile activity events can be tapped and, when one is tapped, logs the
 * click and opens a web page for it. The base URL is picked once in the constructor from the
 * configured server. onActivityClicked fills resource URL templates with that base and the event's
 * token or relative link, then passes the result to the BrowserLauncher. isActivityClickable and
 * onActivityClicked check the same fields for each event type, so they should change together.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.analytics.ActivityEventType;
import com.squareup.crm.analytics.CustomerProfileAnalytics;
import com.squareup.crmscreens.R;
import com.squareup.http.Endpoints;
import com.squareup.http.Server;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Event;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import javax.inject.Inject;

public class CustomerActivityHelper {
  private final BrowserLauncher browserLauncher;
  private final Res res;
  /**
   * Set once per instance, so a later change of server is not seen.
   */
  private final String baseUrl;
  private final CustomerProfileAnalytics customerProfileAnalytics;

  @Inject public CustomerActivityHelper(BrowserLauncher browserLauncher, Res res,
      Server server, CustomerProfileAnalytics customerProfileAnalytics) {
    this.browserLauncher = browserLauncher;
    this.res = res;
    // Staging is detected by mapping the server URL through Endpoints; any other server gets the
    // non-staging host.
    boolean isStagingEndpoint = Endpoints.Server.STAGING == Endpoints.getServerFromUrl(server.getUrl());
    this.baseUrl = isStagingEndpoint ? "staging.example" : "app.example";
    this.customerProfileAnalytics = customerProfileAnalytics;
  }

  /**
   * For example, a PAYMENT event with an empty event_token is not clickable, while a
   * LOYALTY_ADJUSTMENT is clickable with no token at all.
   */
  public boolean isActivityClickable(Event activity) {
    switch (activity.type) {
      case PAYMENT:
        // Payments are clickable if they have a payment token
        return !Strings.isEmpty(activity.event_token);
      case FEEDBACK_CONVERSATION:
        // Feedback Conversations are clickable if they have a feedback token
        return !Strings.isEmpty(activity.event_token);
      case LOYALTY_ADJUSTMENT:
        // Loyalty adjustments are always clickable
        return true;
      default:
        // Other activities are clickable if they have link_relative_url
        return !Strings.isEmpty(activity.link_relative_url);
    }
  }

  /**
   * The analytics event is logged before the token or link is checked, so a click is counted even
   * when no page opens.
   */
  public void onActivityClicked(Event activity, Contact contact) {
    switch (activity.type) {
      case PAYMENT:
        customerProfileAnalytics.logActivityClicked(contact, ActivityEventType.TRANSACTION);
        if (!Strings.isEmpty(activity.event_token)) {
          // The payment URL template takes only the token, not baseUrl.
          browserLauncher.launchBrowser(res.phrase(R.string.transactions_url)
              .put("payment_token", activity.event_token)
              .format()
              .toString());
        }
        break;
      case FEEDBACK_CONVERSATION:
        customerProfileAnalytics.logActivityClicked(contact, ActivityEventType.FEEDBACK);
        if (!Strings.isEmpty(activity.event_token)) {
          browserLauncher.launchBrowser(res.phrase(R.string.feedback_url)
              .put("base_url", baseUrl)
              .put("conversation_token", activity.event_token)
              .format()
              .toString());
        }
        break;
      case LOYALTY_ADJUSTMENT:
        // Loyalty adjustments are logged under the TRANSACTION type and open a page built from
        // baseUrl alone.
        customerProfileAnalytics.logActivityClicked(contact, ActivityEventType.TRANSACTION);
        browserLauncher.launchBrowser(res.phrase(R.string.loyalty_url)
            .put("base_url", baseUrl)
            .format()
            .toString());
        break;
      default:
        customerProfileAnalytics.logActivityClicked(contact, ActivityEventType.OTHER);
        if (!Strings.isEmpty(activity.link_relative_url)) {
          // The placeholder names passed to put must match those in the string resource, or the
          // template is not filled as intended.
          browserLauncher.launchBrowser(res.phrase(R.string.relative_url)
              .put("base_url", baseUrl)
              .put("link_relative_url", activity.link_relative_url)
              .format()
              .toString());
        }
    }
  }
}
