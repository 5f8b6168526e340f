/*
 * Declares the tax engine contract. Applying rules to a cart and prefetching taxes for product ids
 * both report through a CatalogCallback rather than a return value. A per-tax blocklist of
 * client/server ids can be added to and cleared between runs.
 */
package com.squareup.shared.tax.engine;

import com.squareup.shared.cart.models.CartDetails;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.tax.engine.config.TaxEngineConfig;

import java.util.Set;

public interface TaxEngine {
  void applyRules(CatalogFacade catalogFacade, CartDetails cartDetails, CatalogCallback<TaxEngineResult> callback);
  void applyRules(CatalogFacade catalogFacade, CartDetails cartDetails, TaxEngineConfig config, CatalogCallback<TaxEngineResult> callback);
  void preFetchTaxes(CatalogFacade catalogFacade, Set<String> productIds, CatalogCallback<Set<String>> callback);
  void blocklist(String taxId, ClientServerIds clientServerIds);
  void clearBlocklist();
}
