package com.squareup.shared.tax.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.search.Candidate;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A node for a single tax rule, whose matches are committed to the pricing sources.
 */
public class TaxRuleNode {
    /**
     * The single tax rule.
     */
    private final TaxRuleFacade taxRule;

    /**
     * A read-only set of matches. This behaves a little differently than Anchors in a variety of
     * small details, including the fact that tax does *not* accept groupings. Instead, we pre-group
     * the results before exhausting.
     */
    public final JunctionSet matchSet;

    /**
     * A pricing source map, keyed by item, that receives the matches of this tax rule.
     */
    final private Map<ClientServerIds, Source> sources;

    /**
     * If the "Apply To Custom Amounts" checkbox is not selected, then don't apply the tax
     * to items that are not in the catalog.
     */
    final private boolean applyToCustom;

    /**
     * Only matchSet is checked. taxRule must be non-null before exhaustTaxRule runs, since that
     * method reads taxRule.getId().
     */
    public TaxRuleNode(TaxRuleFacade taxRule,
            JunctionSet matchSet,
            Map<ClientServerIds, Source> sources,
            boolean applyToCustom) {
        if (matchSet == null) {
            throw new IllegalArgumentException("Match set cannot be null");
        }
        this.taxRule = taxRule;
        this.matchSet = matchSet;
        this.sources = sources;
        this.applyToCustom = applyToCustom;
    }

    public TaxRuleFacade getTaxRule() {
        return taxRule;
    }


    /**
     * Exhausts this rule and commits each matched amount to the pricing source of its item. The
     * effect is a change to those sources, not a return value.
     */
    void exhaustTaxRule(
            Map<ClientServerIds, Search.MutableTaxApplicationData> itemToTaxMap) {

        // TODO: Cache key
        List<Candidate> candidates = matchSet.exhaust(taxRule.getId(),
                PricingRuleFacade.Stackable.EXCLUSIVE,
                null,
                Collections.emptyMap(),
                Collections.emptyMap(),
                null,
                Provider.Mode.MIN,
                null,
                null,
                applyToCustom);

        // Record all of the tax commitments performed by this tax rule on the sources
        for (Candidate candidate : candidates) {
            // Every candidate is committed. An item that appears in several candidates gets
            // commitMatch once per candidate.
            for (Map.Entry<ClientServerIds, BigDecimal> entry : candidate.getApplications().entrySet()) {
                ClientServerIds clientServerId = entry.getKey();

                // Items without a pricing source are skipped without error, so their matches are
                // not recorded anywhere.
                if (sources.containsKey(clientServerId)) {
                    sources.get(clientServerId).commitMatch(taxRule, entry.getValue());
                }
            }
        }
    }
}
