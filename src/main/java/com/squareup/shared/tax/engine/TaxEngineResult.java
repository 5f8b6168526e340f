/*
 * Holds the tax applications from one engine run together with the tax set and config used.
 * Collator.collateTax groups them into TaxApplicationBlock lists keyed by client/server ids,
 * recomputing on every getter call.
 */
package com.squareup.shared.tax.engine;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.search.Collator;
import com.squareup.shared.tax.engine.config.TaxEngineConfig;
import com.squareup.shared.tax.engine.rules.TaxApplication;
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock;
import com.squareup.shared.tax.engine.rules.TaxSet;

import java.util.List;
import java.util.Map;

public class TaxEngineResult {
  private final List<TaxApplication> applications;
  private final TaxSet taxSet;
  private final TaxEngineConfig taxEngineConfig;

  public TaxEngineResult(List<TaxApplication> applications, TaxSet taxSet, TaxEngineConfig taxEngineConfig) {
    this.applications = applications;
    this.taxSet = taxSet;
    this.taxEngineConfig = taxEngineConfig;
  }

  public List<TaxApplication> getApplications() {
    return applications;
  }

  /**
   * Passes true to collate itemization blocks; getSurchargeBlocks passes false for surcharge
   * blocks. The tax set is null for results built on an empty path.
   */
  public Map<ClientServerIds, List<TaxApplicationBlock>> getBlocks() {
    return Collator.collateTax(applications, true, taxSet, taxEngineConfig);
  }

  public Map<ClientServerIds, List<TaxApplicationBlock>> getSurchargeBlocks() {
    return Collator.collateTax(applications, false, taxSet, taxEngineConfig);
  }
}
