/*
 * Holds the history of a tab tender, adding a customer name and a small customer image URL to the
 * shared TenderHistory fields. It is built only through the nested Builder. The constructor stores
 * the result of Urls.validateImageUrl for the URL, not the raw builder value.
 */
package com.squareup.billhistory.model;

import com.squareup.util.Urls;

public class TabTenderHistory extends TenderHistory {
  public final String customerName;
  public final String smallCustomerImageUrl;

  private TabTenderHistory(TabTenderHistory.Builder builder) {
    super(builder);
    this.customerName = builder.customerName;
    this.smallCustomerImageUrl = Urls.validateImageUrl(builder.smallCustomerImageUrl);
  }

  @Override public TabTenderHistory.Builder buildUpon() {
    return new TabTenderHistory.Builder().from(this);
  }

  public static class Builder extends TenderHistory.Builder<TabTenderHistory, TabTenderHistory.Builder> {
    private String customerName;
    private String smallCustomerImageUrl;

    public Builder() {
      super(TenderHistory.Type.TAB);
    }

    @Override public TabTenderHistory.Builder from(TabTenderHistory history) {
      customerName = history.customerName;
      // This copies the already validated URL, so building again runs it through validateImageUrl
      // a second time.
      smallCustomerImageUrl = history.smallCustomerImageUrl;
      return super.from(history);
    }

    public TabTenderHistory.Builder customerName(String customerName) {
      this.customerName = customerName;
      return this;
    }

    public TabTenderHistory.Builder smallCustomerImageUrl(String url) {
      this.smallCustomerImageUrl = url;
      return this;
    }

    @Override public TabTenderHistory build() {
      return new TabTenderHistory(this);
    }
  }
}
