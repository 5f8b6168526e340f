/*
 * Receives the taps on a library list's rows and decides which catalog entries can be tapped at
 * all. Item taps and long taps pass the row's thumbnail view and the search text in force when the
 * row was tapped. Discount taps pass the view that was tapped and whether a button, rather than
 * the row, was used. CogsSelectedEntryData gathers what the local catalog holds about one item.
 * Its constructor sets each final field once, and its getters return those same objects.
 */
package com.squareup.librarylist;

import android.view.View;
import android.widget.ImageView;
import com.squareup.librarylist.itemsuggestions.ItemSuggestion;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.ItemModifierOverride;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import java.util.List;
import java.util.Map;

/** What a library list does with the rows a merchant taps. */
public interface LegacyLibraryListEntryHandler {
  /**
   * The thumbnail is the row's own image view, so the handler can work from where the row sits on
   * screen; searchFilter is the text in the list's search field at the time of the tap.
   */
  void itemClicked(ImageView itemThumbnail, LibraryEntry libraryEntry, String searchFilter);

  void itemLongClicked(ImageView itemThumbnail, LibraryEntry libraryEntry, String searchFilter);

  /**
   * isClickedFromButton tells a tap on a separate button apart from a tap on the discount's row;
   * sourceView is whichever of the two was tapped.
   */
  void discountClicked(View sourceView, LibraryEntry libraryEntry, boolean isClickedFromButton);

  void surchargeClicked(LibraryEntry entry);

  void customAmountClicked();

  void redeemRewardsClicked();

  void itemSuggestionClicked(ItemSuggestion itemSuggestion);

  void createNewLibraryItemClicked();

  /** Whether the entry of {@code catalogType} with {@code entryCatalogToken} can be tapped. */
  boolean isEntryEnabled(CatalogModelObjectType catalogType, String entryCatalogToken);

  /** What the local catalog holds about one tapped item, read at once for its configuration. */
  final class CogsSelectedEntryData {
    /**
     * Every field is final and set only by the constructor, so an instance never points at other
     * objects after it is built.
     */
    private final CatalogItem item;
    private final CatalogItemImage itemImage;
    private final Itemization.BackingDetails backingDetails;
    private final CatalogModelCategory category;
    private final Map<String, CatalogMeasurementUnit> measurementUnits;
    private final List<CatalogTax> taxes;
    private final List<CatalogItemVariation> variations;
    /**
     * Each modifier list maps to its options and is keyed by the list object itself, so a lookup
     * depends on CatalogItemModifierList's equals and hashCode.
     */
    private final Map<CatalogItemModifierList, List<CatalogItemModifierOption>> modifierLists;
    private final Map<String, ItemModifierOverride> modifierOverrides;
    private final List<CatalogItemOption> itemOptions;

    /**
     * Stores each argument as given, with no null check and no copy; itemImage and category may be
     * null, as their getters note.
     */
    public CogsSelectedEntryData(CatalogItem item, CatalogItemImage itemImage,
        Itemization.BackingDetails backingDetails, CatalogModelCategory category,
        Map<String, CatalogMeasurementUnit> measurementUnits, List<CatalogTax> taxes,
        List<CatalogItemVariation> variations,
        Map<CatalogItemModifierList, List<CatalogItemModifierOption>> modifierLists,
        Map<String, ItemModifierOverride> modifierOverrides, List<CatalogItemOption> itemOptions) {
      this.item = item;
      this.itemImage = itemImage;
      this.backingDetails = backingDetails;
      this.category = category;
      this.measurementUnits = measurementUnits;
      this.taxes = taxes;
      this.variations = variations;
      this.modifierLists = modifierLists;
      this.modifierOverrides = modifierOverrides;
      this.itemOptions = itemOptions;
    }

    public CatalogItem getItem() {
      return item;
    }

    /** Null when the item has no image. */
    public CatalogItemImage getItemImageOrNull() {
      return itemImage;
    }

    /**
     * Returns the stored reference as is, like every getter here, so changes made through it are
     * seen by every holder of this instance.
     */
    public Itemization.BackingDetails getBackingDetails() {
      return backingDetails;
    }

    /** Null when the item has no category, or its category is not found. */
    public CatalogModelCategory getCategory() {
      return category;
    }

    public Map<String, CatalogMeasurementUnit> getMeasurementUnits() {
      return measurementUnits;
    }

    public List<CatalogTax> getTaxes() {
      return taxes;
    }

    public List<CatalogItemVariation> getVariations() {
      return variations;
    }

    public Map<CatalogItemModifierList, List<CatalogItemModifierOption>> getModifierLists() {
      return modifierLists;
    }

    public Map<String, ItemModifierOverride> getModifierOverrides() {
      return modifierOverrides;
    }

    public List<CatalogItemOption> getItemOptions() {
      return itemOptions;
    }
  }
}
