/*
 * Carries the outcome of saving catalog objects through the V3 API: a success flag plus a
 * read-only map from client ids to merchant catalog references. Instances come only from the two
 * factories, and a failure carries an empty map.
 */
package com.squareup.catalog;

import com.squareup.api.items.MerchantCatalogObjectReference;
import com.squareup.util.Preconditions;

import java.util.Collections;
import java.util.Map;

public class SaveCatalogObjectsViaV3ApiResult {
  /** Merchant catalog references of the created objects, keyed by their client ids. */
  public final Map<String, MerchantCatalogObjectReference>
      createdCatalogObjectMerchantCatalogReferencesByClientIds;
  public final boolean success;

  public static SaveCatalogObjectsViaV3ApiResult failure() {
    return new SaveCatalogObjectsViaV3ApiResult(false, Collections.<String, MerchantCatalogObjectReference>emptyMap());
  }

  public static SaveCatalogObjectsViaV3ApiResult success(
      Map<String, MerchantCatalogObjectReference> createdCatalogObjectMerchantCatalogReferencesByClientIds
  ) {
    // The map is passed to Preconditions.nonNull together with a description of what it holds.
    Preconditions.nonNull(createdCatalogObjectMerchantCatalogReferencesByClientIds,
        "A map from client Ids to server Ids for catalog objects created via V3 API");

    return new SaveCatalogObjectsViaV3ApiResult(true,
        createdCatalogObjectMerchantCatalogReferencesByClientIds);
  }

  private SaveCatalogObjectsViaV3ApiResult(
      boolean success,
      Map<String, MerchantCatalogObjectReference>
          createdCatalogObjectMerchantCatalogReferencesByClientIds) {
    this.success = success;
    // The map is wrapped in an unmodifiable view, not copied, so later changes to the caller's map
    // still show through.
    this.createdCatalogObjectMerchantCatalogReferencesByClientIds = Collections.unmodifiableMap(
        createdCatalogObjectMerchantCatalogReferencesByClientIds
    );
  }
}
