/*
 * Holds what one pricing run produced and turns its line-level rule applications into blocks of
 * discount ids for each line. getBlocks groups the targets of every application by line as
 * half-open unit runs, then collateLine cuts each line at every run boundary and labels each slice
 * with the discounts whose runs cover it. The three fields are set once by the constructor and
 * returned as held by the getters.
 */
package com.squareup.shared.pricing.engine;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.DiscountDetail;
import com.squareup.shared.pricing.engine.rules.ApplicationBlock;
import com.squareup.shared.pricing.engine.rules.ApplicationWholeBlock;
import com.squareup.shared.pricing.engine.rules.RuleApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * What a pricing engine run found: the whole-purchase rules, the rules applied to lines, and the
 * discount details by rule id.
 */
public class PricingEngineResult {
  private final List<ApplicationWholeBlock> wholePurchaseApplications;
  private final List<RuleApplication> itemizationApplications;
  private final Map<String, DiscountDetail> ruleIdToDiscountDetailMap;

  public PricingEngineResult(List<ApplicationWholeBlock> wholePurchaseApplications,
      List<RuleApplication> itemizationApplications,
      Map<String, DiscountDetail> ruleIdToDiscountDetailMap) {
    this.wholePurchaseApplications = wholePurchaseApplications;
    this.itemizationApplications = itemizationApplications;
    this.ruleIdToDiscountDetailMap = ruleIdToDiscountDetailMap;
  }

  public List<ApplicationWholeBlock> getWholePurchaseApplications() {
    return wholePurchaseApplications;
  }

  public List<RuleApplication> getItemizationApplications() {
    return itemizationApplications;
  }

  public Map<String, DiscountDetail> getRuleIdToDiscountDetailMap() {
    return ruleIdToDiscountDetailMap;
  }

  /**
   * The line applications as blocks, by line: each line's units are cut wherever a rule's run
   * starts or ends, and each run carrying discounts becomes a block of their discount ids.
   * Neighbouring runs with the same discounts are joined. Collated again on every call.
   */
  public Map<ClientServerIds, List<ApplicationBlock>> getBlocks() {
    // A LinkedHashMap keeps lines in the order their first target is met, so the returned map
    // lists lines in that order too.
    Map<ClientServerIds, List<Run>> runsByLine = new LinkedHashMap<>();
    for (RuleApplication application : itemizationApplications) {
      String discountId = application.getRule().getDiscountId();
      for (RuleApplication.Target target : application.getTargets()) {
        List<Run> runs = runsByLine.get(target.getItemId());
        if (runs == null) {
          runs = new ArrayList<>();
          runsByLine.put(target.getItemId(), runs);
        }
        // A run is the half-open span from offset up to offset + quantity; for example, offset 2
        // and quantity 3 cover units 2 up to 5.
        runs.add(new Run(target.getOffset(), target.getOffset().add(target.getQuantity()),
            discountId));
      }
    }

    Map<ClientServerIds, List<ApplicationBlock>> blocks = new LinkedHashMap<>();
    for (Map.Entry<ClientServerIds, List<Run>> entry : runsByLine.entrySet()) {
      blocks.put(entry.getKey(), collateLine(entry.getValue()));
    }
    return blocks;
  }

  private static List<ApplicationBlock> collateLine(List<Run> runs) {
    // The TreeSet orders cut points numerically and merges equal ones by compareTo, so 2 and 2.0
    // make a single cut.
    TreeSet<BigDecimal> cuts = new TreeSet<>();
    for (Run run : runs) {
      cuts.add(run.start);
      cuts.add(run.end);
    }

    List<ApplicationBlock> result = new ArrayList<>();
    BigDecimal blockStart = null;
    BigDecimal blockEnd = null;
    Set<String> blockIds = null;
    BigDecimal previous = null;
    for (BigDecimal cut : cuts) {
      if (previous != null) {
        Set<String> ids = new LinkedHashSet<>();
        for (Run run : runs) {
          // A run covers the slice from previous to cut only if it starts at or before the slice's
          // start and ends at or after its end; every run end is itself a cut, so no run ends
          // inside a slice.
          if (run.start.compareTo(previous) <= 0 && run.end.compareTo(cut) >= 0) {
            ids.add(run.discountId);
          }
        }
        // Extend the open block only when this slice has the same ids. An uncovered slice closes
        // the open block, so a gap between runs keeps their blocks apart.
        if (blockIds != null && blockIds.equals(ids) && blockEnd.compareTo(previous) == 0) {
          blockEnd = cut;
        } else {
          if (blockIds != null) {
            result.add(new ApplicationBlock(blockStart, blockEnd.subtract(blockStart), blockIds));
          }
          // A slice that no run covers opens no block; the nulls mean no block is open.
          blockStart = ids.isEmpty() ? null : previous;
          blockEnd = ids.isEmpty() ? null : cut;
          blockIds = ids.isEmpty() ? null : ids;
        }
      }
      previous = cut;
    }
    // Emit the block still open after the last slice. For example, runs 0 to 2 with A and 1 to 3
    // with B give cuts 0, 1, 2 and 3, and blocks at offset 0 quantity 1 {A}, offset 1 quantity 1
    // {A, B}, and offset 2 quantity 1 {B}.
    if (blockIds != null) {
      result.add(new ApplicationBlock(blockStart, blockEnd.subtract(blockStart), blockIds));
    }
    return result;
  }

  /**
   * One target of one application on a line, kept as a half-open unit span with its rule's
   * discount id.
   */
  private static final class Run {
    final BigDecimal start;
    final BigDecimal end;
    final String discountId;

    Run(BigDecimal start, BigDecimal end, String discountId) {
      this.start = start;
      this.end = end;
      this.discountId = discountId;
    }
  }
}
