/*
 * Holds the in-progress edit of one catalog item so several screens can change it, keeps a deep
 * copy of the data as loaded, and writes the differences to the local catalog. loadDataFromLibrary
 * seeds both the working ItemData and its original copy, along with tax, modifier, option,
 * resource and image state. Screens then mutate the working objects, and hasItemChanged and the
 * variation diff methods compare them with the originals. saveToCatalogStoreAndOptionallySync
 * turns the edits into catalog updates and deletions, runs them through Cogs and may start a sync.
 * Given maps from client ids to server ids, the replace methods rewrite ids in place. Through the
 * Mortar Bundler hooks the nested Parcelable types store the state in a Bundle and read it back.
 */
package com.squareup.ui.items;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.BundleKey;
import com.squareup.api.items.Item;
import com.squareup.api.items.ItemOptionValueForItemVariation;
import com.squareup.api.items.MerchantCatalogObjectReference;
import com.squareup.api.sync.ObjectId;
import com.squareup.badbus.BadBus;
import com.squareup.catalog.EditItemVariationsState;
import com.squareup.checkout.CartItem;
import com.squareup.cogs.Cogs;
import com.squareup.cogs.CogsTasks;
import com.squareup.cogs.WriteBuilder;
import com.squareup.inventory.componentinventory.AutoSkuState;
import com.squareup.money.TaxRateStrings;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.Order;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogFeatureFlags;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.Related;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.connectv2.models.CatalogResource;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.engines.ItemStockConversionEngine;
import com.squareup.shared.catalog.engines.ItemStockConversionEngineImpl;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.shared.catalog.sync.SyncCallback;
import com.squareup.text.ListPhrase;
import com.squareup.ui.items.resource.ResourceData;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.Files;
import com.squareup.util.Numbers;
import com.squareup.util.Objects;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.utilities.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * Implements Bundler so Mortar calls onEnterScope when the scope starts and onSave and onLoad to
 * carry the edit through a saved-state Bundle.
 */
public class EditItemState implements Bundler {

  /**
   * Bundle keys shared by onSave and onLoad; each value written under a key in onSave is read back
   * under the same key, so renaming one side alone loses that value on restore.
   */
  private static final String NEW_ITEM_KEY = "NEW_ITEM";
  private static final String IMAGE_FILE_KEY = "IMAGE_FILE";
  private static final String ITEM_DATA_KEY = "ITEM_DATA_KEY";
  private static final String ITEM_DATA_ORIGINAL_KEY = "ITEM_DATA_ORIGINAL_KEY";
  private static final String ITEM_PHOTO_OBJECT_ID = "ITEM_PHOTO_OBJECT_ID";
  private static final String ITEM_PHOTO_IMAGE_URL = "ITEM_PHOTO_IMAGE_URL";
  private static final String BITMAP_STATE_KEY = "ITEM_BITMAP_STATE";
  private static final String BITMAP_PATH_KEY = "ITEM_BITMAP_FILE";
  private static final String SHOULD_SHOW_DEFAULT_UNITS_KEY = "SHOULD_SHOW_DEFAULT_UNITS";
  private static final String HAS_LOCALLY_DISABLED_VARIATION_KEY =
      "HAS_LOCALLY_DISABLED_VARIATION_KEY";
  private static final String TAXES_KEY = "TAXES_KEY";
  private static final String MODIFIERS_KEY = "MODIFIERS_KEY";
  private static final String CATALOG_VERSION_KEY = "CATALOG_VERSION_KEY";
  private static final String EXISTING_VARIATION_KEY = "EXISTING_VARIATION_KEY";
  private static final String ITEM_OPTION_DATA_KEY = "ITEM_OPTION_DATA_KEY";
  private static final String ITEM_OPTION_DATA_ORIGINAL_KEY = "ITEM_OPTION_DATA_ORIGINAL_KEY";
  private static final String RESOURCES_KEY = "RESOURCES_KEY";
  private static final String AUTO_SKU_STATE_KEY = "AUTO_SKU_STATE_KEY";
  private static final String GENERATE_SKUS_KEY = "GENERATE_SKUS_KEY";

  // Injected state
  private final ImageUploader imageUploader;
  /**
   * setBitmapFile deletes a previously picked image only when that file sits directly in this
   * directory.
   */
  private final File cacheDir;
  private final ItemPhoto.Factory itemPhotos;
  private final BadBus badBus;
  /**
   * Runs the file deletions requested by setBitmapFile and resetBitmap.
   */
  private final Executor fileThreadExecutor;
  /**
   * Stores itemImageState in the Bundle as an enum under BITMAP_STATE_KEY.
   */
  private final BundleKey<ItemImageState> itemImageStateBundleKey;

  // Local state
  String itemId;
  /**
   * Uri of the image chosen for editing; a non-null value alone makes hasItemChanged return true,
   * and setBitmapFile reads its scheme, so it has to be set before that call.
   */
  Uri newImageToEdit;
  /**
   * For a new item loadDataFromLibrary skips the photo lookup, and the save skips the check that
   * the item still exists locally.
   */
  boolean isNewItem;
  /**
   * Chooses what the save does with the image: nothing, upload itemBitmapFile, or clear the item's
   * image id.
   */
  ItemImageState itemImageState;
  ItemPhoto itemPhoto;
  /**
   * Catalog objects to delete on the next save; only those deletions included in a completed write
   * are removed, and any entry makes hasItemChanged return true.
   */
  Set<CatalogObject<?>> pendingDeletions = new HashSet<>();
  Taxes taxes;
  Modifiers modifiers;
  AutoSkuState autoSkuState;
  /**
   * SKUs added through updateGeneratedSkus; a full reload in loadDataFromLibrary clears them.
   */
  Set<String> generatedSkus = new HashSet<>();
  long catalogVersion;
  /**
   * Ids of the variations present on the first load; a forced reload does not recapture them.
   */
  Set<String> existingVariationIds;

  // Item Option State
  private ItemOptionData itemOptionData;
  // Item option data as loaded, used to detect changes.
  ItemOptionData itemOptionDataOriginal;

  private final AccountStatusSettings settings;
  /**
   * Set only by loadDataFromLibrary; onSave does not store it.
   */
  private CatalogFeatureFlags catalogFeatureFlags;

  // The bitmap the user picked, kept until the item is saved.
  private File itemBitmapFile;

  /**
   * True when the item had no measurement units on its first load.
   */
  private boolean shouldShowDefaultUnits;
  /**
   * Stays UNKNOWN until setHasLocallyDisabledVariation is called; it is stored by ordinal in the
   * Bundle.
   */
  private HasLocallyDisabledVariation hasLocallyDisabledVariation;
  /**
   * Working copy that the screens edit; hasItemChanged and the variation diff methods compare it
   * with itemDataOriginal.
   */
  private ItemData itemData;
  /**
   * Deep copy made by cloneItemData at load time, so edits to itemData never reach it.
   */
  private ItemData itemDataOriginal;
  private ResourceData resourceData;

  /**
   * Only stores collaborators; all item state stays empty until loadDataFromLibrary or onLoad
   * fills it.
   */
  public EditItemState(ImageUploader imageUploader, File cacheDir,
      ItemPhoto.Factory itemPhotos, BadBus badBus, AccountStatusSettings settings,
      Executor fileThreadExecutor) {
    this.imageUploader = imageUploader;
    this.cacheDir = cacheDir;
    this.itemPhotos = itemPhotos;
    this.badBus = badBus;
    this.fileThreadExecutor = fileThreadExecutor;
    itemImageStateBundleKey = BundleKey.forEnum(BITMAP_STATE_KEY, ItemImageState.class);
    // itemId is still null here, so these placeholder Taxes and Modifiers carry no item id until a
    // load replaces them.
    taxes = new Taxes(itemId);
    modifiers = new Modifiers(itemId);
    this.settings = settings;

    // No variation has been reported as locally disabled or not yet.
    this.hasLocallyDisabledVariation = HasLocallyDisabledVariation.UNKNOWN;
  }

  /**
   * Subscribes to image Uri updates for the life of the scope; disposeOnExit ends the subscription
   * when the scope is destroyed.
   */
  @Override
  public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, badBus.events(ItemPhoto.Factory.ImageUriUpdated.class)
        .subscribe(this::onImageUrlUpdated));
  }

  @Override
  public void onExitScope() {}

  /**
   * Swaps in the new Uri only when the current photo belongs to the item named by the event; with
   * no photo or a photo without an item id the event is ignored.
   */
  private void onImageUrlUpdated(ItemPhoto.Factory.ImageUriUpdated event) {
    if (itemPhoto != null && itemPhoto.getItemId() != null
        && itemPhoto.getItemId().equals(event.getItemId())) {
      itemPhoto = itemPhoto.withNewUri(Uri.parse(event.getUri()));
    }
  }

  /**
   * Option data is replaced on every call, but the item, taxes, modifiers, resources, photo,
   * version and SKU state are replaced only on the first load or when forceReloadFromCache is set,
   * so in-progress edits restored by onLoad survive a later non-forced call.
   */
  public void loadDataFromLibrary(boolean forceReloadFromCache,
      CatalogFeatureFlags catalogFeatureFlags, ItemData itemData, ItemOptionData itemOptionData,
      String itemImageUrl, Taxes taxes, Modifiers modifiers, List<CatalogResource> resources,
      long catalogVersion, AutoSkuState autoSkuState) {
    this.catalogFeatureFlags = catalogFeatureFlags;

    // Both fields start as the same instance, so they compare equal until setItemOptionData
    // installs a different object.
    this.itemOptionData = itemOptionData;
    this.itemOptionDataOriginal = itemOptionData;

    // When itemData is already present and no reload is forced, the current edits are kept and
    // everything in this block is skipped.
    if (forceReloadFromCache || this.itemData == null) {
      this.itemData = itemData;
      this.itemId = itemData.item.getId();
      // The original is a deep copy taken before any edits, giving the baseline that every change
      // check compares against.
      this.itemDataOriginal = itemData.cloneItemData();

      // A full load discards queued deletions and any picked or removed image.
      pendingDeletions.clear();
      itemImageState = ItemImageState.CLEAN;

      this.taxes = taxes;
      this.modifiers = modifiers;
      this.resourceData = new ResourceData(resources);

      // A new item has no stored photo to look up, so itemPhoto is left as it is.
      if (!isNewItem) {
        this.itemPhoto = itemPhotos.get(itemId, itemImageUrl);
      }

      this.catalogVersion = catalogVersion;

      // getOriginalVariationIds reads itemDataOriginal, so this step depends on the copy being
      // assigned above.
      if (!forceReloadFromCache) {
        // The existing variation ids and the default units flag are only captured on the
        // initial load, not on a forced reload.
        this.existingVariationIds = getOriginalVariationIds();
        this.shouldShowDefaultUnits = itemData.measurementUnits.isEmpty();
      }

      this.autoSkuState = autoSkuState;
      // SKUs generated for the previous data no longer apply after a full load.
      generatedSkus.clear();
    }
  }

  /**
   * Handles the image first, then collects variation, tax, modifier, item and deletion changes in
   * one WriteBuilder, runs it inside Cogs, and clears the written deletions and optionally syncs
   * only when the write's result carries no failure.
   */
  private void saveToCatalogStoreAndOptionallySync(final Cogs cogs, boolean saveToDatabase,
      boolean cogsSyncOnSuccess, final SyncCallback<Void> syncCallback) {
    // DELETED must clear the image id on the builder before the item is built below, or the write
    // would keep the old image.
    switch (itemImageState) {
      case CLEAN:
        break;
      case DELETED:
        itemData.item.clearImageId();
        break;
      case DIRTY:
        imageUploader.uploadImage(itemData.item.getId(), itemBitmapFile);
        break;
      default:
        throw new AssertionError("Unhandled image state " + itemImageState);
    }

    WriteBuilder writeBuilder = CogsTasks.write();
    if (saveToDatabase) {
      // Each variation's ordinal is set to its list position before building, so a reordered list
      // is written with ordinals 0..n-1; only builders reporting dirty are written.
      for (int i = 0; i < itemData.variationBuilders.size(); i++) {
        CatalogItemVariation.Builder variationBuilder = itemData.variationBuilders.get(i);
        // Make sure the ordinal is in sync with the item data.
        variationBuilder.setOrdinal(i);
        final CatalogItemVariation variation = variationBuilder.build();
        if (variationBuilder.isDirty()) {
          writeBuilder.update(variation);
        }
      }
    }

    final CatalogItem item = itemData.item.build();
    // Snapshot of the deletions written now; deletions queued while the write runs stay pending
    // for the next save.
    final List<CatalogObject<?>> pendingDeletionList = new ArrayList<>(pendingDeletions);

    // Step 1: Collect the changes to be written to the database
    if (!settings.getTaxSettings().isRuleBasedTaxesEnabled()) {
      // Only use the item to fee memberships if the tax rules are disabled
      writeBuilder.update(taxes.getNewMemberships());
    }
    // Modifier changes are written as updated memberships, with enabled set true or false, rather
    // than as deletions.
    writeBuilder
        .update(modifiers.getNewlyEnabledMemberships())
        .update(modifiers.getNewlyDisabledMemberships())
        .update(item)
        .delete(pendingDeletionList)
        .delete(taxes.getDeletedMemberships());

    // Step 2: Perform the write
    cogs.execute(cogs1 -> {
      // An existing item that is no longer in the local catalog is not written back.
      if (!isNewItem && cogs1.findByIdOrNull(CatalogItem.class, itemId) == null) {
        return null;
      }
      return writeBuilder.perform(cogs1);
    }, result -> {
      result.get(); // block, propagate any failure.
      pendingDeletions.removeAll(pendingDeletionList); // toss clean deletions
      if (cogsSyncOnSuccess) {
        cogs.sync(syncCallback, false);
      }
    });
  }

  /**
   * Saves and then starts a catalog sync that reports to syncCallback.
   */
  void saveToCatalogStoreAndSync(final Cogs cogs, boolean saveToDatabase,
      final SyncCallback<Void> syncCallback) {
    saveToCatalogStoreAndOptionallySync(cogs, saveToDatabase, true, syncCallback);
  }

  /**
   * Saves without a sync; no callback is needed, so null is passed.
   */
  void saveToCatalogStoreWithoutSync(final Cogs cogs, boolean saveToDatabase) {
    saveToCatalogStoreAndOptionallySync(cogs, saveToDatabase, false, null);
  }

  /**
   * Replaces the client ids of the item and its variations with their server references.
   */
  void addServerIdAndVersionToItemAndVariations(
      Map<String, MerchantCatalogObjectReference> catalogObjectMerchantCatalogReferencesByClientIds) {
    // The map is keyed by the current client id; when the item has an entry, the item, taxes and
    // modifiers all switch to the server token, so memberships built later use it.
    MerchantCatalogObjectReference updatedItemReference =
        catalogObjectMerchantCatalogReferencesByClientIds.get(itemId);
    if (updatedItemReference != null) {
      String newItemId = updatedItemReference.catalog_object_token;
      itemData.item.setId(newItemId)
          .setMerchantCatalogObjectReference(updatedItemReference);
      itemId = newItemId;
      taxes.itemId = newItemId;
      modifiers.itemId = newItemId;
    }

    // Each variation is looked up by its own id, and independently its item id is pointed at the
    // new item token; only itemData changes, while itemDataOriginal keeps the old ids.
    for (CatalogItemVariation.Builder variationBuilder : itemData.variationBuilders) {
      MerchantCatalogObjectReference updatedVariationRef =
          catalogObjectMerchantCatalogReferencesByClientIds.get(variationBuilder.getId());
      if (updatedVariationRef != null) {
        variationBuilder.setId(updatedVariationRef.catalog_object_token)
            .setMerchantCatalogObjectReference(updatedVariationRef);
      }
      if (updatedItemReference != null) {
        variationBuilder.setItemId(updatedItemReference.catalog_object_token);
      }
    }
  }

  /**
   * Replaces the item option CLIENTIDs in the item variation and item data with their
   * updated server ids so their data is updated in the catalog correctly.
   */
  public void replaceItemOptionClientIdsWithServerIds(Map<String, String> serverIdsByClientIds) {
    // Only the working itemData is rewritten; itemDataOriginal keeps the client ids.
    replaceItemOptionIdsInItemData(itemData, serverIdsByClientIds);
  }

  /**
   * Reads the option ids from a built item, removes all options and re-adds them in the same
   * order, mapping each id found in the map and keeping the rest; for example [c1, s2] with
   * {c1→s9} becomes [s9, s2].
   */
  private static void replaceItemOptionIdsInItemData(ItemData itemData,
      Map<String, String> serverIdsByClientIds) {
    List<String> itemOptionIds = itemData.item.build().getAllItemOptionIds();
    itemData.item.removeAllOptions();
    for (String optionId : itemOptionIds) {
      if (serverIdsByClientIds.containsKey(optionId)) {
        optionId = serverIdsByClientIds.get(optionId);
      }
      itemData.item.addOption(new CatalogItemOption.Builder().setId(optionId).build());
    }
    replaceItemOptionIdsInVariationData(itemData.variationBuilders, serverIdsByClientIds);
  }

  /**
   * For each variation the option id and the value id are mapped independently through the same
   * map, and each value is re-added with only those two ids set.
   */
  private static void replaceItemOptionIdsInVariationData(
      List<CatalogItemVariation.Builder> itemVariationBuilders,
      Map<String, String> serverIdsByClientIds) {
    for (CatalogItemVariation.Builder variationBuilder : itemVariationBuilders) {
      List<ItemOptionValueForItemVariation> optionValues =
          variationBuilder.build().getAllItemOptionValues();
      variationBuilder.removeAllOptionValues();
      for (ItemOptionValueForItemVariation option : optionValues) {

        String itemOptionId = option.item_option_id;
        if (serverIdsByClientIds.containsKey(option.item_option_id)) {
          itemOptionId = serverIdsByClientIds.get(option.item_option_id);
        }
        String itemOptionValueId = option.item_option_value_id;
        if (serverIdsByClientIds.containsKey(option.item_option_value_id)) {
          itemOptionValueId = serverIdsByClientIds.get(option.item_option_value_id);
        }

        // The rebuilt value carries only the option id and its own id, which is all a variation's
        // option value reference holds here.
        CatalogItemOptionValue updatedItemOptionValue =
            new CatalogItemOptionValue.Builder().setItemOptionID(itemOptionId)
                .setId(itemOptionValueId)
                .build();
        variationBuilder.addOptionValue(updatedItemOptionValue);
      }
    }
  }

  /**
   * The class name is the key, so Mortar keeps one saved entry per scope for this state.
   */
  @Override
  public String getMortarBundleKey() {
    return getClass().getName();
  }

  /**
   * Writes nothing until both itemData and itemDataOriginal exist; onLoad then finds no
   * ITEM_DATA_KEY and restores nothing.
   */
  @Override
  public void onSave(Bundle outState) {
    if (itemData != null && itemDataOriginal != null) {
      if (itemPhoto != null) {
        outState.putString(ITEM_PHOTO_OBJECT_ID, itemPhoto.getItemId());
        outState.putString(ITEM_PHOTO_IMAGE_URL, itemPhoto.getUrl());
      }

      outState.putParcelable(ITEM_DATA_KEY, itemData);
      outState.putParcelable(ITEM_DATA_ORIGINAL_KEY, itemDataOriginal);
      outState.putParcelable(IMAGE_FILE_KEY, newImageToEdit);
      outState.putBoolean(NEW_ITEM_KEY, isNewItem);
      itemImageStateBundleKey.put(outState, itemImageState);
      // The path of the picked file is stored only when one exists; onLoad uses its presence to
      // rebuild the photo from the file.
      if (itemBitmapFile != null) {
        outState.putString(BITMAP_PATH_KEY, itemBitmapFile.getPath());
      }
      outState.putBoolean(SHOULD_SHOW_DEFAULT_UNITS_KEY, shouldShowDefaultUnits);
      // The enum is stored by ordinal and onLoad indexes values() with it, so reordering the
      // constants would restore the wrong value.
      outState.putInt(HAS_LOCALLY_DISABLED_VARIATION_KEY,
          hasLocallyDisabledVariation.ordinal());
      outState.putParcelable(TAXES_KEY, taxes);
      outState.putParcelable(MODIFIERS_KEY, modifiers);
      outState.putLong(CATALOG_VERSION_KEY, catalogVersion);
      // Sets go into the Bundle as string lists and are rebuilt as sets in onLoad.
      outState.putStringArrayList(EXISTING_VARIATION_KEY,
          new ArrayList<>(existingVariationIds));
      outState.putParcelable(ITEM_OPTION_DATA_KEY, itemOptionData);
      outState.putParcelable(ITEM_OPTION_DATA_ORIGINAL_KEY, itemOptionDataOriginal);
      outState.putParcelable(RESOURCES_KEY, resourceData);
      outState.putParcelable(AUTO_SKU_STATE_KEY, autoSkuState);
      outState.putStringArrayList(GENERATE_SKUS_KEY, new ArrayList<>(generatedSkus));
    }
  }

  /**
   * Restores only when the in-memory state holds no unsaved change; hasItemChanged is false while
   * nothing is loaded, so a fresh instance always restores, while live edits are never overwritten
   * by an older Bundle.
   */
  @Override
  public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState != null && !hasItemChanged()) {
      if (savedInstanceState.containsKey(ITEM_DATA_KEY)) {
        // A blank stored photo id means there was no photo when onSave ran.
        String photoObjectIdString = savedInstanceState.getString(ITEM_PHOTO_OBJECT_ID);
        if (!Strings.isBlank(photoObjectIdString)) {
          String photoImageUrlString = savedInstanceState.getString(ITEM_PHOTO_IMAGE_URL);
          itemPhoto = itemPhotos.get(photoObjectIdString, photoImageUrlString);
        }

        itemData = savedInstanceState.getParcelable(ITEM_DATA_KEY);
        itemDataOriginal = savedInstanceState.getParcelable(ITEM_DATA_ORIGINAL_KEY);
        // The item id is derived from the restored item rather than stored separately.
        itemId = itemData.item.getId();
        newImageToEdit = savedInstanceState.getParcelable(IMAGE_FILE_KEY);
        isNewItem = savedInstanceState.getBoolean(NEW_ITEM_KEY);
        itemImageState = itemImageStateBundleKey.get(savedInstanceState);
        // A picked local file takes precedence: the photo built from the stored id and URL above
        // is replaced by one for the file.
        if (savedInstanceState.containsKey(BITMAP_PATH_KEY)) {
          itemBitmapFile = new File(savedInstanceState.getString(BITMAP_PATH_KEY));
          itemPhoto = itemPhotos.get(itemBitmapFile.toURI().toString(), false);
        }
        shouldShowDefaultUnits = savedInstanceState.getBoolean(SHOULD_SHOW_DEFAULT_UNITS_KEY);
        int variationOrdinal = savedInstanceState.getInt(HAS_LOCALLY_DISABLED_VARIATION_KEY);
        // Turns the stored ordinal back into the enum value written by onSave.
        hasLocallyDisabledVariation = HasLocallyDisabledVariation.values()[variationOrdinal];

        taxes = savedInstanceState.getParcelable(TAXES_KEY);
        modifiers = savedInstanceState.getParcelable(MODIFIERS_KEY);
        catalogVersion = savedInstanceState.getLong(CATALOG_VERSION_KEY);
        // A LinkedHashSet keeps the order of the stored list.
        existingVariationIds =
            new LinkedHashSet<>(savedInstanceState.getStringArrayList(EXISTING_VARIATION_KEY));

        itemOptionData = savedInstanceState.getParcelable(ITEM_OPTION_DATA_KEY);
        itemOptionDataOriginal = savedInstanceState.getParcelable(ITEM_OPTION_DATA_ORIGINAL_KEY);
        resourceData = savedInstanceState.getParcelable(RESOURCES_KEY);
        autoSkuState = savedInstanceState.getParcelable(AUTO_SKU_STATE_KEY);
        generatedSkus =
            new HashSet<>(savedInstanceState.getStringArrayList(GENERATE_SKUS_KEY));
      }
    }
  }

  /**
   * The new variation is bound to the current itemId, so once the server token has replaced it,
   * new variations use the token.
   */
  CatalogItemVariation.Builder createNewEmptyVariation() {
    return new CatalogItemVariation.Builder(itemId);
  }

  /**
   * Returns true on the first difference found: item data, option data, toggled taxes or
   * modifiers, a picked or removed image, queued deletions, or a chosen image Uri; false while
   * nothing is loaded.
   */
  boolean hasItemChanged() {
    if (itemData == null || itemDataOriginal == null) {
      return false;
    }

    if (!itemData.equals(itemDataOriginal)) {
      return true;
    }

    // itemOptionData is expected to be set whenever itemData is.
    if (!itemOptionData.equals(itemOptionDataOriginal)) {
      return true;
    }

    // Toggling a tax on and back off still counts, because dirty is set when a value changes and
    // nothing in Taxes clears it.
    if (taxes.isDirty()) {
      return true;
    }

    if (modifiers.isDirty()) {
      return true;
    }

    if (itemImageState == ItemImageState.DELETED || itemImageState == ItemImageState.DIRTY) {
      return true;
    }

    // If there are pending deletes, then the item must have changed.
    int size = pendingDeletions.size();
    if (size > 0) {
      return true;
    }

    return newImageToEdit != null;
  }

  boolean shouldShowDefaultUnits() {
    return shouldShowDefaultUnits;
  }

  HasLocallyDisabledVariation hasLocallyDisabledVariation() {
    return hasLocallyDisabledVariation;
  }

  void setHasLocallyDisabledVariation(boolean disabled) {
    hasLocallyDisabledVariation =
        disabled ? HasLocallyDisabledVariation.YES : HasLocallyDisabledVariation.NO;
  }

  /**
   * Return whether the item has attach item options.
   */
  boolean isItemAssignedWithItemOptions() {
    return itemData.hasItemOptions();
  }

  /**
   * Returns the new variations or variations that have modified gtin numbers since they have not
   * been saved to the catalog yet.
   */
  public List<CatalogItemVariation.Builder> getNewVariationsOrVariationsWithModifiedGtins() {
    Map<String, CatalogItemVariation.Builder> originalVariationsById = getOriginalVariationsById();
    List<CatalogItemVariation.Builder> newVars = new ArrayList<>();

    for (CatalogItemVariation.Builder var : itemData.variationBuilders) {
      CatalogItemVariation.Builder originalVar = originalVariationsById.get(var.getId());
      if (originalVar == null) {
        // These were not saved to the catalog yet.
        newVars.add(var);
      } else if (!var.getGtin().equals(originalVar.getGtin())) {
        // These have already been saved to the catalog but their GTIN has changed.
        newVars.add(var);
      }
    }
    return newVars;
  }

  /**
   * Returns a boolean based on if the the GTIN was changed on any given variation and the GTIN is
   * non-blank.
   */
  public boolean isGtinModifiedAndNonBlank() {
    Map<String, CatalogItemVariation.Builder> originalVariationsById = getOriginalVariationsById();
    for (CatalogItemVariation.Builder variationBuilder : itemData.variationBuilders) {

      CatalogItemVariation.Builder originalVariationBuilder =
          originalVariationsById.get(variationBuilder.getId());
      String newGtin = variationBuilder.getGtin();

      if (originalVariationBuilder == null) {
        if (!Strings.isBlank(newGtin)) {
          return true;
        }
        continue;
      }

      String originalGtin = originalVariationBuilder.getGtin();
      if (!Strings.isBlank(newGtin) && !newGtin.equals(originalGtin)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Keeps the original variation order; with duplicate ids the later variation wins.
   */
  private Map<String, CatalogItemVariation.Builder> getOriginalVariationsById() {
    Map<String, CatalogItemVariation.Builder> originalVariationsById = new LinkedHashMap<>();
    for (CatalogItemVariation.Builder var : itemDataOriginal.variationBuilders) {
      originalVariationsById.put(var.getId(), var);
    }
    return originalVariationsById;
  }

  /**
   * Also true when options were removed during this edit, because the original still has them.
   */
  boolean hasItemEverUsedItemOptions() {
    return itemData.hasItemOptions() || (itemDataOriginal != null && itemDataOriginal
        .hasItemOptions());
  }

  /**
   * False when no original is loaded.
   */
  boolean hasEcomAvailabilityChanged() {
    return itemDataOriginal != null
        && itemDataOriginal.item.isEcomAvailable() != itemData.item.isEcomAvailable();
  }

  /**
   * Returns true if the item options assigned to the item have been modified.
   */
  public boolean assignedItemOptionsHaveChanged() {
    List<String> originalOptionSetIds = new ArrayList<>();
    if (itemDataOriginal != null) {
      originalOptionSetIds = itemDataOriginal.getItemOptionSetIds();
    }

    List<String> newOptionSetIds = itemData.getItemOptionSetIds();

    return !originalOptionSetIds.equals(newOptionSetIds);
  }

  /**
   * Delegates to buildModifiedVariations, which renumbers the working ordinals as a side effect.
   */
  EditItemVariationsState getModifiedItemVariations() {
    return buildModifiedVariations();
  }

  /**
   * Diffs current against original by id: ids not in the original are added, matched ones whose
   * built objects differ are modified, and original ids missing now are deleted. Original [A $5,
   * B] with current [A $6, C] gives added C, modified A, deleted B, and both flags true.
   */
  EditItemVariationsState buildModifiedVariations() {
    Map<String, CatalogItemVariation.Builder> originalVariationsById = new LinkedHashMap<>();
    for (CatalogItemVariation.Builder var : itemDataOriginal.variationBuilders) {
      originalVariationsById.put(var.getId(), var);
    }

    Map<String, CatalogItemVariation.Builder> newVariationsById = new LinkedHashMap<>();
    // rebuildTransactions becomes true on any addition, deletion or price change;
    // currentPricesModified only on a price change of an existing variation.
    boolean rebuildTransactions = false;
    boolean currentPricesModified = false;
    int ordinal = 0;
    for (CatalogItemVariation.Builder var : itemData.variationBuilders) {
      // Ordinals are set to the list position before the comparison, so the built objects compared
      // below carry the current order.
      newVariationsById.put(var.getId(), var.setOrdinal(ordinal++));
    }

    List<CatalogItemVariation> addedVariations = new ArrayList<>();
    List<CatalogItemVariation> modifiedVariations = new ArrayList<>();
    List<CatalogItemVariation> deletedVariations = new ArrayList<>();

    for (CatalogItemVariation.Builder var : itemData.variationBuilders) {
      CatalogItemVariation.Builder originalVar = originalVariationsById.get(var.getId());
      if (originalVar == null) {
        addedVariations.add(var.build());
        rebuildTransactions = true;
        continue;
      }
      // Built objects are compared, so a difference in any field marks the variation modified;
      // only a price difference also sets the flags.
      if (!Objects.equal(originalVar.build(), var.build())) {
        modifiedVariations.add(var.build());
        if (!Objects.equal(originalVar.getPrice(), var.getPrice())) {
          // A price change also requires rebuilding transactions.
          rebuildTransactions = true;
          currentPricesModified = true;
        }
      }
    }

    // Deletions come from walking the original list, since a removed variation no longer appears
    // in the working list.
    for (CatalogItemVariation.Builder originalVar : itemDataOriginal.variationBuilders) {
      CatalogItemVariation.Builder newVar = newVariationsById.get(originalVar.getId());
      if (newVar == null) {
        deletedVariations.add(originalVar.build());
        rebuildTransactions = true;
      }
    }

    return new EditItemVariationsState(addedVariations, modifiedVariations, deletedVariations,
        rebuildTransactions, currentPricesModified);
  }

  /**
   * Returns the catalog tokens of the original variations that have been removed while editing.
   */
  List<String> getDeletedVariationCatalogTokens() {
    // Variations removed during editing are found the same way as in buildModifiedVariations, but
    // their catalog tokens are returned instead of the objects.
    Map<String, CatalogItemVariation.Builder> newVariationsById = new LinkedHashMap<>();
    for (CatalogItemVariation.Builder var : itemData.variationBuilders) {
      newVariationsById.put(var.getId(), var);
    }

    List<String> deletableVariationTokens = new ArrayList<>();
    for (CatalogItemVariation.Builder originalVar : itemDataOriginal.variationBuilders) {
      CatalogItemVariation.Builder newVar = newVariationsById.get(originalVar.getId());
      if (newVar == null) {
        // A variation that was never stored on the server has a null token and is skipped.
        String token = originalVar.build().getMerchantCatalogObjectToken();
        // Only attempt to delete if the ID exists.
        if (token != null) {
          deletableVariationTokens.add(token);
        }
      }
    }

    return deletableVariationTokens;
  }

  /**
   * newImageToEdit must be non-null because its scheme is read; the image it points to is deleted
   * only when it is a file in cacheDir, so files elsewhere stay on disk.
   */
  void setBitmapFile(File bitmapFile) {
    if (newImageToEdit.getScheme().equals("file")) {
      File oldBitmapFile = new File(newImageToEdit.getPath());
      if (oldBitmapFile.getParentFile().equals(cacheDir)) {
        Files.deleteSilently(oldBitmapFile, fileThreadExecutor);
      }
    }

    this.itemBitmapFile = bitmapFile;
    String imageUrl = bitmapFile.toURI().toString();
    // The override makes every photo lookup for this item show the picked file until it is
    // cleared.
    itemPhotos.setOverride(itemId, imageUrl);
    itemPhoto = itemPhotos.get(imageUrl, false);
    // DIRTY makes the next save upload itemBitmapFile.
    itemImageState = ItemImageState.DIRTY;
  }

  /**
   * Clears the override and marks the image DELETED, so the next save clears the item's image id;
   * itemPhoto itself is left unchanged.
   */
  void deleteBitmap() {
    itemPhotos.clearOverride(itemId);
    itemImageState = ItemImageState.DELETED;
    itemBitmapFile = null;
  }

  /**
   * Resets the item photo/artwork the user has added or removed for this item.
   */
  void resetBitmap() {
    // The picked file is deleted on the file executor; then the override is cleared and the state
    // set to CLEAN, so the save leaves the stored image as it is.
    if (itemBitmapFile != null) {
      Files.deleteSilently(itemBitmapFile, fileThreadExecutor);
    }
    itemPhotos.clearOverride(itemId);
    itemPhoto = itemPhotos.get(null, false);
    itemImageState = ItemImageState.CLEAN;
  }

  /**
   * Returns null unless at least one applied tax is inclusive; otherwise it builds a one-item
   * Order priced at money and lets the checkout code compute the inclusive tax for that item. With
   * two applied taxes that are both exclusive, the result is null.
   */
  Money calculateIncludedTax(Money money) {
    // List of ALL taxes that match this item
    List<CatalogTax> matchingTaxes = new ArrayList<>();
    boolean shouldCheckInclusive = false;
    // Only taxes in allEnabledTaxes are considered, so an applied tax that is not enabled in the
    // catalog is ignored.
    for (CatalogTax tax : itemData.allEnabledTaxes) {
      if (taxes.isTaxAppliedToItem(tax.getId())) {
        matchingTaxes.add(tax);
        if (tax.isInclusive()) shouldCheckInclusive = true;
      }
    }
    if (shouldCheckInclusive == false) return null;
    // A checkout order is created JIT to calculate the inclusive tax amount
    Map<String, com.squareup.checkout.Tax> availableTaxes =
        com.squareup.checkout.Tax.mapCatalogTaxes(itemData.allEnabledTaxes);
    Map<String, com.squareup.checkout.Tax> matchingCheckoutTaxes =
        com.squareup.checkout.Tax.mapCatalogTaxes(matchingTaxes);

    Order order = new Order.Builder()
        .currencyCode(money.currency_code)
        .availableTaxes(availableTaxes)
        .roundingType(settings.getPaymentSettings().getRoundingType())
        .build();
    CartItem item = new CartItem.Builder()
        .variablePrice(money)
        .appliedTaxes(matchingCheckoutTaxes)
        .build();
    order.pushItem(item);
    // The shared checkout code computes the inclusive tax amount for the item.
    return order.getInclusiveTaxesForItem(item);
  }

  /**
   * The same test as the first loop of calculateIncludedTax, so this is true exactly when that
   * method would not return null.
   */
  boolean hasInclusiveTaxesApplied() {
    for (CatalogTax tax : itemData.allEnabledTaxes) {
      if (taxes.isTaxAppliedToItem(tax.getId()) && tax.isInclusive()) {
        return true;
      }
    }
    return false;
  }

  ItemData getItemData() {
    return itemData;
  }

  ItemData getItemDataOriginal() {
    return itemDataOriginal;
  }

  ItemOptionData getItemOptionData() {
    return itemOptionData;
  }

  List<CatalogResource> getResourceData() {
    // resourceData is set by a load or by onLoad, so calling this earlier has no data to read.
    return resourceData.getResources();
  }

  void setItemOptionData(ItemOptionData itemOptionData) {
    this.itemOptionData = itemOptionData;
  }

  ItemOptionData.ChangedItemOptions findChangedItemOptionsAndValues() {
    // The diff goes from the option data as loaded to the current option data.
    return ItemOptionData.findChangedItemOptions(itemOptionDataOriginal, itemOptionData);
  }

  /**
   * Merges the saved options over the original by id; existing ids keep their position and new
   * ones are appended. Edits in itemOptionData that are absent from updatedItemOptions do not
   * survive, and both fields then point at the merged data, so option change detection starts
   * over.
   */
  void updateItemOptionDataAfterSave(Map<String, CatalogItemOption> updatedItemOptions) {
    Map<String, CatalogItemOption> allUpdatedOptions =
        new LinkedHashMap<>(itemOptionDataOriginal.getAllItemOptionsByIds());
    allUpdatedOptions.putAll(updatedItemOptions);
    this.itemOptionData = new ItemOptionData(allUpdatedOptions.values());
    this.itemOptionDataOriginal = this.itemOptionData;
  }

  /**
   * Reads the original, not the working data, and keeps its order.
   */
  Set<String> getOriginalVariationIds() {
    Set<String> originalVariationIds = new LinkedHashSet<>();
    for (CatalogItemVariation.Builder var : itemDataOriginal.variationBuilders) {
      originalVariationIds.add(var.getId());
    }

    return originalVariationIds;
  }

  /**
   * Each call builds a new engine from the current variations; it does not follow later edits.
   */
  ItemStockConversionEngineImpl getStockConversionEngine() {
    return itemData.getStockConversionEngine();
  }

  /**
   * Only adds; the set is cleared only by a full load.
   */
  void updateGeneratedSkus(Set<String> generatedSkus) {
    this.generatedSkus.addAll(generatedSkus);
  }

  public CatalogFeatureFlags getCatalogFeatureFlags() {
    return catalogFeatureFlags;
  }

  /**
   * This bundle stores the unsaved state for the Item Data so it can be edited
   * by multiple screens. This will allow us to continue the use of CatalogItem.Builder
   * right up to the point where we are ready to upload the catalog changes.
   */
  static final class ItemData implements Parcelable {

    /**
     * Mutable builders that the screens edit directly; they are built into immutable objects only
     * for comparison, parceling and writing.
     */
    CatalogItem.Builder item;
    List<CatalogItemVariation.Builder> variationBuilders;
    /**
     * The catalog's enabled taxes, not the ones applied to this item; applied state lives in
     * Taxes.
     */
    List<CatalogTax> allEnabledTaxes;
    /**
     * Measurement units keyed by id; ReadItemDataCogsTask fills it with every unit in the catalog.
     */
    Map<String, CatalogMeasurementUnit> measurementUnits;

    /** The id of the item's category. Updated after the user selects a category. */
    private String categoryId;
    /**
     * Kept next to the id for display; set by setItemCategory or the catalog read, not read from
     * the item builder.
     */
    private String categoryName;

    /**
     * Reads fields in exactly the order writeToParcel writes them: item bytes, count and
     * variations, count and taxes, category id and name, then count and token/bytes pairs for
     * units; a change to one side needs the same change on the other.
     */
    public static final Parcelable.Creator<ItemData> CREATOR =
        new Parcelable.Creator<ItemData>() {

          @Override public ItemData createFromParcel(Parcel source) {
            CatalogItem.Builder item = CatalogItem.Builder.fromByteArray(source.createByteArray());
            int variationCount = source.readInt();

            List<CatalogItemVariation.Builder> variationBuilders = new ArrayList<>();
            for (int i = 0; i < variationCount; i++) {
              variationBuilders
                  .add(CatalogItemVariation.Builder.fromByteArray(source.createByteArray()));
            }

            int taxesCount = source.readInt();
            List<CatalogTax> allEnabledTaxes = new ArrayList<>();
            for (int i = 0; i < taxesCount; i++) {
              allEnabledTaxes.add(CatalogTax.fromByteArray(source.createByteArray()));
            }

            String pickedCategoryId = source.readString();
            String pickedCategoryName = source.readString();

            Map<String, CatalogMeasurementUnit> measurementUnitByTokens = new LinkedHashMap<>();
            int measurementUnitsSize = source.readInt();
            for (int i = 0; i < measurementUnitsSize; i++) {
              String unitToken = source.readString();
              CatalogMeasurementUnit unit = null;
              // createFromParcel cannot throw a checked exception, so a unit that fails to parse
              // is rethrown unchecked.
              try {
                unit = CatalogMeasurementUnit.fromByteArray(source.createByteArray());
              } catch (IOException e) {
                throw new RuntimeException(e);
              }
              measurementUnitByTokens.put(unitToken, unit);
            }

            return new ItemData(item, variationBuilders, allEnabledTaxes, pickedCategoryId,
                pickedCategoryName, measurementUnitByTokens);
          }

          @Override public ItemData[] newArray(int size) {
            return new ItemData[size];
          }
        };

    /**
     * A new item of the given type starts with one default variation.
     */
    ItemData(Item.Type type) {
      this(new CatalogItem.Builder(type));
    }

    /**
     * Leaves item null; cloneItemData sets it right after.
     */
    ItemData() {
      this.variationBuilders = new ArrayList<>();
      this.allEnabledTaxes = new ArrayList<>();
      this.measurementUnits = new LinkedHashMap<>();
    }

    /**
     * The default variation is bound to the item's id.
     */
    ItemData(CatalogItem.Builder item) {
      this.item = item;
      variationBuilders = new ArrayList<>();
      CatalogItemVariation.Builder defaultVariationBuilder =
          new CatalogItemVariation.Builder(item.getId());
      variationBuilders.add(defaultVariationBuilder);

      this.allEnabledTaxes = new ArrayList<>();
      measurementUnits = new LinkedHashMap<>();
    }

    /**
     * Used by CREATOR; the lists and map are kept as passed, not copied.
     */
    private ItemData(CatalogItem.Builder item,
        List<CatalogItemVariation.Builder> variationBuilders,
        List<CatalogTax> allEnabledTaxes, String pickedCategoryId, String pickedCategoryName,
        Map<String, CatalogMeasurementUnit> measurementUnits) {
      this.item = item;
      this.variationBuilders = variationBuilders;

      this.allEnabledTaxes = allEnabledTaxes;
      categoryId = pickedCategoryId;
      categoryName = pickedCategoryName;
      this.measurementUnits = measurementUnits;
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes in the order CREATOR reads; writeString accepts a null category id or name.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeByteArray(item.toByteArray());

      dest.writeInt(variationBuilders.size());
      for (CatalogItemVariation.Builder var : variationBuilders) {
        dest.writeByteArray(var.toByteArray());
      }

      dest.writeInt(allEnabledTaxes.size());
      for (CatalogTax tax : allEnabledTaxes) {
        dest.writeByteArray(tax.toByteArray());
      }

      dest.writeString(categoryId);
      dest.writeString(categoryName);

      dest.writeInt(measurementUnits.size());
      for (Map.Entry<String, CatalogMeasurementUnit> unitTokenByUnit : measurementUnits
          .entrySet()) {
        dest.writeString(unitTokenByUnit.getKey());
        dest.writeByteArray(unitTokenByUnit.getValue().toByteArray());
      }
    }

    /**
     * Each builder is rebuilt from a built object, so the clone shares no builders with this data.
     * measurementUnits is not copied and the clone's map stays empty; equals does not compare
     * units.
     */
    public ItemData cloneItemData() {
      ItemData clone = new ItemData();
      clone.item = new CatalogItem.Builder(item.build());
      for (CatalogItemVariation.Builder variationBuilder : variationBuilders) {
        clone.variationBuilders.add(new CatalogItemVariation.Builder(variationBuilder.build()));
      }

      for (CatalogTax tax : allEnabledTaxes) {
        clone.allEnabledTaxes.add(new CatalogTax.Builder(tax).build());
      }

      clone.categoryId = categoryId;
      clone.categoryName = categoryName;

      return clone;
    }

    /**
     * Compares the built item, the variations pairwise in list order, category id and name, and
     * the tax lists; measurement units are ignored, and reordering variations makes the data
     * unequal.
     */
    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == this) {
        return true;
      }

      if (!(otherObject instanceof ItemData)) {
        return false;
      }

      ItemData otherItemData = (ItemData) otherObject;

      CatalogItem itemBuilt = item.build();
      CatalogItem itemBuiltOther = otherItemData.item.build();

      if (!itemBuilt.equals(itemBuiltOther)) {
        return false;
      }

      if (variationBuilders.size() != otherItemData.variationBuilders.size()) {
        return false;
      }

      for (int i = 0; i < variationBuilders.size(); i++) {
        CatalogItemVariation varBuilt = variationBuilders.get(i).build();
        CatalogItemVariation varBuiltOther = otherItemData.variationBuilders.get(i).build();

        if (!varBuilt.equals(varBuiltOther)) {
          return false;
        }
      }

      if (!Objects.equal(categoryId, otherItemData.categoryId)) {
        return false;
      }

      if (!Objects.equal(categoryName, otherItemData.categoryName)) {
        return false;
      }

      if (!Objects.equal(allEnabledTaxes, otherItemData.allEnabledTaxes)) {
        return false;
      }

      return true;
    }

    /**
     * The ordinal is the list size before the add; with two variations the new one gets ordinal 2.
     */
    public void addItemVariation(CatalogItemVariation.Builder newItem) {
      // Make sure the new variation ordinal is the last one.
      final int ordinal = variationBuilders.size();
      newItem.setOrdinal(ordinal);
      variationBuilders.add(newItem);
    }

    public List<CatalogItemVariation> getAllVariations() {
      List<CatalogItemVariation> allVariations = new ArrayList<>();
      for (CatalogItemVariation.Builder builder : variationBuilders) {
        allVariations.add(builder.build());
      }
      return allVariations;
    }

    /**
     * Returns the first builder with the id, or null when there is none.
     */
    public CatalogItemVariation.Builder getVariationById(String id) {
      for (CatalogItemVariation.Builder variation : variationBuilders) {
        if (variation.getId().equals(id)) {
          return variation;
        }
      }
      return null;
    }

    /**
     * Returns true if variation removed, false otherwise.
     */
    public boolean removeItemVariationById(String variationId) {
      boolean variationRemoved = false;
      for (int i = 0; i < variationBuilders.size(); i++) {
        if (variationBuilders.get(i).getId().equals(variationId)) {
          variationBuilders.remove(i);
          variationRemoved = true;
          break;
        }
      }
      // If last variation was removed, replace with a default variation
      // and remove item options
      if (variationBuilders.isEmpty()) {
        CatalogItemVariation.Builder defaultVariationBuilder =
            new CatalogItemVariation.Builder(item.getId());
        variationBuilders.add(defaultVariationBuilder);
        item.removeAllOptions();
      }
      return variationRemoved;
    }

    /**
     * Matches by the id of variationToRemove and keeps its position; the new variation's ordinal
     * is not set here.
     */
    public boolean replaceItemVariation(CatalogItemVariation.Builder variationToRemove,
        CatalogItemVariation.Builder newVariation) {
      for (int i = 0; i < variationBuilders.size(); i++) {
        if (variationBuilders.get(i).getId().equals(variationToRemove.getId())) {
          variationBuilders.remove(i);
          variationBuilders.add(i, newVariation);
          return true;
        }
      }
      return false;
    }

    /**
     * The field keeps the given id as passed, while the item builder gets null when the id is
     * blank, clearing its category.
     */
    public void setItemCategory(String categoryId, String categoryName,
        CogsMigrationFlags cogsMigrationFlags) {
      this.categoryId = categoryId;
      this.categoryName = categoryName;
      if (!Strings.isBlank(categoryId)) {
        item.setCategoryId(categoryId, cogsMigrationFlags);
      } else {
        item.setCategoryId(null, cogsMigrationFlags);
      }

    }

    public String getCategoryId() {
      return categoryId;
    }

    public String getCategoryName() {
      return categoryName;
    }

    /**
     * Picks the first stock-by variation from a fresh engine and returns it when sellable,
     * otherwise its first sell-by variation, or the stock-by variation itself when it has none.
     * With [S stock-only, X sell-by of S] the result is X.
     */
    public CatalogItemVariation.Builder getDefaultVariation() {
      if (variationBuilders.isEmpty()) {
        variationBuilders.add(new CatalogItemVariation.Builder(item.getId()));
      }

      ItemStockConversionEngine itemStockConversionEngine = getStockConversionEngine();
      List<CatalogItemVariation> firstStockByVariations =
          itemStockConversionEngine.allStockByVariations();
      // An item whose variations yield no stock-by variation at all cannot have a default, so it
      // fails here.
      if (firstStockByVariations.size() == 0) {
        throw new IllegalStateException(
            "Item with token:" + item.getMerchantCatalogObjectToken()
                + " has no stock-by variation.");
      }

      CatalogItemVariation defaultVariation = firstStockByVariations.get(0);
      if (defaultVariation.isSellable()) {
        return getVariationById(defaultVariation.getId());
      }

      List<CatalogItemVariation> sellByVariations = itemStockConversionEngine
          .sellByVariationsForStockByVariationId(defaultVariation.getId());
      if (sellByVariations.size() == 0) {
        // No sell-by variation for the stock-by variation; fall back to the stock-by variation.
        return getVariationById(defaultVariation.getId());
      }
      defaultVariation = sellByVariations.get(0);

      return getVariationById(defaultVariation.getId());
    }

    /**
     * Variations without a token are skipped; the inverse map is built by
     * getVariationMerchantCatalogTokensByIds.
     */
    public LinkedHashMap<String, String> getVariationIdsByMerchantCatalogTokens() {
      LinkedHashMap<String, String> result = new LinkedHashMap<>();
      for (CatalogItemVariation.Builder builder : variationBuilders) {
        String merchantCatalogObjectToken = builder.build().getMerchantCatalogObjectToken();
        if (!Strings.isBlank(merchantCatalogObjectToken)) {
          result.put(merchantCatalogObjectToken, builder.getId());
        }
      }
      return result;
    }

    /**
     * Same filter as getVariationIdsByMerchantCatalogTokens, with keys and values swapped.
     */
    public LinkedHashMap<String, String> getVariationMerchantCatalogTokensByIds() {
      LinkedHashMap<String, String> result = new LinkedHashMap<>();
      for (CatalogItemVariation.Builder builder : variationBuilders) {
        String merchantCatalogObjectToken = builder.build().getMerchantCatalogObjectToken();
        if (!Strings.isBlank(merchantCatalogObjectToken)) {
          result.put(builder.getId(), merchantCatalogObjectToken);
        }
      }
      return result;
    }

    /**
     * Moves a variation from one index to another. With a stock conversion engine the indexes
     * refer to the stock-by variations, and their sell-by variations are reordered along with
     * them.
     */
    public void reorderVariation(int from, int to, ItemStockConversionEngine engine) {
      // Same index means no move and no renumbering.
      if (from == to) {
        return;
      }

      // Without an engine the indexes refer to the full list; the moved list is renumbered, so [A,
      // B, C] moved from 0 to 2 becomes [B, C, A] with ordinals 0, 1, 2.
      if (engine == null) {
        Preconditions.checkState(from < variationBuilders.size() && from >= 0,
            "The source index is outside the bounds of the variations list.");
        Preconditions.checkState(to < variationBuilders.size() && to >= 0,
            "The destination index is outside the bounds of the variations list.");
        // Move the variation and renumber the ordinals.
        CatalogItemVariation.Builder variationToMove = variationBuilders.remove(from);
        variationBuilders.add(to, variationToMove);
        for (int i = 0; i < variationBuilders.size(); i++) {
          variationBuilders.get(i).setOrdinal(i);
        }
      } else {
        // Move within the stock-by variations only.
        List<CatalogItemVariation.Builder> stockVariationBuilders = new ArrayList<>();
        for (CatalogItemVariation.Builder builder : variationBuilders) {
          if (builder.isStockable()) {
            stockVariationBuilders.add(builder);
          }
        }

        Preconditions.checkState(from < stockVariationBuilders.size() && from >= 0,
            "The source index is outside the bounds of the stock-by variations list.");
        Preconditions.checkState(to < stockVariationBuilders.size() && to >= 0,
            "The destination index is outside the bounds of the stock-by variations list.");

        CatalogItemVariation.Builder variationToMove = stockVariationBuilders.remove(from);
        stockVariationBuilders.add(to, variationToMove);

        // The full list is rebuilt from the stockable order: a stock-only variation goes first,
        // then the engine's sell-by variations for it. Only variations that enter this way end up
        // in the new list.
        List<CatalogItemVariation> variationResult = new ArrayList<>();
        for (CatalogItemVariation.Builder stockBuilder : stockVariationBuilders) {
          if (!stockBuilder.isSellable()) {
            // A stock-only variation is kept ahead of its sell-by variations.
            variationResult.add(stockBuilder.build());
          }

          // Add the sell-by variations of this stock-by variation in their new position.
          List<CatalogItemVariation> sellBys =
              engine.sellByVariationsForStockByVariationId(stockBuilder.getId());
          variationResult.addAll(sellBys);
        }

        // New builders replace the old ones, so references to the previous builders no longer
        // point into the list.
        List<CatalogItemVariation.Builder> updatedVariations = new ArrayList<>();
        for (int i = 0; i < variationResult.size(); i++) {
          CatalogItemVariation variation = variationResult.get(i);
          CatalogItemVariation.Builder builder = new CatalogItemVariation.Builder(variation);
          builder.setOrdinal(i);
          updatedVariations.add(builder);
        }
        this.variationBuilders = updatedVariations;
      }
    }

    /**
     * Reads the option ids of a built item; any attached option makes this true.
     */
    public boolean hasItemOptions() {
      return !item.build().getAllItemOptionIds().isEmpty();
    }

    public List<String> getItemOptionSetIds() {
      return item.build().getAllItemOptionIds();
    }

    /**
     * Returns the attached itemOptionIds and item option value ids for this item.
     */
    public LinkedHashMap<String, LinkedHashSet<String>> getItemOptionValueIdsByOptionIdsUsedInItem
    () {
      LinkedHashMap<String, LinkedHashSet<String>> optionValueIdsByOptionIdsUsed =
          new LinkedHashMap<>();
      for (CatalogItemVariation.Builder variation : variationBuilders) {
        CatalogItemVariation built = variation.build();
        for (ItemOptionValueForItemVariation itemOptionValue : built.getAllItemOptionValues()) {
          String optionId = itemOptionValue.item_option_id;
          String valueId = itemOptionValue.item_option_value_id;

          if (!optionValueIdsByOptionIdsUsed.containsKey(optionId)) {
            optionValueIdsByOptionIdsUsed.put(optionId, new LinkedHashSet<String>());
          }
          optionValueIdsByOptionIdsUsed.get(optionId).add(valueId);
        }
      }
      return optionValueIdsByOptionIdsUsed;
    }

    /**
     * True when any variation is not both sellable and stockable.
     */
    public boolean containsVariationsCreatedByComponentInventory() {
      for (CatalogItemVariation.Builder variation : variationBuilders) {
        if (!variation.isSellable() || !variation.isStockable()) {
          return true;
        }
      }
      return false;
    }

    /**
     * Built from copies of the current variations, so the engine does not see later edits to the
     * builders.
     */
    ItemStockConversionEngineImpl getStockConversionEngine() {
      List<CatalogItemVariation> variations = new ArrayList<>();
      for (CatalogItemVariation.Builder builder : variationBuilders) {
        variations.add(builder.build());
      }
      return new ItemStockConversionEngineImpl(variations);
    }
  }

  /**
   * Stored by ordinal in the Bundle, so the order of the constants must stay fixed.
   */
  enum HasLocallyDisabledVariation {
    UNKNOWN,
    YES,
    NO
  }

  /**
   * CLEAN leaves the stored image alone, DIRTY uploads the picked file and DELETED clears the
   * item's image id when saving.
   */
  enum ItemImageState {
    CLEAN, DIRTY, DELETED
  }

  /**
   * Per-tax applied state keyed by tax id in insertion order; the save turns each tax whose
   * applied differs from originallyApplied into a fee membership to create or delete.
   */
  static final class Taxes implements Parcelable {
    String itemId;

    private LinkedHashMap<String, Tax> idToTax = new LinkedHashMap<String, Tax>();
    private boolean dirty = false; // Whether a tax has been toggled

    /**
     * Reads the map, itemId and the dirty byte in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Taxes> CREATOR = new Parcelable.Creator<Taxes>() {
      @Override public Taxes createFromParcel(Parcel in) {
        LinkedHashMap<String, Tax> idToTax = new LinkedHashMap<String, Tax>();
        in.readMap(idToTax, Tax.class.getClassLoader());
        String itemId = in.readString();
        boolean dirty = in.readByte() != 0;
        return new Taxes(idToTax, itemId, dirty);
      }

      @Override public Taxes[] newArray(int size) {
        return new Taxes[size];
      }
    };

    /**
     * Empty placeholder; isTaxAppliedToItem is false for every id until taxes are loaded.
     */
    Taxes(String itemId) {
      this.itemId = itemId;
    }

    /**
     * Each tax is created unapplied and then marked applied when enabled, so originallyApplied
     * stays false; on save every enabled tax becomes a new membership for itemId.
     */
    Taxes(String itemId, List<CatalogTax> allTaxes) {
      this.itemId = itemId;
      for (CatalogTax tax : allTaxes) {
        // mark the taxes that are enabled
        Tax result = new Tax(tax, null, false);
        result.applied = tax.isEnabled();
        idToTax.put(tax.getId(), result);
      }
    }

    /**
     * A tax starts applied exactly when a fee membership names it, and with several memberships
     * for one fee id the last one is used.
     */
    Taxes(String itemId, List<CatalogTax> allTaxes,
        List<CatalogTaxRule> rules,
        List<CatalogItemFeeMembership> feeMemberships) {
      this.itemId = itemId;

      Map<String, CatalogItemFeeMembership> feeMembershipByFeeId = new HashMap<>();
      for (CatalogItemFeeMembership membership : feeMemberships) {
        feeMembershipByFeeId.put(membership.getFeeId(), membership);
      }

      for (CatalogTax tax : allTaxes) {
        final String id = tax.getId();
        CatalogItemFeeMembership feeMembership = feeMembershipByFeeId.get(id);
        idToTax.put(id, new Tax(tax, feeMembership, feeMembership != null));
      }

      // Rules without a tax set or with dining options are skipped; for each known tax in a rule
      // the first threshold present among max item price, max total and min item price is
      // recorded, and a later rule overwrites an earlier one for the same tax.
      for (CatalogTaxRule rule : rules) {
        if (rule.getTaxSetConfiguration() == null
            || !rule.getDiningOptionIds().isEmpty()) { // Rules with dining options are skipped
          continue;
        }
        for (ObjectId id : rule.getTaxSetConfiguration().tax) {
          Tax tax = idToTax.get(id.id);
          if (tax == null) continue;
          if (rule.getMaxItemPrice() != null) {
            tax.setTaxRule(Tax.TaxRule.ITEM_PRICE_BELOW, rule.getMaxItemPrice());
          } else if (rule.getMaxTotalAmount() != null) {
            tax.setTaxRule(Tax.TaxRule.TOTAL_PRICE_BELOW, rule.getMaxTotalAmount());
          } else if (rule.getMinItemPrice() != null) {
            tax.setTaxRule(Tax.TaxRule.ITEM_PRICE_ABOVE, rule.getMinItemPrice());
          }
        }
      }
    }

    private Taxes(LinkedHashMap<String, Tax> idToTax, String itemId, boolean dirty) {
      this.idToTax = idToTax;
      this.itemId = itemId;
      this.dirty = dirty;
    }

    /**
     * Marks listed taxes applied without setting dirty and never unapplies any; unknown ids are
     * ignored.
     */
    void setAppliedTaxIds(Set<String> ids) {
      for (String id : ids) {
        // If the ids aren't in the idToTax, ignore them
        if (idToTax.containsKey(id)) {
          Tax tax = idToTax.get(id);
          tax.applied = true;
        }
      }
    }

    /**
     * Expects taxId to be present; dirty is set only when the value actually changes.
     */
    void setApplied(String taxId, boolean applied) {
      Tax tax = idToTax.get(taxId);
      if (tax.applied != applied) {
        dirty = true;
        tax.applied = applied;
      }
    }

    /**
     * An unknown id counts as not applied.
     */
    boolean isTaxAppliedToItem(String taxId) {
      Tax t = idToTax.get(taxId);
      return t != null && t.applied;
    }

    List<Tax> getTaxes() {
      return new ArrayList<>(idToTax.values());
    }

    boolean isDirty() {
      return dirty;
    }

    /**
     * Replaces all taxes; the Tax constructor requires relation.relation to be non-null exactly
     * when relation.related is true. dirty is left as it was.
     */
    void load(List<Related<CatalogTax, CatalogItemFeeMembership>> related) {
      idToTax.clear();
      for (Related<CatalogTax, CatalogItemFeeMembership> relation : related) {
        CatalogTax catalogTax = relation.object;
        Tax tax = new Tax(catalogTax, relation.relation,
            relation.related);
        idToTax.put(catalogTax.getId(), tax);
      }
    }

    /**
     * Taxes applied now but not originally become new memberships using the current itemId, which
     * picks up the server token once it has been set.
     */
    private List<CatalogItemFeeMembership> getNewMemberships() {
      List<CatalogItemFeeMembership> memberships = new ArrayList<>();
      for (Tax tax : idToTax.values()) {
        if (tax.applied && !tax.originallyApplied) {
          memberships.add(new CatalogItemFeeMembership.Builder()
              .setFeeId(tax.id)
              .setItemId(itemId)
              .build());
        }
      }
      return memberships;
    }

    /**
     * Taxes applied originally but not now are deleted using the membership stored when the tax
     * was loaded; the constructor from a CatalogTax gives every originally applied tax one.
     */
    private List<CatalogItemFeeMembership> getDeletedMemberships() {
      List<CatalogItemFeeMembership> deletedMemberships = new ArrayList<>();
      for (Tax tax : idToTax.values()) {
        if (!tax.applied && tax.originallyApplied) {
          deletedMemberships.add(CatalogItemFeeMembership.fromByteArray(tax.membership));
        }
      }
      return deletedMemberships;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeMap(idToTax);
      dest.writeString(itemId);
      dest.writeByte(dirty ? (byte) 1 : (byte) 0);
    }

    @Override public int describeContents() {
      return 0;
    }
  }

  /**
   * One tax row for the editor: display fields copied from the catalog tax plus applied state and
   * the serialized fee membership.
   */
  static final class Tax implements Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Tax> CREATOR = new Parcelable.Creator<Tax>() {
      @Override public Tax createFromParcel(Parcel in) {
        String id = in.readString();
        String name = in.readString();
        String percentage = in.readString();
        byte[] membership = in.createByteArray();
        boolean isEnabled = in.readByte() != 0;
        boolean applied = in.readByte() != 0;
        boolean originallyApplied = in.readByte() != 0;
        return new Tax(id, name, percentage, membership, isEnabled, applied, originallyApplied);
      }

      @Override public Tax[] newArray(int size) {
        return new Tax[size];
      }
    };

    final String id;
    final String name;
    /**
     * Display string formatted from the catalog percentage, with Percentage.ZERO passed as the
     * fallback value for the parse.
     */
    final String percentage;
    final boolean enabled;

    /**
     * Set by the Taxes constructor from tax rules; neither field is written to the parcel.
     */
    TaxRule taxRule;
    Money money;

    boolean applied;
    boolean originallyApplied;
    /**
     * Serialized fee membership linking this tax to the item, or null when there is none.
     */
    private final byte[] membership;

    /**
     * Membership presence must match applied: a membership with applied true or none with applied
     * false passes, any other pairing fails the state check.
     */
    private Tax(CatalogTax tax, CatalogItemFeeMembership feeMembership, boolean applied) {
      Preconditions.checkState((feeMembership == null) ^ applied,
          "itemFeeMembership is " + (feeMembership == null ? "null"
              : "not null") + ", while applied is " + applied);
      id = tax.getId();
      name = tax.getName();
      percentage = TaxRateStrings.format(
          Numbers.parsePercentage(tax.getPercentage(), Percentage.ZERO));
      this.applied = applied;
      this.originallyApplied = applied;
      this.membership = feeMembership == null ? null : feeMembership.toByteArray();
      this.enabled = tax.isEnabled();
    }

    /**
     * originallyApplied ends up as the parceled value, since its last assignment uses that
     * argument.
     */
    private Tax(String id, String name, String percentage, byte[] membership, boolean enabled,
        boolean applied,
        boolean originallyApplied) {
      this.id = id;
      this.name = name;
      this.percentage = percentage;
      this.applied = applied;
      this.originallyApplied = applied;
      this.membership = membership;
      this.enabled = enabled;
      this.originallyApplied = originallyApplied;
    }

    public void setTaxRule(TaxRule taxRule, Money money) {
      this.taxRule = taxRule;
      this.money = money;
    }

    /**
     * Tells which threshold the money field holds for the tax rule.
     */
    enum TaxRule {
      ITEM_PRICE_BELOW, // request item price below $amount
      TOTAL_PRICE_BELOW, // request total price below $amount
      ITEM_PRICE_ABOVE, // request item price above $amount
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(id);
      dest.writeString(name);
      dest.writeString(percentage);
      dest.writeByteArray(membership);
      dest.writeByte(enabled ? (byte) 1 : (byte) 0);
      dest.writeByte(applied ? (byte) 1 : (byte) 0);
      dest.writeByte(originallyApplied ? (byte) 1 : (byte) 0);
    }
  }

  /**
   * Per-modifier-list enabled state keyed by list id; unlike Taxes, disabling writes the
   * membership back with enabled false instead of deleting it.
   */
  static final class Modifiers implements Parcelable {

    String itemId;

    private LinkedHashMap<String, Modifier> idToModifier = new LinkedHashMap<>();
    private boolean dirty = false; // Whether a modifier has been toggled

    /**
     * Reads the map, itemId and the dirty byte in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Modifiers> CREATOR = new Parcelable.Creator<Modifiers>() {
      @Override public Modifiers createFromParcel(Parcel in) {
        LinkedHashMap<String, Modifier> idToModifier = new LinkedHashMap<>();
        in.readMap(idToModifier, Modifier.class.getClassLoader());
        String itemId = in.readString();
        boolean dirty = in.readByte() != 0;
        return new Modifiers(idToModifier, itemId, dirty);
      }

      @Override public Modifiers[] newArray(int size) {
        return new Modifiers[size];
      }
    };

    /**
     * Empty placeholder used until modifier lists are loaded.
     */
    Modifiers(String itemId) {
      this.itemId = itemId;
    }

    /**
     * Option names are looked up by the modifier list object itself as the map key, and a list
     * with no entry shows no options.
     */
    Modifiers(String itemId,
        List<Related<CatalogItemModifierList, CatalogItemItemModifierListMembership>>
            allModifierLists,
        Map<CatalogItemModifierList, List<CatalogItemModifierOption>> modifierOptions) {
      this.itemId = itemId;
      for (Related<CatalogItemModifierList, CatalogItemItemModifierListMembership> relation : allModifierLists) {
        CatalogItemModifierList modifierList = relation.object;
        final String id = modifierList.getId();
        byte[] membership = relation.relation == null ? null : relation.relation.toByteArray();
        List<String> options = new ArrayList<>();
        List<CatalogItemModifierOption> optionsForList = modifierOptions.get(modifierList);
        if (optionsForList != null) {
          for (CatalogItemModifierOption option : optionsForList) {
            options.add(option.getName());
          }
        }
        // A list counts as enabled only when it is related to the item and its membership is
        // enabled; a related list must therefore have a membership.
        boolean currentlyEnabled = relation.related && relation.relation.isEnabled();
        Modifier modifier =
            new Modifier(id, modifierList.getName(), currentlyEnabled, membership, options);
        idToModifier.put(id, modifier);
      }
    }

    private Modifiers(LinkedHashMap<String, Modifier> idToModifier, String itemId, boolean dirty) {
      this.idToModifier = idToModifier;
      this.itemId = itemId;
      this.dirty = dirty;
    }

    /**
     * Expects a known list id; dirty is set on every call, even when the value does not change, so
     * hasItemChanged then reports a change.
     */
    void setApplied(String modifierListId, boolean enabled) {
      Modifier modifier = idToModifier.get(modifierListId);
      dirty = true;
      modifier.enabled = enabled;
    }

    List<Modifier> getModifiers() {
      return new ArrayList<>(idToModifier.values());
    }

    boolean isDirty() {
      return dirty;
    }

    /**
     * A newly enabled list reuses its existing membership with enabled set true, or gets a new
     * membership for itemId and the list id when it never had one.
     */
    private List<CatalogItemItemModifierListMembership> getNewlyEnabledMemberships() {
      List<CatalogItemItemModifierListMembership> memberships = new ArrayList<>();
      for (Modifier mod : idToModifier.values()) {
        if (mod.enabled && !mod.originallyEnabled) {
          CatalogItemItemModifierListMembership membership = mod.membership != null
              ? new CatalogItemItemModifierListMembership.Builder(
                  (CatalogItemItemModifierListMembership) CatalogObjectType.Adapter
                      .objectFromByteArray(mod.membership))
                  .setEnabled(true)
                  .build()
              : new CatalogItemItemModifierListMembership.Builder(itemId, mod.id)
                  .build();

          memberships.add(membership);
        }
      }
      return memberships;
    }

    /**
     * A newly disabled list always had a membership, because originally enabled requires one, so
     * it is written back with enabled false.
     */
    private List<CatalogItemItemModifierListMembership> getNewlyDisabledMemberships() {
      List<CatalogItemItemModifierListMembership> memberships = new ArrayList<>();
      for (Modifier mod : idToModifier.values()) {
        if (!mod.enabled && mod.originallyEnabled) {
          CatalogItemItemModifierListMembership membership =
              new CatalogItemItemModifierListMembership.Builder(
                  (CatalogItemItemModifierListMembership) CatalogObjectType.Adapter
                      .objectFromByteArray(mod.membership))
                  .setEnabled(false)
                  .build();
          memberships.add(membership);
        }
      }
      return memberships;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeMap(idToModifier);
      dest.writeString(itemId);
      dest.writeByte(dirty ? (byte) 1 : (byte) 0);
    }
  }

  /**
   * One modifier list row for the editor: display name, option names, enabled state and the
   * serialized membership.
   */
  static final class Modifier implements Parcelable {
    public static final Parcelable.Creator<Modifier> CREATOR = new Parcelable.Creator<Modifier>() {
      @Override public Modifier createFromParcel(Parcel in) {
        String id = in.readString();
        String name = in.readString();
        List<String> options = in.createStringArrayList();
        byte[] membership = in.createByteArray();
        boolean enabled = in.readByte() != 0;
        boolean originallyEnabled = in.readByte() != 0;
        // The parcel constructor keeps the parceled originallyEnabled instead of copying enabled.
        return new Modifier(id, name, options, membership, enabled, originallyEnabled);
      }

      @Override public Modifier[] newArray(int size) {
        return new Modifier[size];
      }
    };

    final String id;
    final String name;
    boolean enabled;
    final List<String> options;
    final byte[] membership;

    /**
     * Snapshot taken at load that the membership diffs compare enabled against.
     */
    private boolean originallyEnabled;

    private Modifier(String id, String name, boolean enabled, byte[] membership,
        List<String> options) {
      this.id = id;
      this.name = name;
      this.enabled = enabled;
      this.originallyEnabled = enabled;
      this.membership = membership;
      this.options = options;
    }

    private Modifier(String id, String name, List<String> options, byte[] membership,
        boolean enabled,
        boolean originallyEnabled) {
      this.id = id;
      this.name = name;
      this.enabled = enabled;
      this.originallyEnabled = originallyEnabled;
      this.membership = membership;
      this.options = options;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(id);
      dest.writeString(name);
      dest.writeStringList(options);
      dest.writeByteArray(membership);
      dest.writeByte(enabled ? (byte) 1 : (byte) 0);
      dest.writeByte(originallyEnabled ? (byte) 1 : (byte) 0);
    }

    /**
     * An empty list returns "" without formatting; otherwise the names are joined with the short
     * list pattern from resources.
     */
    public String getOptionsCommaSeparatedList(Res res) {
      if (options.size() == 0) {
        return "";
      }
      return ListPhrase.from(res.getString(R.string.list_pattern_short))
          .format(options)
          .toString();
    }
  }

  /**
   * Reads the data of one item from the local catalog.
   */
  static class ReadItemDataCogsTask {
    /**
     * Starts from ItemData(itemType) and then replaces its item and default variation with the
     * stored ones; the item is read by id and cast to CatalogItem.
     */
    static ItemData readItemDataFromCogs(Catalog.Local catalog, String itemId,
        Item.Type itemType) {
      ItemData itemData = new ItemData(itemType);
      CatalogItem item =
          (CatalogItem) catalog.readItems(Collections.singleton(itemId)).get(itemId);
      itemData.item = new CatalogItem.Builder(item);

      List<CatalogItemVariation> variationData =
          catalog.findItemVariations(itemId);
      List<CatalogItemVariation.Builder> variationBuilders =
          new ArrayList<>(variationData.size());
      int ordinalCount = 0;
      for (CatalogItemVariation var : variationData) {
        CatalogItemVariation.Builder variationBuilder = new CatalogItemVariation.Builder(var);
        // Ordinals are renumbered to the order returned by the catalog, so stored ordinals [0, 2,
        // 5] become [0, 1, 2]; a builder already at the right ordinal is left untouched.
        if (variationBuilder.getOrdinal() != ordinalCount) {
          variationBuilder.setOrdinal(ordinalCount);
        }
        variationBuilders.add(variationBuilder);
        ordinalCount += 1;
      }
      itemData.variationBuilders = variationBuilders;

      // Every measurement unit in the catalog is loaded, keyed by id, not only those the item
      // uses.
      List<CatalogMeasurementUnit> allMeasurementUnits =
          catalog.readAllCatalogConnectV2Objects(CatalogMeasurementUnit.class);
      for (CatalogMeasurementUnit unit : allMeasurementUnits) {
        itemData.measurementUnits.put(unit.getId(), unit);
      }

      // An item with no stored variations still gets one default variation.
      if (itemData.variationBuilders.isEmpty()) {
        itemData.variationBuilders.add(new CatalogItemVariation.Builder(itemId));
      }

      // collect the enabled taxes of the catalog
      List<CatalogTax> catalogTaxes = catalog.readAllTaxes();
      itemData.allEnabledTaxes = new ArrayList<>();
      for (CatalogTax tax : catalogTaxes) {
        if (tax.isEnabled()) {
          itemData.allEnabledTaxes.add(tax);
        }
      }
      CogsMigrationFlags migrationFlags = catalog.getCogsMigrationFlags();
      // When the category cannot be found, categoryId and categoryName stay null.
      if (item.hasMenuCategory(migrationFlags)) {
        final CatalogModelCategory category =
            catalog.findByTypeAndIdOrNull(CatalogModelCategory.class,
                item.getMenuCategoryId(migrationFlags));
        if (category != null) {
          itemData.categoryId = category.getId();
          itemData.categoryName = category.getName();
        }

      }

      return itemData;
    }
  }

  /**
   * Reads all item options from the local catalog.
   */
  static class ReadItemOptionDataCogsTask {
    /**
     * Reads every item option in the catalog, not only those attached to one item.
     */
    static ItemOptionData readItemOptionDataFromCogs(Catalog.Local catalog) {
      List<CatalogItemOption> allItemOptionData =
          catalog.readAllCatalogConnectV2Objects(CatalogItemOption.class);
      return new ItemOptionData(allItemOptionData);
    }
  }
}
