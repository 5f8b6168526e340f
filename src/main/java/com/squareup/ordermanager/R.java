package com.squareup.ordermanager;

public final class R {

  private R() {
  }

  public final static class string {
    public static final int orderhub_sort_created_at_newest = 2131892423;
    public static final int orderhub_sort_created_at_oldest = 2131892424;
    public static final int orderhub_sort_fulfillment_least_urgent = 2131892425;
    public static final int orderhub_sort_fulfillment_most_urgent = 2131892426;

    private string() {
    }
  }
}
