package com.squareup.shared.catalogFacade;

import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The catalog as the tax and pricing engines see it. A task runs against the local catalog and
 * its value is handed to the callback.
 */
public interface CatalogFacade {
  <T> void execute(Task<T> task, CatalogCallback<T> callback);

  interface Task<T> {
    T perform(Local local);
  }

  /**
   * Reads of the local catalog.
   */
  interface Local {
    List<TaxFacade> readAllTaxes();

    List<TaxRuleFacade> readAllTaxRules();

    /** The pricing rules whose discount the catalog holds. */
    List<PricingRuleFacade> readAllPricingRules();

    /** Product sets by id; ids the catalog doesn't hold are left out. */
    Map<String, ProductSetFacade> readAllProductSets(Set<String> productSetIds);

    /** Tax id to the ids of the given items that the tax is a fee membership of. */
    Map<String, Set<String>> findItemFeeMembershipForTaxes(
        Collection<TaxFacade> taxes, List<String> itemIds);

    /** Tax id to the ids of all surcharges that carry the tax. */
    Map<String, Set<String>> findSurchargeFeeMembershipForTaxes(Collection<TaxFacade> taxes);

    /** Tax id to those of the possible products that the tax can apply to. */
    Map<String, Set<String>> findProductsForTaxes(
        Collection<TaxFacade> taxes, Map<String, ProductSetFacade> productSets,
        Set<String> possibleProducts);
  }
}
