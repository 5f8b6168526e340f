/*
 * Describes the activation resources a server response carries: a shipping message, a list of
 * business categories (each with optional subcategories) and a list of estimated revenue ranges.
 * The nested entry types are plain value holders whose toString returns the description, so they
 * can be shown directly as labels. Each list getter turns a null list into an empty one and wraps
 * a present one in an unmodifiable view, so callers never have to check for null.
 */
package com.squareup.server.activation;

import com.squareup.server.SimpleResponse;

import java.util.Collections;
import java.util.List;

/** Resources needed for activation. */
public class ActivationResources extends SimpleResponse {

  public final static class RevenueEntry {
    public final String key, description;

    public RevenueEntry(String key, String description) {
      this.key = key;
      this.description = description;
    }

    @Override public String toString() {
      return description;
    }

    /**
     * Equality looks only at key and ignores description: entries ("a", "Low") and ("a", "Under
     * 10k") are equal. A null key throws NullPointerException here and in hashCode.
     */
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      RevenueEntry that = (RevenueEntry) o;

      if (!key.equals(that.key)) return false;

      return true;
    }

    /**
     * Kept consistent with equals, which compares key alone.
     */
    @Override public int hashCode() {
      return key.hashCode();
    }
  }

  /**
   * Defines no equals or hashCode, so two subcategories compare by identity even when all their
   * fields match.
   */
  public final static class BusinessSubcategory {
    public final String key, description;
    public final boolean skip_business_info;

    public BusinessSubcategory(String key, String description, boolean skip_business_info) {
      this.key = key;
      this.description = description;
      this.skip_business_info = skip_business_info;
    }

    @Override public String toString() {
      return description;
    }
  }

  public final static class BusinessCategory {
    /**
     * Named values for the skip_business_info constructor argument, so call sites read as a choice
     * rather than a bare true or false.
     */
    public final static boolean SHOW_BUSINESS_INFO = false;
    public final static boolean SKIP_BUSINESS_INFO = true;
    public final String key, description;

    public final boolean skip_business_info;
    public final String sub_categories_title;
    /**
     * May be null. Callers read it through getSubCategories, never directly.
     */
    private final List<BusinessSubcategory> sub_categories;

    public BusinessCategory(String key, String description, boolean skip_business_info,
        String sub_categories_title, List<BusinessSubcategory> sub_categories) {
      this.key = key;
      this.description = description;
      this.skip_business_info = skip_business_info;
      this.sub_categories_title = sub_categories_title;
      this.sub_categories = sub_categories;
    }

    public List<BusinessSubcategory> getSubCategories() {
      return sub_categories == null ? Collections.<BusinessSubcategory>emptyList()
          : Collections.unmodifiableList(sub_categories);
    }

    @Override public String toString() {
      return description;
    }
  }

  private final String shipping_message;
  private final List<BusinessCategory> business_categories;
  private final List<RevenueEntry> estimated_revenue;

  /**
   * With no arguments the response is unsuccessful and every field is null, so both list getters
   * return empty lists.
   */
  public ActivationResources() {
    this(false, null, null, null, null, null);
  }

  public ActivationResources(boolean success, String summary, String title, String shipping_message,
      List<BusinessCategory> business_categories, List<RevenueEntry> estimated_revenue) {
    super(success, summary, title);
    this.shipping_message = shipping_message;
    this.business_categories = business_categories;
    this.estimated_revenue = estimated_revenue;
  }

  /**
   * The returned view tracks later changes to the list that was passed in, but it cannot be
   * changed itself.
   */
  public List<BusinessCategory> getBusinessCategories() {
    return business_categories == null ? Collections.<BusinessCategory>emptyList()
        : Collections.unmodifiableList(business_categories);
  }

  public List<RevenueEntry> getEstimatedRevenueEntries() {
    return estimated_revenue == null ? Collections.<RevenueEntry>emptyList()
        : Collections.unmodifiableList(estimated_revenue);
  }

}
