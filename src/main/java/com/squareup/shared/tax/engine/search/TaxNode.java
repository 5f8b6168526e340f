package com.squareup.shared.tax.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.search.Candidate;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.tax.engine.rules.TaxApplication;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single tax node. This is used either as a special node to apply tax rules, or as the wrapper
 * for a single tax in the resolution stage.
 */
public class TaxNode {
    /**
     * The single tax.
     */
    private final TaxFacade tax;

    /**
     * A read-only set of matches. This behaves a little differently than Anchors in a variety of
     * small details, including the fact that tax does *not* accept groupings. Instead, we pre-group
     * the results before exhausting.
     */
    public final JunctionSet matchSet;

    /**
     * A pricing source map, keyed by item.
     */
    final private Map<ClientServerIds, Source> sources;

    /**
     * If the "Apply To Custom Amounts" checkbox is not selected, then don't apply the tax
     * to items that are not in the catalog.
     */
    final private boolean applyToCustom;

    /**
     * Only matchSet is checked. tax must also be non-null before buildTaxApplication runs, since
     * that method reads tax.getId().
     */
    public TaxNode(TaxFacade tax, JunctionSet matchSet,
            Map<ClientServerIds, Source> sources, boolean applyToCustom) {
        // Rejected up front because buildTaxApplication exhausts matchSet unconditionally and
        // would otherwise fail later with a less clear error.
        if (matchSet == null) {
            throw new IllegalArgumentException("Match set cannot be null");
        }
        this.tax = tax;
        this.matchSet = matchSet;
        this.sources = sources;
        this.applyToCustom = applyToCustom;
    }

    public TaxFacade getTax() {
        return tax;
    }

    /**
     * Builds a set of tax applications for this tax, and adds them to the final results map.
     */
    void buildTaxApplication(Map<ClientServerIds, Search.MutableTaxApplicationData> itemToTaxMap) {

        // Exhaust this tax to generate candidate taxes.
        List<Candidate> candidates = matchSet.exhaust(tax.getId(),
                PricingRuleFacade.Stackable.EXCLUSIVE,
                null,
                Collections.emptyMap(),
                Collections.emptyMap(),
                null,
                Provider.Mode.MIN,
                null,
                null,
                applyToCustom);

        // A tax that matches nothing adds no entries at all, so itemToTaxMap keeps no empty
        // records for it.
        if (candidates.isEmpty()) {
            return;
        }

        // Coalesce all of our sub stacks into a single plan. If we find a set where two
        // of the sets have different offsets, that is a hard tax application
        Map<ClientServerIds, BigDecimal> amountsMap = new HashMap<>();
        // Holds one offset per item, taken from the first candidate that reached it. Every later
        // candidate must report the same offset.
        Map<ClientServerIds, BigDecimal> offsetsMap = new HashMap<>();

        for (Candidate candidate : candidates) {
            Map<ClientServerIds, BigDecimal> applications = candidate.getApplications();
            Map<ClientServerIds, BigDecimal> offsets = candidate.getOffsets();

            for (Map.Entry<ClientServerIds, BigDecimal> entry : applications.entrySet()) {
                ClientServerIds clientServerIds = entry.getKey();

                // A mismatch throws before anything is written. Results reach itemToTaxMap only in
                // the loop below, so a failed tax leaves the map unchanged.
                if (offsetsMap.containsKey(clientServerIds)) {
                    if (!offsets.get(clientServerIds).equals(offsetsMap.get(clientServerIds))) {
                        // This is from a single match set with a single ID resolver.
                        // This is an internal error.
                        throw new RuntimeException("Tax application has different offset");
                    }
                }

                // TODO: Handle whole-unit overflow -- if we have too much tax, even with
                // very little left, then raise the offset up to the next whole value.
                amountsMap.putIfAbsent(clientServerIds, BigDecimal.ZERO);
                // Amounts for the same item add up across candidates. For example, 1.00 from one
                // candidate and 2.50 from another gives 3.50.
                amountsMap.put(clientServerIds, amountsMap.get(clientServerIds).add(entry.getValue()));
                // putIfAbsent keeps the first offset. Any later one is already known to be equal
                // because of the check above.
                offsetsMap.putIfAbsent(clientServerIds, offsets.get(clientServerIds));

                // TODO: Add the tax to the commitments of all involved discounts and
                // fees, or at least the ASR, and bake the tax evaluation map.
            }
        }

        // The new stack plan is the single set we have computed. Add it to the results map.
        for (Map.Entry<ClientServerIds, BigDecimal> entry : amountsMap.entrySet()) {
            ClientServerIds clientServerId = entry.getKey();

            // Entries may already exist from other taxes. These are kept and appended to, never
            // replaced.
            if (!itemToTaxMap.containsKey(clientServerId)) {
                itemToTaxMap.put(clientServerId, new Search.MutableTaxApplicationData());
            }

            // TODO: Tax order.
            itemToTaxMap.get(clientServerId).applications.add(new TaxApplication.Target(tax.getId(), entry.getValue(), offsetsMap.get(clientServerId)));
        }
    }
}
