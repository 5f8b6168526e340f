package com.squareup.catalog;

import com.squareup.api.items.ItemVariation;
import com.squareup.shared.catalog.models.CatalogItemVariation;

import java.util.ArrayList;
import java.util.List;

/**
 * The variations an item edit created, edited and deleted, compared with the item as it was
 * loaded, and the converter that writes them to the v3 catalog.
 */
public final class EditItemVariationsState {
  public final List<CatalogItemVariation> created;
  public final List<CatalogItemVariation> edited;
  public final List<CatalogItemVariation> deleted;
  public final List<String> deletedIds;
  public final CatalogObjectConverter<ItemVariation> converter = new ItemVariationConverter();
  /** A variation was added or deleted, or an existing one's price changed. */
  private final boolean rebuildTransactions;
  /** An existing variation's price changed. */
  private final boolean currentPricesModified;

  public EditItemVariationsState(List<CatalogItemVariation> created,
      List<CatalogItemVariation> edited, List<CatalogItemVariation> deleted,
      boolean rebuildTransactions, boolean currentPricesModified) {
    this.created = created;
    this.edited = edited;
    this.deleted = deleted;
    this.deletedIds = new ArrayList<>();
    for (CatalogItemVariation variation : deleted) {
      deletedIds.add(variation.getId());
    }
    this.rebuildTransactions = rebuildTransactions;
    this.currentPricesModified = currentPricesModified;
  }

  /**
   * Whether a field saved per unit (the price) changed: a variation added or deleted, or an
   * existing one repriced.
   */
  public boolean hasOverrideFieldChanged() {
    return rebuildTransactions;
  }

  /** Whether an existing variation's price changed. */
  public boolean hasExistingVariationOverrideFieldChanged() {
    return currentPricesModified;
  }

  /** A new list, edited ids then deleted ids, that the caller may add to. */
  public List<String> getEditedAndDeletedIds() {
    List<String> ids = new ArrayList<>();
    for (CatalogItemVariation variation : edited) {
      ids.add(variation.getId());
    }
    ids.addAll(deletedIds);
    return ids;
  }

  public List<CatalogItemVariation> getCreatedAndEditedVariations() {
    List<CatalogItemVariation> variations = new ArrayList<>(created);
    variations.addAll(edited);
    return variations;
  }
}
