/*
 * Keeps a table of item variations in step with catalog changes, so that variations can be found
 * by SKU or GTIN regardless of case. create builds the table and its indexes once. Each later call
 * to applyUpdates gets a batch of changed and deleted catalog objects, ignores everything but item
 * variations, removes the deleted rows and writes one row for each updated variation. Each
 * identifier is stored twice, as given and through normalize, and the reader queries only the
 * normalized copy, so writers and readers must both go through normalize for matches to line up.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Collection;
import java.util.Locale;

/**
 * One row for each item variation, with its SKU and GTIN as given and normalized (upper case), so
 * that variations can be looked up by the code scanned or typed for them.
 */
public final class ItemVariationLookupTable implements SyntheticTable {
  public static final String NAME = "item_variation_lookup";

  public static final String COLUMN_VARIATION_ID = "variation_id";
  public static final String COLUMN_ITEM_ID = "item_id";
  public static final String COLUMN_VARIATION_NAME = "variation_name";
  public static final String COLUMN_ORDINAL = "ordinal";
  public static final String COLUMN_PRICE_AMOUNT = "price_amount";
  public static final String COLUMN_PRICE_CURRENCY = "price_currency";
  public static final String COLUMN_SKU = "sku";
  public static final String COLUMN_NORMALIZED_SKU = "normalized_sku";
  public static final String COLUMN_GTIN = "gtin";
  public static final String COLUMN_NORMALIZED_GTIN = "normalized_gtin";

  /** The form identifiers are compared in. */
  public static String normalize(String identifier) {
    // Locale.ROOT keeps the upper-casing independent of the device locale, so the same code
    // normalizes the same way everywhere; for example "ab-12x" becomes "AB-12X". Null stays null,
    // so a variation without the identifier stores null in both columns.
    return identifier == null ? null : identifier.toUpperCase(Locale.ROOT);
  }

  @Override public void create(SQLDatabase db) {
    db.execSQL("CREATE TABLE " + NAME + " ("
        + COLUMN_VARIATION_ID + " TEXT PRIMARY KEY, "
        + COLUMN_ITEM_ID + " TEXT, "
        + COLUMN_VARIATION_NAME + " TEXT, "
        + COLUMN_ORDINAL + " INTEGER, "
        + COLUMN_PRICE_AMOUNT + " INTEGER, "
        + COLUMN_PRICE_CURRENCY + " INTEGER, "
        + COLUMN_SKU + " TEXT, "
        + COLUMN_NORMALIZED_SKU + " TEXT, "
        + COLUMN_GTIN + " TEXT, "
        + COLUMN_NORMALIZED_GTIN + " TEXT)");
    // Lookups compare only the normalized columns, so those are the identifier columns indexed;
    // the item index serves the reader's count of rows per item.
    db.execSQL("CREATE INDEX " + NAME + "_sku ON " + NAME + " (" + COLUMN_NORMALIZED_SKU + ")");
    db.execSQL("CREATE INDEX " + NAME + "_gtin ON " + NAME + " (" + COLUMN_NORMALIZED_GTIN + ")");
    db.execSQL("CREATE INDEX " + NAME + "_item ON " + NAME + " (" + COLUMN_ITEM_ID + ")");
  }

  @Override public void applyUpdates(SQLDatabase db, Collection<? extends CatalogObject<?>> updated,
      Collection<? extends CatalogObject<?>> deleted) {
    // Deletes run before updates, so an id found in both collections ends up present, with its
    // updated values.
    for (CatalogObject<?> object : deleted) {
      if (object.getType() != CatalogObjectType.ITEM_VARIATION) continue;
      SQLStatementBuilder.forStatement(db,
          "DELETE FROM " + NAME + " WHERE " + COLUMN_VARIATION_ID + " = ?")
          .bindString(object.getId())
          .execute();
    }
    for (CatalogObject<?> object : updated) {
      if (object.getType() != CatalogObjectType.ITEM_VARIATION) continue;
      CatalogItemVariation variation = (CatalogItemVariation) object;
      // If the price, its amount or its currency is missing, that column stays null, and the
      // reader then treats the whole price as absent. Amount and currency are bound as the text of
      // their numbers into INTEGER columns.
      Money price = variation.getPrice();
      // INSERT OR REPLACE overwrites the row with the same variation id, so sending a variation
      // again replaces its row instead of adding a second one.
      SQLStatementBuilder.forStatement(db, "INSERT OR REPLACE INTO " + NAME + " ("
          + COLUMN_VARIATION_ID + ", " + COLUMN_ITEM_ID + ", " + COLUMN_VARIATION_NAME + ", "
          + COLUMN_ORDINAL + ", " + COLUMN_PRICE_AMOUNT + ", " + COLUMN_PRICE_CURRENCY + ", "
          + COLUMN_SKU + ", " + COLUMN_NORMALIZED_SKU + ", " + COLUMN_GTIN + ", "
          + COLUMN_NORMALIZED_GTIN + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
          .bindString(variation.getId())
          .bindString(variation.getItemId())
          .bindString(variation.getName())
          .bindLong(variation.getOrdinal())
          .bindString(price == null || price.amount == null ? null : String.valueOf(price.amount))
          .bindString(price == null || price.currency_code == null
              ? null : String.valueOf(price.currency_code.getValue()))
          .bindString(variation.getSku())
          .bindString(normalize(variation.getSku()))
          .bindString(variation.getGtin())
          .bindString(normalize(variation.getGtin()))
          .execute();
    }
  }
}
