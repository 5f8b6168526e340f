/*
 * Wraps a library cursor of discount entries and pairs each row with a DiscountBundle that the
 * Factory builds ahead of time, keyed by catalog object ID. Factory.fromDiscountsCursor walks the
 * whole cursor once and builds one bundle per row synchronously before returning the wrapper.
 * Afterwards the cursor stays wherever the final moveToNext left it, so callers must move it
 * before reading rows. discountDescription then looks up the bundle for the current row.
 */
package com.squareup.prices;

import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.utils.DiscountBundle;
import com.squareup.shared.i18n.Localizer;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

public class DiscountRulesLibraryCursor extends LibraryCursor {

  /**
   * Keys are catalog object IDs from the cursor rows. On an empty cursor the map is empty.
   */
  public final Map<String, DiscountBundle> discountBundlesByDiscountIds;

  public DiscountRulesLibraryCursor(LibraryCursor delegate,
      Map<String, DiscountBundle> discountBundlesByDiscountIds) {
    super(delegate);
    this.discountBundlesByDiscountIds = discountBundlesByDiscountIds;
  }

  /**
   * Reads the bundle for the row the cursor is on now and throws IllegalStateException under the
   * same conditions as getDiscountBundle.
   */
  public String discountDescription() {
    return getDiscountBundle().description();
  }

  /**
   * The type check runs before the lookup, so a row that is not a discount fails with the type
   * message. Both failure messages include dumps to help identify the row.
   */
  private DiscountBundle getDiscountBundle() {
    if (getLibraryEntry().getType() != CatalogModelObjectType.DISCOUNT) {
      throw new IllegalStateException(
          "LibraryEntry is not of type == DISCOUNT, LibraryEntry dump: " + getLibraryEntry());
    }

    DiscountBundle discountBundle = discountBundlesByDiscountIds.get(getLibraryEntry().getObjectId());
    if (discountBundle == null) {
      throw new IllegalStateException("discount bundle not found for LibraryEntry with ID: " +
          getLibraryEntry().getObjectId() + ".\n discountBundles dump: " +
          discountBundlesByDiscountIds.toString());
    }

    return discountBundle;
  }

  public static class Factory {
    @Inject public Factory() {
    }

    public DiscountRulesLibraryCursor fromDiscountsCursor(Catalog.Local catalog,
        LibraryCursor libraryCursor,
        TimeZone tz,
        DiscountBundle.Factory discountBundleFactory,
        Localizer localizer) {

      Map<String, DiscountBundle> discountBundleMap = new HashMap<>();

      // If moveToFirst fails, the cursor has no rows, and an empty map is returned without any
      // catalog lookup.
      if (!libraryCursor.moveToFirst()) {
        return new DiscountRulesLibraryCursor(libraryCursor, new HashMap<>());
      }

      do {
        LibraryEntry entry = libraryCursor.getLibraryEntry();

        // A single entry of another type aborts the whole build with an exception, so no cursor is
        // returned at all.
        if (entry.getType() != CatalogModelObjectType.DISCOUNT) {
          throw new IllegalStateException(
              "cursor must contain only entires of type == DISCOUNT");
        }

        // Each row costs one synchronous catalog read. A repeated object ID rebuilds the bundle,
        // and the later put replaces the earlier one.
        DiscountBundle discountBundle =
            discountBundleFactory.forDiscountSynchronous(entry.getObjectId(), tz, catalog,
                localizer);
        discountBundleMap.put(entry.getObjectId(), discountBundle);
      } while (libraryCursor.moveToNext());

      return new DiscountRulesLibraryCursor(libraryCursor, discountBundleMap);
    }
  }
}
