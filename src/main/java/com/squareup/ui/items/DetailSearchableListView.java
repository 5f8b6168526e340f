/*
 * Lays out a search bar, a list of library entries, a progress spinner and null-state text, and
 * passes user input to its presenter. Text changes are debounced by SEARCH_DELAY_MS before calling
 * onTextSearched. The presenter sends results back through setCursor, which builds the adapter on
 * the first call and swaps its cursor after that. The adapter puts static top rows before the
 * cursor rows: one button row when there is no search filter, none while filtering. Every adapter
 * position is therefore shifted by getStaticTopRowsCount before it reaches the cursor or the
 * presenter.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.librarylist.LibraryItemListNohoRow;
import com.squareup.marin.R;
import com.squareup.marketfont.MarketButton;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.DelayedLoadingProgressBar;
import com.squareup.ui.ReorientingLinearLayout;
import com.squareup.ui.XableEditText;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Device;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public abstract class DetailSearchableListView<T extends DetailSearchableListView> extends LinearLayout {
  protected XableEditText searchBar;
  protected ListView listView;
  protected DetailSearchableListAdapter adapter;
  @Inject ItemPhoto.Factory itemPhotos;
  @Inject Res res;
  @Inject PerUnitFormatter priceFormatter;
  @Inject Formatter<Percentage> percentageFormatter;
  @Inject @LongDuration DurationFormatter durationFormatter;
  @Inject CurrencyCode currencyCode;
  @Inject TileAppearanceSettings tileAppearanceSettings;
  @Inject AccountStatusSettings settings;
  @Inject Device device;
  @Inject TutorialCore tutorialCore;
  /**
   * When true, getView maps each cursor-relative row through temporaryOrdinalMap instead of using
   * the row directly. SparseIntArray.get returns 0 for a missing key.
   */
  public boolean useTemporaryOrdinal;
  public SparseIntArray temporaryOrdinalMap;
  private static final long SEARCH_DELAY_MS = 100;
  private final Runnable searchRunnable;
  private DelayedLoadingProgressBar progress;
  private View listWrapper;
  private TextView nullStateTitle;
  private MessageView nullStateSubtitle;
  protected final int gutterHalf;
  protected final int gutter;

  public DetailSearchableListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs first because the presenter and injected formatters are used from
    // onFinishInflate onward.
    inject();
    gutterHalf = getResources().getDimensionPixelSize(R.dimen.marin_gutter_half);
    gutter = getResources().getDimensionPixelSize(R.dimen.marin_gutter);
    // The text is read when the runnable runs, not when it is posted, so the search always uses
    // the latest text.
    searchRunnable = () -> getPresenter().onTextSearched(searchBar.getText().toString());
  }

  protected DetailSearchableListAdapter buildAdapter(LibraryCursor itemsCursor) {
    return new DetailSearchableListAdapter(itemsCursor);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    searchBar = Views.findById(this, com.squareup.itemsapplet.impl.R.id.detail_search);
    progress = Views.findById(this, com.squareup.itemsapplet.impl.R.id.detail_progress);
    listWrapper = Views.findById(this, com.squareup.itemsapplet.impl.R.id.detail_list_wrapper);
    nullStateTitle = Views.findById(this, com.squareup.itemsapplet.impl.R.id.null_state_title);
    nullStateSubtitle = Views.findById(this, com.squareup.itemsapplet.impl.R.id.null_state_subtitle);

    listView = Views.findById(this, com.squareup.itemsapplet.impl.R.id.detail_list_view);

    // The draggable variant replaces listView. The plain list is hidden, and every later setup
    // step applies to the list inflated from the stub.
    if (getPresenter().usesDraggableListView()) {
      listView.setVisibility(GONE);
      ViewStub stub =
          Views.findById(this, com.squareup.itemsapplet.impl.R.id.draggable_detail_list_view);
      listView = (ListView) stub.inflate();
    }

    listView.setEmptyView(findViewById(com.squareup.librarylist.R.id.no_search_results));
    listView.setOnItemClickListener((parent, view, relativePosition, id) -> {
      // Top rows are removed from the position. For example, with the button row present, a tap at
      // position 3 reports row 2. Top rows are disabled by isEnabled.
      int row = relativePosition - adapter.getStaticTopRowsCount();
      getPresenter().onRowClicked(row);
    });

    searchBar.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Removing the pending runnable before reposting means only the last change in a burst
        // searches. For example, "a" then "b" typed 50 ms apart gives one search for "ab", 100 ms
        // after "b".
        removeCallbacks(searchRunnable);
        postDelayed(searchRunnable, SEARCH_DELAY_MS);
      }
    });

    progress.setCallback(() -> getPresenter().onProgressHidden());
    // The spinner stays until the presenter's first cursor calls hideSpinner. Its callback then
    // makes the presenter call showList.
    progress.show();
    // takeView comes after every child lookup, because the presenter's onLoad finds the action bar
    // and may call setCursor right away.
    getPresenter().takeView(self());

    if (getPresenter().rowsHaveThumbnails()) {
      listView.setPadding(gutter, listView.getPaddingTop(), gutter, gutter);
    }
    useTemporaryOrdinal = false;
    temporaryOrdinalMap = new SparseIntArray();
  }

  protected final T self() {
    return (T) this;
  }

  protected void setNullState(CharSequence title, CharSequence subtitle) {
    nullStateTitle.setText(title);
    nullStateSubtitle.setText(subtitle);
  }

  protected void setDetailListDivider(int resourceId) {
    listView.setDivider(getResources().getDrawable(resourceId));
  }

  @Override protected void onDetachedFromWindow() {
    getPresenter().dropView(self());
    super.onDetachedFromWindow();
  }

  abstract DetailSearchableListPresenter<T> getPresenter();

  @Override protected void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(state);
    // The presenter skips its initial search when there is saved state, so the restored search-bar
    // text is searched here instead.
    getPresenter().onTextSearched(searchBar.getText().toString());
  }

  protected abstract void inject();

  void bindItemRow(LibraryItemListNohoRow row, LibraryCursor cursor) {
    LibraryEntry entry = cursor.getLibraryEntry();
    // The boolean passed as false and the settings flags decide how the row shows each catalog
    // entry.
    row.bindCatalogItem(entry, itemPhotos, priceFormatter, percentageFormatter, durationFormatter,
        currencyCode, false, tileAppearanceSettings.isTextTileMode(), res,
        settings.canMarkVariationAsSoldOut(), settings.canAddScheduledAvailability());
  }

  private enum TopRow {
    BUTTON, ROW
  }

  class DetailSearchableListAdapter extends BaseAdapter {
    private static final int BUTTON_TYPE = 0;
    private static final int ITEM_ROW_TYPE = 1;
    LibraryCursor backingCursor;
    private List<TopRow> staticTopRows;

    DetailSearchableListAdapter(LibraryCursor cursor) {
      setCursor(cursor);
    }

    /**
     * Top rows return false, so taps on the button row never reach the item click listener.
     */
    @Override public boolean isEnabled(int position) {
      return position >= getStaticTopRowsCount();
    }

    public int getCount() {
      // The total counts cursor rows plus top rows, for example 5 entries plus 1 button row gives
      // 6.
      return backingCursor.getCount() + getStaticTopRowsCount();
    }

    int getStaticTopRowsCount() {
      return staticTopRows.size();
    }

    public long getItemId(int position) {
      return position;
    }

    /**
     * Returns null for top rows, and otherwise moves the shared cursor to the shifted position.
     */
    public LibraryEntry getItem(int relativePosition) {
      int staticRows = getStaticTopRowsCount();
      if (relativePosition < staticRows) {
        return null;
      }
      backingCursor.moveToPosition(relativePosition - staticRows);
      return backingCursor.getLibraryEntry();
    }

    @Override public int getItemViewType(int relativePosition) {
      // A filtered cursor has no top rows, so every position is an item. Without a filter, only
      // the index of BUTTON (0) is a button row.
      if (backingCursor.hasSearchFilter()) return ITEM_ROW_TYPE;

      return relativePosition == staticTopRows.indexOf(TopRow.BUTTON)
          ? BUTTON_TYPE
          : ITEM_ROW_TYPE;
    }

    @Override public int getViewTypeCount() {
      return 2;
    }

    @Override public View getView(int relativePosition, View convertView, ViewGroup parent) {
      if (getItemViewType(relativePosition) == BUTTON_TYPE) {
        return buildAndBindButtonRow(convertView);
      }
      if (useTemporaryOrdinal) {
        // This moves the shared backingCursor, so bindItemRow must read from it before anything
        // else moves it.
        backingCursor.moveToPosition(temporaryOrdinalMap.get(relativePosition - getStaticTopRowsCount()));
      } else {
        backingCursor.moveToPosition(relativePosition - getStaticTopRowsCount());
      }
      return buildAndBindItemRow(convertView, parent, relativePosition);
    }

    protected View buildAndBindItemRow(View convertView, ViewGroup parent,
        int relativePosition) {

      LibraryItemListNohoRow row;

      if (convertView == null) {
        row = Views.inflate(com.squareup.librarylist.R.layout.library_panel_list_noho_row, parent);
      } else {
        row = (LibraryItemListNohoRow) convertView;
      }

      bindItemRow(row, backingCursor);

      // Only the entry at cursor position 0 gets a top border.
      row.setHorizontalBorders(backingCursor.getPosition() == 0, true);

      return row;
    }

    protected View buildAndBindButtonRow(View convertView) {
      // Buttons are built only when there is no recycled view. A recycled button row is returned
      // as is, without rebinding its button text.
      if (convertView == null) {

        ReorientingLinearLayout buttonContainer = new ReorientingLinearLayout(getContext());

        boolean rowsHaveThumbnails = getPresenter().rowsHaveThumbnails();
        // Thumbnail rows use a full gutter at the bottom and no side padding, matching the list
        // padding set in onFinishInflate.
        int bottomPadding = rowsHaveThumbnails ? gutter : gutterHalf;
        int sidePadding = rowsHaveThumbnails ? 0 : gutterHalf;
        buttonContainer.setPadding(sidePadding, gutterHalf, sidePadding, bottomPadding);

        buttonContainer.setShowDividers(SHOW_DIVIDER_MIDDLE);
        buttonContainer.setDividerDrawable(
            getResources().getDrawable(R.drawable.marin_divider_square_clear_medium));

        // One equal-weight button per getButtonCount, each passing its own index to the presenter
        // and to tutorial events.
        for (int index = 0; index < getPresenter().getButtonCount(); index++) {
          MarketButton addButton = new MarketButton(getContext());
          addButton.setTag(com.squareup.itemsapplet.impl.R.id.detail_searchable_list_view_add_button);
          addButton.setGravity(Gravity.CENTER);
          addButton.setText(getPresenter().getButtonText(index));
          final int currentIndex = index;
          addButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override public void doClick(View v) {
              tutorialCore.post("Items Section List Add Button Tapped", currentIndex);
              getPresenter().onButtonClicked(currentIndex);
            }
          });
          Views.waitForMeasure(addButton, (view, width, height) -> {
            tutorialCore.post("Items Section List Add Button Shown", currentIndex);
          });

          LinearLayout.LayoutParams params =
              new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
          buttonContainer.addView(addButton, params);
        }

        // On non-tablet devices the buttons are stacked vertically instead of sitting side by
        // side.
        if (!device.isTablet()) {
          buttonContainer.reorientVertical();
        }

        return buttonContainer;
      }

      return convertView;
    }

    public void setCursor(LibraryCursor cursor) {
      backingCursor = cursor;
      // Null-state text is hidden first, so a later non-empty cursor clears a previously shown
      // empty state.
      nullStateTitle.setVisibility(View.GONE);
      nullStateSubtitle.setVisibility(View.GONE);

      // While searching, the button row is dropped. Without a search, the button row returns, and
      // an empty cursor shows the null-state title and subtitle.
      if (backingCursor.hasSearchFilter()) {
        staticTopRows = Collections.emptyList();
        tutorialCore.post("Items Section List Search Started");
      } else {
        staticTopRows = new ArrayList<>();
        staticTopRows.add(TopRow.BUTTON);
        if (backingCursor.getCount() == 0) {
          nullStateTitle.setVisibility(View.VISIBLE);
          nullStateSubtitle.setVisibility(View.VISIBLE);
        }
        tutorialCore.post("Items Section List Search Ended");
      }

      notifyDataSetChanged();
    }
  }

  void hideSpinner() {
    progress.hide();
  }

  void showList() {
    listWrapper.setVisibility(View.VISIBLE);
  }

  void setCursor(LibraryCursor cursor) {
    // The first cursor creates and attaches the adapter; later cursors only swap the adapter's
    // backing cursor.
    if (adapter == null) {
      adapter = buildAdapter(cursor);
      listView.setAdapter(adapter);
    } else {
      adapter.setCursor(cursor);
    }
  }
}
