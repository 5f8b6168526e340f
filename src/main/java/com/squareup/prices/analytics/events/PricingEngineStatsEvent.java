/*
 * Logs one named duration within a pricing pipeline as an app event. The event's own name is
 * always pricing_engine_stats, and the caller's eventName is kept only as a field.
 */
package com.squareup.prices.analytics.events;

import com.squareup.eventstream.v2.AppEvent;

public class PricingEngineStatsEvent extends AppEvent {
  private static final String EVENT_NAME = "pricing_engine_stats";

  private final String pricing_engine_stats_event_name;
  private final String pricing_engine_stats_pipeline_id;
  private final long pricing_engine_stats_duration;

  public PricingEngineStatsEvent(String eventName, String pipelineId, long duration) {
    super(EVENT_NAME);

    this.pricing_engine_stats_event_name = eventName;
    this.pricing_engine_stats_pipeline_id = pipelineId;
    this.pricing_engine_stats_duration = duration;
  }
}
