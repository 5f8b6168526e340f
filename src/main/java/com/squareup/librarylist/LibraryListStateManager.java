package com.squareup.librarylist;

import com.squareup.cogs.CatalogUpdateEvent;
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import flow.Flow;
import io.reactivex.Observable;
import java.util.List;

/**
 * Where a library list is: its filter and, for a single category, which one. Moving through the
 * list changes it; {@link #holder()} emits each new state.
 */
public interface LibraryListStateManager {
  /** The current state, then each change. */
  Observable<CheckoutLibraryListState> holder();

  LibraryListState.Filter getLibraryFilter();

  void setLibraryFilter(LibraryListState.Filter filter);

  String getCurrentCategoryId();

  String getCurrentCategoryName();

  boolean isTopLevel();

  /** Steps up one level. False when the list is at its top level already. */
  boolean goBack();

  void setModeToSingleCategory(LibraryEntry category);

  /** Opens what a placeholder row stands for. */
  void placeholderClicked(Placeholder placeholder, Flow flow);

  /** The placeholder rows shown with the categories. */
  List<Placeholder> buildCategoryPlaceholders();

  /** The placeholder rows shown with all items; none when {@code hideGiftCardsAndRewards}. */
  List<Placeholder> buildAllItemsPlaceholders(boolean hideGiftCardsAndRewards);

  /** The placeholder rows of the gift cards list; none when {@code hideGiftCardsAndRewards}. */
  List<Placeholder> buildGiftCardPlaceholder(boolean hideGiftCardsAndRewards);

  /** Leaves a category that was deleted, and follows one that was renamed. */
  void onCatalogUpdate(CatalogUpdateEvent event);
}
