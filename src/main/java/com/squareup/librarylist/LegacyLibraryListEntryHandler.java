package com.squareup.librarylist;

import android.view.View;
import android.widget.ImageView;
import com.squareup.librarylist.itemsuggestions.ItemSuggestion;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;

/** What a library list does with the rows a merchant taps. */
public interface LegacyLibraryListEntryHandler {
  void itemClicked(ImageView itemThumbnail, LibraryEntry libraryEntry, String searchFilter);

  void itemLongClicked(ImageView itemThumbnail, LibraryEntry libraryEntry, String searchFilter);

  void discountClicked(View sourceView, LibraryEntry libraryEntry, boolean isClickedFromButton);

  void surchargeClicked(LibraryEntry entry);

  void customAmountClicked();

  void redeemRewardsClicked();

  void itemSuggestionClicked(ItemSuggestion itemSuggestion);

  void createNewLibraryItemClicked();

  /** Whether the entry of {@code catalogType} with {@code entryCatalogToken} can be tapped. */
  boolean isEntryEnabled(CatalogModelObjectType catalogType, String entryCatalogToken);
}
