package com.squareup.shared.pricing.engine;

import com.squareup.shared.cart.models.AttachedPricingRuleSet;
import com.squareup.shared.cart.models.CartDetails;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.pricing.engine.config.PricingEngineConfig;

import java.util.TimeZone;

/**
 * A PricingEngine finds the best set of rules to apply to a cart given dates.
 *
 * A cart is represented by a set of itemizations, and rules are drawn from the provided
 * catalog facade.
 */
public interface PricingEngine {

    /**
     * Apply rules to a cart.
     *
     * @param timeZone a time zone, used for evaluating time-dependent rules.
     * @param catalog    a catalog containing cart itemization and pricing rules
     * @param cartDetails information about the cart
     * @param callback    to handle the result of applying the rules
     * @param attachedRules a set of attached pricing rules
     * @param config configurable flags for the pricing engine run.
     */
    void applyRules(TimeZone timeZone,
                    CatalogFacade catalog,
                    CartDetails cartDetails,
                    AttachedPricingRuleSet attachedRules,
                    PricingEngineConfig config,
                    CatalogCallback<PricingEngineResult> callback);

    /**
     * Blocklist a discount. It won't be considered in future search iterations.
     * @param discountId the ID of the discount to blocklist
     * @param clientItemizationId the client ID of the itemization on which to blocklist the discount
     * @param serverItemizationId the server ID of the itemization on which to blocklist the discount
     */
    void blocklist(String discountId, String clientItemizationId, String serverItemizationId);

    /**
     * Clear all blocklisted discounts. Discounts blocklisted with the #blocklist method
     * will be considered again in rule searches.
     */
    void clearBlocklist();
}
