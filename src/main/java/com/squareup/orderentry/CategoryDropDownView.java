/*
 * Drop-down container that lists placeholder rows, such as all items or custom amount, followed by
 * catalog categories. After inflation it wires a ListView to a CategoryAdapter and registers with
 * the injected presenter, which pushes cursor and placeholder updates through updateRows. A row
 * click goes to the presenter as either a category or a placeholder, depending on its position.
 * The view leaves the presenter when it is detached from the window. It draws its border only
 * while the drop-down is visible.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.container.DropDownContainer;
import com.squareup.dagger.Components;
import com.squareup.librarylist.LegacyLibraryListConfiguration;
import com.squareup.marin.widgets.BorderPainter;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.util.Views;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CategoryDropDownView extends DropDownContainer {
  @Inject CategoryDropDownPresenter presenter;
  @Inject CatalogIntegrationController catalogIntegrationController;

  private ListView listView;
  private CategoryAdapter adapter;
  private final BorderPainter borderPainter = new BorderPainter(this);

  public CategoryDropDownView(Context context, AttributeSet attrs) {
    super(context, attrs);
    borderPainter.addBorder(2);
  }

  /**
   * Takes the presenter and controller from the OrderEntryScreen phone component found through the
   * context; both fields stay null until this runs.
   */
  @Override protected void inject() {
    Components.component(getContext(), OrderEntryScreen.PhoneComponent.class)
        .inject(this);
  }

  @SuppressWarnings({ "unchecked", "ConstantConditions" })
  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    listView = Views.findById(this, R.id.category_list);
    adapter = new CategoryAdapter(catalogIntegrationController);
    listView.setAdapter(adapter);
    // A null item means the position falls in the placeholder range, so the placeholder list is
    // indexed with the raw position. For example, with 2 placeholders, position 1 is placeholder 1
    // and position 2 is cursor row 0.
    listView.setOnItemClickListener((parent, clickedView, position, id) -> {
      LibraryEntry item = adapter.getItem(position);
      if (item != null) {
        presenter.categoryClicked(item);
      } else {
        LegacyLibraryListConfiguration.Placeholder placeholder = adapter.placeholders.get(position);
        presenter.placeholderClicked(placeholder);
      }
    });
    // takeView runs last, so the presenter's onLoad finds the adapter already in place when it
    // sets the listener and refreshes rows.
    presenter.takeView(this);
  }

  /**
   * Releases the presenter's hold on this view, so rows are no longer pushed to it.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void updateRows(LibraryCursor cursor, List<LegacyLibraryListConfiguration.Placeholder> placeholders) {
    adapter.update(cursor, placeholders);
  }

  /**
   * The border is drawn after the children so it paints over them, and only while the drop-down is
   * visible.
   */
  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (isDropDownVisible()) {
      borderPainter.drawBorders(canvas);
    }
  }

  /**
   * Lays out placeholders at positions 0 to n-1 and cursor rows after them. placeholders starts as
   * an empty list so getCount works before the first update, while cursor may still be null.
   */
  static class CategoryAdapter extends BaseAdapter {
    LibraryCursor cursor;
    List<LegacyLibraryListConfiguration.Placeholder> placeholders = Collections.emptyList();
    private final CatalogIntegrationController catalogIntegrationController;

    CategoryAdapter(CatalogIntegrationController catalogIntegrationController) {
      this.catalogIntegrationController = catalogIntegrationController;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      TextView view;
      if (convertView == null) {
        // The row layout is a single TextView.
        //noinspection ConstantConditions
        view = (TextView) Views.inflate(R.layout.category_drop_down_row, parent);
      } else {
        view = (TextView) convertView;
      }
      LibraryEntry item = getItem(position);
      if (item != null) {
        view.setText(item.getName());
      } else {
        view.setText(getTitleForPlaceholder(placeholders.get(position)));
      }
      return view;
    }

    /**
     * For example, 3 cursor rows and 2 placeholders give 5; with no cursor yet, only the
     * placeholders count.
     */
    @Override public int getCount() {
      int count = 0;
      if (cursor != null) {
        count = cursor.getCount();
      }
      return count + placeholders.size();
    }

    /** Returns the category at {@code position}, unless {@code position} is a placeholder. */
    @Override public LibraryEntry getItem(int position) {
      if (position < placeholders.size()) {
        return null; // This is a placeholder.
      }
      // For example, position 4 with 2 placeholders moves the cursor to row 2. This changes the
      // cursor's position and expects the cursor to be non-null.
      int localPosition = position - placeholders.size();
      cursor.moveToPosition(localPosition);
      return cursor.getLibraryEntry();
    }

    @Override public long getItemId(int position) {
      return position;
    }

    /** Update the adapter data. Closes the prior cursor if it is superseded. */
    public void update(LibraryCursor newCursor, List<LegacyLibraryListConfiguration.Placeholder> placeholders) {
      final LibraryCursor oldCursor = this.cursor;

      // The old cursor is closed only when a different cursor replaces it and it is still open.
      // Passing the same cursor again, as the presenter does on each settings refresh, keeps it
      // usable.
      if (oldCursor != null && oldCursor != newCursor && !oldCursor.isClosed()) {
        oldCursor.close();
      }

      this.cursor = newCursor;
      this.placeholders = placeholders;

      // Makes the ListView query getCount and getView again for the new data.
      notifyDataSetChanged();
    }

    /**
     * Maps each placeholder to a string resource id. ALL_ITEMS picks the items-and-services label
     * when the controller reports the partially rolled out feature, and a placeholder not listed
     * here throws.
     */
    public Integer getTitleForPlaceholder(LegacyLibraryListConfiguration.Placeholder placeholder) {
      switch (placeholder) {
        case ALL_ITEMS:
          if (catalogIntegrationController.shouldShowPartiallyRolledOutFeature()) {
            return com.squareup.librarylist.R.string.item_library_all_items_and_services;
          }
          return com.squareup.librarylist.R.string.item_library_all_items;
        case ALL_SERVICES:
          return com.squareup.librarylist.R.string.item_library_all_services;
        case ALL_DISCOUNTS:
          return com.squareup.librarylist.R.string.item_library_all_discounts;
        case ALL_GIFT_CARDS:
          return com.squareup.librarylist.R.string.item_library_all_gift_cards;
        case REWARDS_FLOW:
          return com.squareup.librarylist.R.string.item_library_redeem_rewards;
        case CUSTOM_AMOUNT:
          return com.squareup.librarylist.R.string.item_library_custom_amount;
        default:
          throw new IllegalStateException("unknown placeholder: " + this);
      }
    }
  }
}
