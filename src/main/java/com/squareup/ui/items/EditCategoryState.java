/*
 * Holds the in-progress edit of one catalog category, together with the ids of items added to it
 * and removed from it. Mortar's Bundler callbacks keep that edit across Android state saves. Data
 * arrives either from loadCategoryDataFromLibrary or from onLoad restoring a bundle that onSave
 * wrote. Whichever of the two runs first wins, and later loads leave the loaded data alone. The
 * getters, setters and getCategory read a builder seeded from the loaded category, so they must
 * run only after one of those loads. onExitScope closes the library cursor that was handed in
 * last.
 */
package com.squareup.ui.items;

import android.os.Bundle;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Category;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogItemCategory;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import mortar.MortarScope;
import mortar.bundler.Bundler;

public class EditCategoryState implements Bundler {
  private static final String CATEGORY_BUILDER_KEY = "edit_category_category_builder";
  private static final String CATEGORY_ORIGINAL_KEY = "edit_category_category_original";
  private static final String NEW_ITEMS_KEY = "edit_category_new_items";
  private static final String REMOVED_ITEMS_KEY = "edit_category_removed_items";
  private static final String IS_NEW_CATEGORY_KEY = "edit_category_is_new_category";
  private static final String IS_CONNECT_V2_CATEGORY_KEY = "edit_category_is_connect_v2_category";

  /**
   * Null until a load runs. isDataLoaded tests this field and the getters and setters dereference
   * it, so calling them earlier throws NullPointerException.
   */
  private CategoryData categoryData;

  /**
   * Replaced on every loadCategoryDataFromLibrary call, even when categoryData is already set, so
   * onExitScope closes the cursor from the most recent call. A bundle restore never sets it.
   */
  public CategoryDataFromLibrary categoryDataFromLibrary;

  public static class CategoryDataFromLibrary {
    public final CatalogModelCategory category;
    public final LibraryCursor libraryCursor;
    public final Map<String, String> categoryNameMap;
    public final boolean initiallyEmptyCategory;

    public CategoryDataFromLibrary(CatalogModelCategory category, LibraryCursor libraryCursor,
        Map<String, String> categoryNameMap, boolean initiallyEmptyCategory) {
      this.category = category;
      this.libraryCursor = libraryCursor;
      this.categoryNameMap = categoryNameMap;
      this.initiallyEmptyCategory = initiallyEmptyCategory;
    }
  }

  /**
   * Holds the edited category, its original and the item assignment changes.
   */
  private static class CategoryData {
    /**
     * Edited copy: setName, setColor and setAbbreviation change this builder, while
     * categoryOriginal stays as loaded and is what hasCategoryChanged compares against.
     */
    private CatalogModelCategory.Builder categoryBuilder;
    private CatalogModelCategory categoryOriginal;
    private Set<String> addedItems = new HashSet<>();
    private Set<String> removedItems = new HashSet<>();
    /**
     * Starts true and is cleared only when the library supplies an existing category, or when a
     * restored bundle says otherwise.
     */
    private boolean isNewCategory = true;
  }

  public CatalogModelCategory getCategory() {
    return categoryData.categoryBuilder.build();
  }

  public Set<String> getAddedItems() {
    return categoryData.addedItems;
  }

  public Set<String> getRemovedItems() {
    return categoryData.removedItems;
  }

  /**
   * Returns false instead of throwing when nothing is loaded yet. Otherwise it builds a fresh
   * category on each call and compares it with the original using equals.
   */
  public boolean hasCategoryChanged() {
    if (categoryData != null && categoryData.categoryBuilder != null) {
      return !getCategory().equals(categoryData.categoryOriginal);
    }
    return false;
  }

  /**
   * Any pending item assignment counts as a change even when the category fields are untouched:
   * for example, one added id with no edits to the category gives true.
   */
  public boolean hasEditCategoryStateChanged() {
    if (categoryData == null) {
      return false;
    }

    return (getAddedItems().size() > 0
        || getRemovedItems().size() > 0
        || hasCategoryChanged());
  }

  public boolean isNewCategory() {
    return categoryData.isNewCategory;
  }

  public boolean isDataLoaded() {
    return categoryData != null;
  }

  public void loadCategoryDataFromLibrary(CategoryDataFromLibrary categoryDataFromLibrary,
      CogsMigrationFlags cogsMigrationFlags) {
    this.categoryDataFromLibrary = categoryDataFromLibrary;
    // This return comes after the field above is stored, so a call made after a bundle restore
    // keeps the restored edits but still takes ownership of the new cursor.
    if (isDataLoaded()) {
      return;
    }

    categoryData = new CategoryData();

    CatalogModelCategory category = categoryDataFromLibrary.category;
    // A null category means a new one. An empty name and abbreviation are built, as a Connect v2
    // or a legacy category depending on the migration flag, and isNewCategory stays true.
    if (category == null) {
      if (cogsMigrationFlags.shouldUseConnectCategories) {
        category =
            new CatalogConnectV2Category.Builder()
                .setName("")
                .setAbbreviation("")
                .build();
      } else {
        category =
            new CatalogItemCategory.Builder()
                .setName("")
                .setAbbreviation("")
                .build();
      }
    } else {
      categoryData.isNewCategory = false;
    }
    // The builder and the original both start from the same loaded category, so edits are tracked
    // against the category as it was loaded.
    categoryData.categoryBuilder = category.newBuilder();
    categoryData.categoryOriginal = category;
  }

  public String getName() {
    return categoryData.categoryBuilder.getName();
  }

  public void setName(String name) {
    categoryData.categoryBuilder.setName(name);
  }

  public String getColor() {
    return categoryData.categoryBuilder.getColor();
  }

  public void setColor(String color) {
    categoryData.categoryBuilder.setColor(color);
  }

  public String getAbbreviation() {
    return categoryData.categoryBuilder.getAbbreviation();
  }

  public void setAbbreviation(String abbreviation) {
    categoryData.categoryBuilder.setAbbreviation(abbreviation);
  }

  @Override
  public String getMortarBundleKey() {
    // Keying by class name gives one saved entry for this class within a scope.
    return getClass().getName();
  }

  @Override
  public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // Data that is already loaded takes priority over the bundle, so a restore never overwrites
    // edits made in this scope.
    if (isDataLoaded()) {
      return;
    }

    // Only a bundle filled by onSave is restored. onSave writes this key together with all the
    // others, so the reads below find them present.
    if (savedInstanceState.containsKey(CATEGORY_BUILDER_KEY)) {
      categoryData = new CategoryData();
      // A single flag, taken from the original's type at save time, decides how both the builder
      // bytes and the original bytes are decoded.
      boolean isConnectV2 = savedInstanceState.getBoolean(IS_CONNECT_V2_CATEGORY_KEY);
      categoryData.categoryBuilder = loadCatalogModelCategoryData(savedInstanceState,
          CATEGORY_BUILDER_KEY, isConnectV2).newBuilder();
      categoryData.categoryOriginal =
          loadCatalogModelCategoryData(savedInstanceState, CATEGORY_ORIGINAL_KEY, isConnectV2);
      categoryData.addedItems = loadCategoryAssignmentData(savedInstanceState, NEW_ITEMS_KEY);
      categoryData.removedItems = loadCategoryAssignmentData(savedInstanceState, REMOVED_ITEMS_KEY);
      categoryData.isNewCategory = savedInstanceState.getBoolean(IS_NEW_CATEGORY_KEY);
    }
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // Do nothing
  }

  @Override
  public void onSave(Bundle outState) {
    // Nothing is written before data is loaded, so a later onLoad finds no builder key and leaves
    // the state unloaded.
    if (!isDataLoaded() || outState == null) {
      return;
    }

    saveCatalogItemCategoryData(outState, categoryData.categoryOriginal, CATEGORY_ORIGINAL_KEY);
    saveCatalogItemCategoryData(outState, categoryData.categoryBuilder.build(), CATEGORY_BUILDER_KEY);
    saveCategoryAssignmentData(outState, categoryData.addedItems, NEW_ITEMS_KEY);
    saveCategoryAssignmentData(outState, categoryData.removedItems, REMOVED_ITEMS_KEY);
    outState.putBoolean(IS_NEW_CATEGORY_KEY, categoryData.isNewCategory);
    // The instanceof test on the original records which decoder onLoad must use for both stored
    // categories.
    outState.putBoolean(IS_CONNECT_V2_CATEGORY_KEY,
        categoryData.categoryOriginal instanceof CatalogConnectV2Category);
  }

  /**
   * Reads back the bytes of CatalogModelCategory.toByteArray, which a Connect v2 category writes as
   * its Connect v2 catalog object.
   */
  private static CatalogModelCategory loadCatalogModelCategoryData(Bundle savedInstanceState,
      String key, boolean isConnectV2) {
    byte[] bytes = savedInstanceState.getByteArray(key);
    if (!isConnectV2) {
      // The cast assumes the decoded legacy object is a CatalogItemCategory; any other type throws
      // ClassCastException.
      return (CatalogItemCategory) CatalogObjectType.Adapter.objectFromByteArray(bytes);
    }
    try {
      return new CatalogConnectV2Category(CatalogObject.ADAPTER.decode(bytes));
    } catch (IOException e) {
      // A decode failure is rethrown unchecked, so a corrupt bundle makes onLoad fail instead of
      // yielding a partial category.
      throw new IllegalArgumentException("Not an encoded catalog object", e);
    }
  }

  private static Set<String> loadCategoryAssignmentData(Bundle savedInstanceState, String key) {
    Set<String> categories = new HashSet<>();
    // getStringArray returns null for a missing key, and Collections.addAll would then throw, so
    // this relies on onSave having written the array.
    Collections.addAll(categories, savedInstanceState.getStringArray(key));
    return categories;
  }

  private static void saveCatalogItemCategoryData(Bundle outState, CatalogModelCategory catalogModelCategory,
      String key) {
    outState.putByteArray(key, catalogModelCategory.toByteArray());
  }

  private static void saveCategoryAssignmentData(Bundle outState, Set<String> categoryIDs,
      String key) {
    // Copies the set into an array in the set's iteration order. Order does not matter because
    // onLoad puts the ids back into a HashSet, and an empty set round-trips as a zero-length
    // array.
    String[] ids = new String[categoryIDs.size()];
    int i = 0;
    for (String id : categoryIDs) {
      ids[i++] = id;
    }
    outState.putStringArray(key, ids);
  }

  @Override
  public void onExitScope() {
    // Only the cursor from the latest library load is closed. A state filled only from a bundle
    // has no cursor here, so nothing is closed.
    if (categoryDataFromLibrary != null) {
      categoryDataFromLibrary.libraryCursor.close();
    }
  }
}
