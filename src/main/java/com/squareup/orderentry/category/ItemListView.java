/*
 * Shows the order-entry library list: a ListView whose rows are a set of extra rows (create
 * buttons, rewards, gift cards, all discounts, all items) followed by one row per entry of a
 * LibraryCursor. When the view is attached, it wires up the list, the empty-state note and the
 * click listeners, then registers with the presenter through takeView. On detach it releases
 * itself through dropView. The presenter pushes data back through updateCursor or
 * updateCursorWithPlaceholders and chooses the empty note through setEmptyItemCardViewCategory.
 * ItemAdapter maps each position to a row type, builds that row in getView, and taps are routed
 * back to presenter methods by that type.
 */
package com.squareup.orderentry.category;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.Placeholder;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnItemClickListener;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.librarylist.LibraryItemListNohoRow;
import com.squareup.librarylist.LibraryListState;
import com.squareup.librarylist.R;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketButton;
import com.squareup.orderentry.PlaceholderCounts;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.register.widgets.ItemPlaceholderDrawable;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.android.AndroidLibraryCursor;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.tutorialv2.RequestLayoutTimeout;
import com.squareup.tutorialv2.TutorialUtilities;
import com.squareup.ui.ReorientingLinearLayout;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class ItemListView extends LinearLayout {
  /**
   * Row type codes shared by the extra-row list, getItemType, getItemViewType and the click
   * switch; they must stay within 0 to 5 because getViewTypeCount reports 6 and ListView requires
   * every view type to be below that count.
   */
  private static final int COGS_ITEM_TYPE = 0;
  private static final int ALL_ITEMS_TYPE = 1;
  private static final int ALL_DISCOUNTS_TYPE = 2;
  private static final int GIFT_CARDS_TYPE = 3;
  private static final int REWARDS_TYPE = 4;
  private static final int BUTTONS_TYPE = 5;

  @Inject ItemListScreen.Presenter presenter;
  @Inject ItemPhoto.Factory itemPhotos;
  @Inject PerUnitFormatter priceFormatter;
  @Inject Formatter<Percentage> percentageFormatter;
  @Inject @LongDuration DurationFormatter durationFormatter;
  @Inject CurrencyCode currencyCode;
  @Inject AccountStatusSettings settings;
  @Inject TileAppearanceSettings tileAppearanceSettings;
  @Inject TransactionInteractionsLogger transactionInteractionsLogger;
  @Inject Res res;
  @Inject Features features;
  @Inject GiftCardSettings giftCardSettings;

  /**
   * Read once in the constructor, so a later change to the tile appearance setting is seen only by
   * a newly built view.
   */
  private final boolean isTextTile;

  /**
   * These stay null until onAttachedToWindow runs bindViews and builds the adapter; the methods
   * the presenter calls use them, and takeView is only called once they are set.
   */
  private ItemAdapter adapter;
  private ActionBarView actionBarView;
  private ListView itemList;
  private View itemCardEmptyNote;
  private SquareGlyphView itemCardEmptyGlyph;
  private TextView itemCardEmptyTitle;
  private Button openItemsButton;

  public ItemListView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection has to come before the next line, which reads an injected field.
    Components.component(context, ItemListScreen.Component.class).inject(this);
    isTextTile = tileAppearanceSettings.isTextTileMode();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    bindViews();

    // A fresh adapter on every attach; it starts with no cursor and no extra rows, so the list is
    // empty until the presenter supplies a cursor.
    adapter = new ItemAdapter();
    itemList.setAdapter(adapter);
    itemList.setOnItemClickListener(new DebouncedOnItemClickListener() {
      @Override public void doItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logging starts before the enabled check, so taps on disabled rows also start the
        // interaction log.
        transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_ITEM_LIST);
        if (!adapter.isEnabled(position)) {
          return;
        }

        // Positions before the extra-row count map to placeholder types and later positions are
        // catalog entries, as worked out in getItemType.
        final int type = adapter.getItemType(position);
        switch (type) {
          case ALL_ITEMS_TYPE:
            presenter.onCreateAllItemsClicked();
            break;
          case ALL_DISCOUNTS_TYPE:
            presenter.onCreateAllDiscountsClicked();
            break;
          case GIFT_CARDS_TYPE:
            presenter.onCreateAllGiftCardsClicked();
            break;
          case REWARDS_TYPE:
            presenter.onCreateRewardsClicked();
            break;
          case COGS_ITEM_TYPE:
            // The cast holds because getView returns a LibraryItemListNohoRow for every row type
            // except BUTTONS_TYPE.
            LibraryItemListNohoRow row = (LibraryItemListNohoRow) view;

            LibraryEntry entry = (LibraryEntry) adapter.getItem(position);
            presenter.onEntryClicked(row.getItemThumbnail(), entry);
            break;
          case BUTTONS_TYPE:
            // The buttons inside this row handle their own clicks.
            break;
          default:
            throw new IllegalStateException("Unknown row type:" + type);
        }
      }
    });

    // When the tutorial helper invokes the first callback, it tells the presenter the screen was
    // shown and requests tutorial relayouts tied to this view's detach; it returns Unit because
    // the helper takes a Kotlin function.
    TutorialUtilities.setupTutorialScrollListener(itemList, 0,
        () -> {
          presenter.onItemListScreenShown();
          Rx2Views.disposeOnDetach(this,
              () -> TutorialUtilities.requestLayouts(this, RequestLayoutTimeout.FAST));
          return Unit.INSTANCE;
        },
        () -> true);

    openItemsButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.openItemsApplet();
      }
    });

    // Registered last, so any presenter call that follows finds the views, adapter and listeners
    // above already in place.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter is released before the framework detach runs; a later attach builds a new
    // adapter and registers again.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setEmptyItemCardViewCategory(LibraryListState.Filter mode, String categoryName) {
    // Hidden first so that only the ALL_CATEGORIES case below shows the open-items button.
    openItemsButton.setVisibility(GONE);
    switch (mode) {
      case ALL_ITEMS:
        itemCardEmptyGlyph.setGlyph(GlyphTypeface.Glyph.CIRCLE_STACK);
        itemCardEmptyTitle.setText(com.squareup.orderentry.R.string.item_list_no_items_title);
        break;
      case ALL_DISCOUNTS:
        itemCardEmptyGlyph.setGlyph(GlyphTypeface.Glyph.CIRCLE_TAG);
        itemCardEmptyTitle.setText(R.string.item_library_empty_discounts_note_title);
        break;
      case ALL_GIFT_CARDS:
        itemCardEmptyTitle.setText(R.string.item_library_empty_gift_cards_note_title);
        itemCardEmptyGlyph.setGlyph(GlyphTypeface.Glyph.CIRCLE_GIFT_CARD);
        break;
      case SINGLE_CATEGORY:
        itemCardEmptyGlyph.setGlyph(GlyphTypeface.Glyph.CIRCLE_STACK);
        // Phrase fills the category_name key in the string resource with the given name.
        itemCardEmptyTitle.setText(
            Phrase.from(getResources(), R.string.item_library_empty_category_note_title)
                .put("category_name", categoryName)
                .format());
        break;
      case ALL_CATEGORIES:
        itemCardEmptyGlyph.setGlyph(GlyphTypeface.Glyph.CIRCLE_STACK);
        itemCardEmptyTitle.setText(R.string.item_library_empty_note_title);
        openItemsButton.setVisibility(VISIBLE);
        break;
      default:
        throw new IllegalArgumentException("Unknown library mode: " + mode);
    }
    // ListView shows this note only when the adapter reports zero rows; since getCount adds the
    // extra rows, the note can appear only while no extra rows are set and the cursor has no
    // entries.
    itemList.setEmptyView(itemCardEmptyNote);
  }

  void updateCursor(LibraryCursor libraryCursor) {
    // Extra rows are cleared before changeCursor because changeCursor notifies the list, and the
    // refresh must see the new row set; with an empty list every position is a cursor entry.
    // placeholderCounts is left as it was.
    adapter.setExtraRows(new ArrayList<>());
    adapter.changeCursor(libraryCursor);
  }

  void updateCursorWithPlaceholders(LibraryCursor libraryCursor,
                                    PlaceholderCounts placeholderCounts) {
    // The order added here is the display order. For example, with rewards off and gift cards on,
    // positions 0 to 3 are BUTTONS, GIFT_CARDS, ALL_DISCOUNTS and ALL_ITEMS, and cursor entry 0
    // lands at position 4.
    List<Integer> newExtraRows = new ArrayList<>();
    newExtraRows.add(BUTTONS_TYPE);
    if (settings.canUseRewards()) {
      newExtraRows.add(REWARDS_TYPE);
    }
    if (giftCardSettings.getCanUseGiftCards()) {
      newExtraRows.add(GIFT_CARDS_TYPE);
    }
    newExtraRows.add(ALL_DISCOUNTS_TYPE);
    newExtraRows.add(ALL_ITEMS_TYPE);

    // Counts and rows are set before changeCursor so the refresh it triggers binds rows with the
    // new counts.
    adapter.setPlaceholderCounts(placeholderCounts);
    adapter.setExtraRows(newExtraRows);

    adapter.changeCursor(libraryCursor);
  }

  MarinActionBar getActionBar() {
    // Depends on bindViews having run, since actionBarView is null before attach.
    return actionBarView.getPresenter();
  }

  private void bindViews() {
    actionBarView = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    itemList = Views.findById(this, com.squareup.orderentry.R.id.item_list);
    itemCardEmptyNote = Views.findById(this, com.squareup.orderentry.R.id.item_card_empty_note);
    itemCardEmptyGlyph =
        Views.findById(this, com.squareup.orderentry.R.id.item_card_empty_note_glyph);
    itemCardEmptyTitle =
        Views.findById(this, com.squareup.orderentry.R.id.item_card_empty_note_title);
    openItemsButton =
        Views.findById(this, com.squareup.orderentry.R.id.item_card_empty_open_items_button);
  }

  /**
   * Extends CursorAdapter but builds all rows itself in getView, and offsets each position by the
   * extra-row count before it reaches the cursor.
   */
  public class ItemAdapter extends CursorAdapter {
    private PlaceholderCounts placeholderCounts;
    // Row types shown ahead of the cursor's entries.
    private List<Integer> extraRows = Collections.emptyList();

    public ItemAdapter() {
      // No initial cursor, so getCursor is null and isEnabled returns false for every position
      // until changeCursor is called.
      super(getContext(), null, false /* don't auto-requery */);
    }

    @Override public int getViewTypeCount() {
      // One view type per row type constant, so a recycled view handed to getView always came from
      // the same row type and the casts there hold.
      return 6;
    }

    @Override public int getCount() {
      // Extra rows come on top of the cursor's rows; with a null cursor super.getCount returns 0.
      return super.getCount() + extraRows.size();
    }

    @Override public View getView(int position, View recycled, ViewGroup parent) {
      int rowType = getItemType(position);
      // The button row is fully rebuilt on every bind: padding, divider and both buttons are set
      // again, so a recycled layout carries nothing over.
      if (rowType == BUTTONS_TYPE) {
        ReorientingLinearLayout buttons;
        if (recycled == null) {
          buttons = new ReorientingLinearLayout(getContext());
        } else {
          buttons = (ReorientingLinearLayout) recycled;
        }
        int padding = getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_large);
        buttons.setPadding(padding,
            getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_medium),
            padding,
            padding);
        buttons.setShowDividers(SHOW_DIVIDER_MIDDLE);
        buttons.setDividerDrawable(getResources().getDrawable(
            com.squareup.marin.R.drawable.marin_divider_square_clear_medium));
        // Removing the old children first keeps a recycled row from piling up extra buttons.
        buttons.removeAllViews();

        MarketButton createItem = new MarketButton(getContext());
        createItem.setGravity(Gravity.CENTER);
        createItem.setText(com.squareup.common.strings.R.string.create_item);
        createItem.setId(com.squareup.orderentry.R.id.item_list_create_item);
        createItem.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            presenter.onCreateItemClicked();
          }
        });
        // Width 0 with weight 1 on both buttons splits the row equally between them.
        buttons.addView(createItem, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        MarketButton createDiscount = new MarketButton(getContext());
        createDiscount.setGravity(Gravity.CENTER);
        createDiscount.setText(com.squareup.common.strings.R.string.create_discount);
        createDiscount.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            presenter.onCreateDiscountClicked();
          }
        });
        buttons.addView(createDiscount, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        return buttons;
      } else {
        LibraryItemListNohoRow row;
        if (recycled == null) {
          row = Views.inflate(R.layout.library_panel_list_noho_row, parent);
        } else {
          row = (LibraryItemListNohoRow) recycled;
        }
        // The first argument is true only at position 0, so the top row is the only one whose
        // first border flag is set.
        row.setHorizontalBorders(position == 0,
            true);

        switch (rowType) {
          case COGS_ITEM_TYPE:
            LibraryEntry entry = (LibraryEntry) getItem(position);
            // Categories get the category binding only when counts are set; without counts a
            // category is bound like any other catalog entry.
            if (entry.getType() == CatalogModelObjectType.CATEGORY && placeholderCounts != null) {
              row.bindCategoryItem(entry,
                  itemPhotos,
                  false,
                  isTextTile,
                  placeholderCounts.categoryCount(entry.getObjectId()));
            } else {
              row.bindCatalogItem(entry,
                  itemPhotos,
                  priceFormatter,
                  percentageFormatter,
                  durationFormatter,
                  currencyCode,
                  false,
                  isTextTile,
                  res,
                  features.isEnabled(Features.Feature.MARK_VARIATION_AS_SOLD_OUT),
                  false);
            }
            // Uses the same presenter check as isEnabled, so the row's look matches whether taps
            // on it are handled.
            row.setEnabled(presenter.isEnabled(entry));
            break;
          case ALL_ITEMS_TYPE:
            row.bindPlaceholderItem(
                ItemPlaceholderDrawable.forAllItems(getResources()),
                R.string.item_library_all_items,
                maybeGetPlaceholderCount(Placeholder.PlaceholderType.ALL_ITEMS),
                ChevronVisibility.GONE,
                isTextTile);
            break;
          case ALL_DISCOUNTS_TYPE:
            row.bindPlaceholderItem(
                ItemPlaceholderDrawable.forDiscount(getContext()),
                R.string.item_library_all_discounts,
                maybeGetPlaceholderCount(Placeholder.PlaceholderType.DISCOUNTS_CATEGORY),
                ChevronVisibility.GONE,
                isTextTile);
            break;
          case GIFT_CARDS_TYPE:
            // The gift card and rewards rows pass no count.
            row.bindPlaceholderItem(
                ItemPlaceholderDrawable.forGiftCard(null, getResources()),
                R.string.item_library_all_gift_cards,
                null,
                ChevronVisibility.GONE,
                isTextTile);
            break;
          case REWARDS_TYPE:
            row.bindPlaceholderItem(
                ItemPlaceholderDrawable.forReward(getResources()),
                R.string.item_library_redeem_rewards,
                null,
                ChevronVisibility.GONE,
                isTextTile);
            break;
        }
        return row;
      }
    }

    @Override public View newView(Context context, Cursor cursor, ViewGroup parent) {
      // Not reached, because getView builds every row itself and never calls newView or bindView.
      throw new UnsupportedOperationException("We overrode getView()");
    }

    @Override public void bindView(View view, Context context, Cursor cursor) {
      throw new UnsupportedOperationException("We overrode getView()");
    }

    @Override
    public int getItemViewType(int position) {
      return getItemType(position);
    }

    /**
     * Positions below extraRows.size() index the extra-row list; everything else is a cursor
     * entry. Example: with five extra rows, position 2 returns extraRows.get(2), and position 7
     * returns COGS_ITEM_TYPE for cursor row 2.
     */
    public int getItemType(int position) {
      if (position < extraRows.size()) {
        return extraRows.get(position);
      }
      return COGS_ITEM_TYPE;
    }

    @Override public Object getItem(int position) {
      int rowType = getItemType(position);
      switch (rowType) {
        case COGS_ITEM_TYPE:
          // Shifts the position past the extra rows; CursorAdapter.getItem moves the cursor to
          // that row and returns it, and the wrapper gives the entry there.
          return ((AndroidLibraryCursor) super.getItem(position - extraRows.size()))
              .getLibraryEntry();
        case ALL_ITEMS_TYPE:
          return Placeholder.PlaceholderType.ALL_ITEMS;
        case ALL_DISCOUNTS_TYPE:
          return Placeholder.PlaceholderType.DISCOUNTS_CATEGORY;
        case GIFT_CARDS_TYPE:
          return Placeholder.PlaceholderType.GIFT_CARDS_CATEGORY;
        case REWARDS_TYPE:
          return Placeholder.PlaceholderType.REWARDS_FINDER;
        default:
          // BUTTONS_TYPE has no backing object, so it falls here and returns null.
          return null;
      }
    }

    @Override public boolean isEnabled(int position) {
      // With no cursor, every row counts as disabled, extra rows included, and the click listener
      // returns early.
      if (getCursor() == null) {
        return false;
      }
      int rowType = getItemType(position);
      if (rowType == COGS_ITEM_TYPE) {
        return presenter.isEnabled((LibraryEntry) getItem(position));
      } else {
        return true;
      }
    }

    public void changeCursor(LibraryCursor libraryCursor) {
      // Wraps the catalog cursor so CursorAdapter can use it; CursorAdapter.changeCursor closes
      // the previous cursor and notifies the list.
      super.changeCursor(new AndroidLibraryCursor(libraryCursor));
    }

    private String maybeGetPlaceholderCount(Placeholder.PlaceholderType placeholderType) {
      // Returns null until setPlaceholderCounts has been given a value.
      return placeholderCounts == null ? null : placeholderCounts.getItemCountString(placeholderType);
    }

    private void setPlaceholderCounts(PlaceholderCounts placeholderCounts) {
      this.placeholderCounts = placeholderCounts;
    }

    private void setExtraRows(List<Integer> extraRows) {
      // The list is stored as given, not copied; both callers pass a newly built list each time.
      this.extraRows = extraRows;
    }
  }
}
