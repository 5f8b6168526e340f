/*
 * Describes an analytics event named "catalog_feature_interaction". It holds a feature's event
 * value plus an optional token, numeric id, message, details, source and timing. The nested
 * Builder takes the feature up front and collects the rest through chained setters, then build
 * hands all of them to the private constructor. equals compares all seven fields with null-safe
 * Objects.equals.
 */
package com.squareup.catalog.event;

import com.squareup.eventstream.v2.AppEvent;

import java.util.Objects;

/**
 * Represents an interaction with a catalog feature.
 * Contains fields corresponding to the "catalog_feature_interaction" event.
 */
public class CatalogFeatureInteraction extends AppEvent {
  /**
   * This event name is passed to the AppEvent constructor for every instance.
   */
  private static final String CATALOG_NAME = "catalog_feature_interaction";

  private final String catalog_feature_interaction_feature_name;
  private final String catalog_feature_interaction_token;
  /**
   * Filled from the builder's id, which the constructor receives as errorCode.
   */
  private final Integer catalog_feature_interaction_id;
  /**
   * Filled from the builder's message, which the constructor receives as errorDescription.
   */
  private final String catalog_feature_interaction_message;
  private final String catalog_feature_interaction_details;
  private final String catalog_feature_interaction_source;
  private final Long catalog_feature_interaction_timing;

  private CatalogFeatureInteraction(final CatalogFeature featureName,
      final String token,
      final Integer errorCode,
      final String errorDescription,
      final String details,
      final String source,
      final Long millis) {
    super(CATALOG_NAME);
    // getEventValue is called here, so a null feature makes build fail rather than the Builder
    // constructor.
    this.catalog_feature_interaction_feature_name = featureName.getEventValue();
    this.catalog_feature_interaction_token = token;
    this.catalog_feature_interaction_id = errorCode;
    this.catalog_feature_interaction_message = errorDescription;
    this.catalog_feature_interaction_details = details;
    this.catalog_feature_interaction_source = source;
    this.catalog_feature_interaction_timing = millis;
  }

  /**
   * Joins six fields with single spaces and leaves out source. Unset fields print as "null".
   */
  @Override public String toString() {
    return catalog_feature_interaction_feature_name
        + " " + catalog_feature_interaction_token
        + " " + catalog_feature_interaction_id
        + " " + catalog_feature_interaction_message
        + " " + catalog_feature_interaction_details
        + " " + catalog_feature_interaction_timing;
  }

  @Override public boolean equals(final Object o) {
    if (!(o instanceof CatalogFeatureInteraction)) return false;
    CatalogFeatureInteraction that = (CatalogFeatureInteraction) o;
    return Objects.equals(that.catalog_feature_interaction_token, catalog_feature_interaction_token)
        && Objects.equals(that.catalog_feature_interaction_feature_name,
        catalog_feature_interaction_feature_name)
        && Objects.equals(that.catalog_feature_interaction_id, catalog_feature_interaction_id)
        && Objects.equals(that.catalog_feature_interaction_message,
        catalog_feature_interaction_message)
        && Objects.equals(that.catalog_feature_interaction_details,
        catalog_feature_interaction_details)
        && Objects.equals(that.catalog_feature_interaction_source,
        catalog_feature_interaction_source)
        && Objects.equals(that.catalog_feature_interaction_timing,
        catalog_feature_interaction_timing);
  }

  /**
   * Builder for a {@link CatalogFeatureInteraction}.
   */
  public final static class Builder {
    private final CatalogFeature feature;
    /**
     * Optional fields stay null unless their setter is called.
     */
    private String token, message, details, source;
    private Integer id;
    private Long timing;

    /**
     * The feature is the only value the builder requires.
     */
    public Builder(CatalogFeature feature) {
      this.feature = feature;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder details(String details) {
      this.details = details;
      return this;
    }

    public Builder source(String source) {
      this.source = source;
      return this;
    }

    public Builder timing(Long timing) {
      this.timing = timing;
      return this;
    }

    /**
     * Each build creates a new event from the current field values, so one builder can produce
     * several events.
     */
    public CatalogFeatureInteraction build() {
      return new CatalogFeatureInteraction(feature, token, id, message, details, source, timing);
    }
  }
}
