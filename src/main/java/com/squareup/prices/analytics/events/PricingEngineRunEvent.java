/*
 * Takes a snapshot of one pricing engine run from PricingEngineStatsData into an app event named
 * pricing_engine_run. It records whether the discount and tax engines ran, the pipeline ID, a
 * total duration with search and apply durations for each engine, counts of product sets and
 * rules, and the counts of fees, discounts and items at the start and end of the run. Each getter
 * is called exactly once, in the constructor.
 */
package com.squareup.prices.analytics.events;

import com.squareup.eventstream.v2.AppEvent;

public class PricingEngineRunEvent extends AppEvent {
  private static final String EVENT_NAME = "pricing_engine_run";

  private final boolean pricing_engine_run_did_discount_engine_run;
  private final boolean pricing_engine_run_did_tax_engine_run;
  private final String pricing_engine_run_pipeline_id;
  private final long pricing_engine_run_total_duration;
  /**
   * The search and apply durations for tax and discount are stored next to the total without any
   * check that they add up to it.
   */
  private final long pricing_engine_run_tax_apply_duration;
  private final long pricing_engine_run_tax_search_duration;
  private final long pricing_engine_run_discount_apply_duration;
  private final long pricing_engine_run_discount_search_duration;
  /**
   * These counts are stored as long, whatever type the stats getters return.
   */
  private final long pricing_engine_run_product_sets;
  private final long pricing_engine_run_tax_rules;
  private final long pricing_engine_run_pricing_rules;
  /**
   * Start and end values come in pairs, so a consumer can compare them; for example, fees 3 at the
   * start and 5 at the end means 2 were added during the run.
   */
  private final long pricing_engine_run_total_fees_start;
  private final long pricing_engine_run_total_fees_end;
  private final long pricing_engine_run_discounts_start;
  private final long pricing_engine_run_discounts_end;
  private final long pricing_engine_run_total_items;
  private final long pricing_engine_run_total_items_end;

  public PricingEngineRunEvent(PricingEngineStatsData statsData) {
    super(EVENT_NAME);

    this.pricing_engine_run_did_discount_engine_run = statsData.getDiscountEngineRan();
    this.pricing_engine_run_did_tax_engine_run = statsData.getTaxEngineRan();
    this.pricing_engine_run_pipeline_id = statsData.getPipelineId();
    this.pricing_engine_run_total_duration = statsData.getTotalDuration();
    this.pricing_engine_run_tax_apply_duration = statsData.getTaxApplyDuration();
    this.pricing_engine_run_tax_search_duration = statsData.getTaxSearchDuration();
    this.pricing_engine_run_discount_apply_duration = statsData.getDiscountApplyDuration();
    this.pricing_engine_run_discount_search_duration = statsData.getDiscountSearchDuration();
    this.pricing_engine_run_product_sets = statsData.getProductSets();
    this.pricing_engine_run_tax_rules = statsData.getTaxRules();
    this.pricing_engine_run_pricing_rules = statsData.getPricingRules();
    this.pricing_engine_run_total_fees_start = statsData.getTotalFeesStart();
    this.pricing_engine_run_total_fees_end = statsData.getTotalFeesEnd();
    this.pricing_engine_run_discounts_start = statsData.getDiscountsStart();
    this.pricing_engine_run_discounts_end = statsData.getDiscountsEnd();
    // This field holds the item count at the start of the run and pairs with total_items_end
    // below. Unlike the fee and discount pairs, its name has no _start suffix.
    this.pricing_engine_run_total_items = statsData.getTotalItemsStart();
    this.pricing_engine_run_total_items_end = statsData.getTotalItemsEnd();
  }
}
