/*
 * Keeps a table with one row per pricing rule, mapping the rule's id to the id of its discount,
 * with an index on the discount id for lookups by discount. applyUpdates first deletes the rows of
 * deleted pricing rules, then inserts or replaces rows for updated ones, skipping every other
 * object type.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Collection;

/** One row for each pricing rule, with the id of the discount it applies. */
public final class PricingRuleLookupTable implements SyntheticTable {
  public static final String NAME = "pricing_rule_lookup";

  /**
   * As the primary key, rule_id lets INSERT OR REPLACE overwrite a rule's earlier row.
   */
  public static final String COLUMN_RULE_ID = "rule_id";
  public static final String COLUMN_DISCOUNT_ID = "discount_id";

  @Override public void create(SQLDatabase db) {
    db.execSQL("CREATE TABLE " + NAME + " ("
        + COLUMN_RULE_ID + " TEXT PRIMARY KEY, "
        + COLUMN_DISCOUNT_ID + " TEXT)");
    db.execSQL("CREATE INDEX " + NAME + "_discount ON " + NAME + " (" + COLUMN_DISCOUNT_ID + ")");
  }

  @Override public void applyUpdates(SQLDatabase db, Collection<? extends CatalogObject<?>> updated,
      Collection<? extends CatalogObject<?>> deleted) {
    // Deletes run before inserts, so a rule found in both collections ends up present.
    for (CatalogObject<?> object : deleted) {
      if (object.getType() != CatalogObjectType.PRICING_RULE) continue;
      SQLStatementBuilder.forStatement(db,
          "DELETE FROM " + NAME + " WHERE " + COLUMN_RULE_ID + " = ?")
          .bindString(object.getId())
          .execute();
    }
    for (CatalogObject<?> object : updated) {
      if (object.getType() != CatalogObjectType.PRICING_RULE) continue;
      // An updated rule replaces its own row, so a rule whose discount changed keeps only its new
      // discount id.
      SQLStatementBuilder.forStatement(db, "INSERT OR REPLACE INTO " + NAME + " ("
          + COLUMN_RULE_ID + ", " + COLUMN_DISCOUNT_ID + ") VALUES (?, ?)")
          .bindString(object.getId())
          .bindString(((CatalogPricingRule) object).getDiscountId())
          .execute();
    }
  }
}
