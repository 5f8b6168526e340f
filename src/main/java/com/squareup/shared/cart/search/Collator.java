package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.TaxDetail;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.tax.engine.config.TaxEngineConfig;
import com.squareup.shared.tax.engine.rules.TaxApplication;
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock;
import com.squareup.shared.tax.engine.rules.TaxSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Turns the tax applications of a search into blocks: runs of units of one cart line that carry
 * the same taxes.
 */
public final class Collator {
  private Collator() {
  }

  /**
   * Collates the applications on itemizations (forItems) or on surcharges. A line's units are cut
   * at every offset where a tax starts or ends; each run that carries a tax becomes a block, and
   * neighbouring runs with the same taxes are joined. Taxes are listed in the tax set's order. A
   * line with applications but no taxed unit (price dependent) maps to an empty list.
   */
  public static Map<ClientServerIds, List<TaxApplicationBlock>> collateTax(
      List<TaxApplication> applications, boolean forItems, TaxSet taxSet,
      TaxEngineConfig config) {
    Map<String, Integer> taxOrder = new HashMap<>();
    if (taxSet != null) {
      for (TaxFacade tax : taxSet.getTaxes()) {
        taxOrder.putIfAbsent(tax.getId(), taxOrder.size());
      }
    }

    Map<ClientServerIds, List<TaxApplicationBlock>> blocks = new LinkedHashMap<>();
    for (TaxApplication application : applications) {
      ClientServerIds ids = forItems ? application.getItemId() : application.getSurchargeId();
      if (ids == null) {
        continue;
      }
      List<TaxApplicationBlock> lineBlocks = blocks.get(ids);
      if (lineBlocks == null) {
        lineBlocks = new ArrayList<>();
        blocks.put(ids, lineBlocks);
      }
      lineBlocks.addAll(collateLine(application.getApplications(), taxOrder));
    }
    return blocks;
  }

  private static List<TaxApplicationBlock> collateLine(
      List<TaxApplication.Target> targets, Map<String, Integer> taxOrder) {
    TreeSet<BigDecimal> cuts = new TreeSet<>();
    for (TaxApplication.Target target : targets) {
      cuts.add(target.getOffset());
      cuts.add(target.getOffset().add(target.getQuantity()));
    }

    List<TaxApplicationBlock> result = new ArrayList<>();
    BigDecimal runStart = null;
    BigDecimal runEnd = null;
    Set<String> runTaxes = null;
    BigDecimal previous = null;
    for (BigDecimal cut : cuts) {
      if (previous != null) {
        Set<String> taxes = taxesCovering(targets, previous, cut, taxOrder);
        if (runTaxes != null && runTaxes.equals(taxes) && runEnd.compareTo(previous) == 0) {
          runEnd = cut;
        } else {
          addBlock(result, runStart, runEnd, runTaxes);
          if (taxes.isEmpty()) {
            runStart = null;
            runEnd = null;
            runTaxes = null;
          } else {
            runStart = previous;
            runEnd = cut;
            runTaxes = taxes;
          }
        }
      }
      previous = cut;
    }
    addBlock(result, runStart, runEnd, runTaxes);
    return result;
  }

  private static Set<String> taxesCovering(List<TaxApplication.Target> targets, BigDecimal from,
      BigDecimal to, Map<String, Integer> taxOrder) {
    List<String> taxIds = new ArrayList<>();
    for (TaxApplication.Target target : targets) {
      BigDecimal end = target.getOffset().add(target.getQuantity());
      if (target.getOffset().compareTo(from) <= 0 && end.compareTo(to) >= 0
          && !taxIds.contains(target.getTaxId())) {
        taxIds.add(target.getTaxId());
      }
    }
    taxIds.sort((a, b) -> {
      int byOrder = Integer.compare(taxOrder.getOrDefault(a, Integer.MAX_VALUE),
          taxOrder.getOrDefault(b, Integer.MAX_VALUE));
      return byOrder != 0 ? byOrder : a.compareTo(b);
    });
    return new LinkedHashSet<>(taxIds);
  }

  private static void addBlock(List<TaxApplicationBlock> blocks, BigDecimal start, BigDecimal end,
      Set<String> taxIds) {
    if (taxIds == null) {
      return;
    }
    Set<TaxDetail> details = new LinkedHashSet<>();
    for (String taxId : taxIds) {
      details.add(new TaxDetail(taxId));
    }
    blocks.add(new TaxApplicationBlock(start, end.subtract(start), taxIds, details));
  }
}
