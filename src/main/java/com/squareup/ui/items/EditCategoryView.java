/*
 * Shows the edit-category screen as one vertical RecyclerView: a header row (optional banner,
 * category name field and tile), one row per library entry from a cursor, and a delete row when
 * enabled. The constructor injects the presenter and photo factory, onFinishInflate builds the
 * recycler and hands the view to the presenter, and initializeAdapter must run before updateCursor
 * because the adapter only exists after it. Typing in the name field updates the presenter,
 * refreshes the tile and pushes the new name to every item row registered as belonging to the
 * category. Back presses go to the presenter's discard-or-finish flow.
 */
package com.squareup.ui.items;

import static com.squareup.util.Views.findById;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.itemsapplet.impl.R;
import com.squareup.marketfont.MarketEditText;
import com.squareup.orderentry.TextTile;
import com.squareup.register.widgets.EditCatalogObjectLabel;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.PairLayout;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class EditCategoryView extends PairLayout implements HandlesBack, HasSpot, BaseEditObjectView {
  @Inject EditCategoryScreen.Presenter presenter;
  @Inject ItemPhoto.Factory itemPhotos;

  private RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;

  private EditCategoryRecyclerAdapter adapter;

  public EditCategoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so that presenter and itemPhotos are set before
    // onFinishInflate calls presenter.takeView.
    Components.component(getContext(), EditCategoryScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    recyclerView = findViewById(R.id.recycler);
    // Fixed size tells RecyclerView that adapter changes never resize the recycler itself, so it
    // can skip relayout of its own bounds.
    recyclerView.setHasFixedSize(true);
    layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    // recyclerView is assigned above, so initializeAdapter, which sets the adapter on it, can only
    // run once inflation has finished.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Mirrors takeView in onFinishInflate so the presenter stops holding this view once it leaves
    // the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void updateCursor(LibraryCursor cursor) {
    // adapter is null until initializeAdapter has run, so calling this first throws a
    // NullPointerException.
    adapter.changeCursor(cursor);
  }

  void initializeAdapter(boolean showDelete, boolean showBanner) {
    // Each call builds a fresh adapter, so the previous cursor and registered name listeners are
    // dropped and the cursor has to be supplied again through updateCursor.
    this.adapter = new EditCategoryRecyclerAdapter(showDelete, showBanner);
    recyclerView.setAdapter(adapter);
  }

  @Override public void showMultiUnitContent() {
    // Only the top padding is cleared; left, right and bottom keep their current values.
    recyclerView.setPadding(recyclerView.getPaddingLeft(), /* top */ 0,
        recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
  }

  /**
   * Implemented by item rows; bindItem registers the rows of items in the current category so they
   * can show the name while it is being typed.
   */
  public interface CategoryNameChangeListener {
    void onCurrentCategoryNameChanged(String categoryName);
  }

  public class EditCategoryRecyclerAdapter
      extends RecyclerView.Adapter<EditCategoryRecyclerAdapter.ViewHolder> {

    /**
     * View types returned by getItemViewType; onCreateViewHolder rejects any other value.
     */
    private static final int STATIC_TOP_ROW_CONTENT = 0;
    private static final int ITEM_ROW = 1;
    private static final int DELETE_BUTTON = 2;
    /**
     * Number of header rows before the first cursor row, used to convert between adapter and
     * cursor positions.
     */
    private static final int STATIC_TOP_ROWS = 1;

    private final boolean showDelete;
    private LibraryCursor cursor;
    private final boolean showBanner;
    /**
     * Holds rows currently bound to in-category items; being a set, a row rebound several times is
     * stored once, and onViewRecycled removes it.
     */
    private final Set<CategoryNameChangeListener> categoryNameChangeListeners = new HashSet<>();

    public EditCategoryRecyclerAdapter(boolean showDelete, boolean showBanner) {
      this.showBanner = showBanner;
      this.showDelete = showDelete;
    }

    public void changeCursor(LibraryCursor cursor) {
      this.cursor = cursor;
      // A full refresh is needed because the row count and the delete row's position both depend
      // on the cursor's count.
      notifyDataSetChanged();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View row;
      switch (viewType) {
        case STATIC_TOP_ROW_CONTENT:
          // Banner and category name + image tile
          row = inflater.inflate(R.layout.edit_category_static_top_content, parent, false);
          break;
        case ITEM_ROW:
          row = inflater.inflate(R.layout.category_assignment_item_row, parent, false);
          break;
        case DELETE_BUTTON:
          row = inflater.inflate(R.layout.items_applet_delete_button_row, parent, false);
          break;
        default:
          throw new IllegalArgumentException("viewType not supported");
      }
      return new ViewHolder(row, viewType);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
      switch (holder.getViewType()) {
        case STATIC_TOP_ROW_CONTENT:
          holder.bindStaticTopRowContent();
          break;
        case ITEM_ROW:
          // Example: adapter position 3 maps to cursor position 2, since position 0 is the header.
          int itemPosition = position - STATIC_TOP_ROWS;
          cursor.moveToPosition(itemPosition);
          holder.bindItem(cursor.getLibraryEntry(), itemPosition, presenter.isTextTileMode());
          break;
        case DELETE_BUTTON:
          if (showDelete) {
            holder.bindDelete();
          }
          break;
        default:
          break;
      }
    }

    @Override public int getItemViewType(int position) {
      // Example: with 4 cursor rows, position 0 is the header, 1 to 4 are items and 5 is the
      // delete row, which is only within getItemCount when showDelete is true.
      if (position == 0) {
        return STATIC_TOP_ROW_CONTENT;
      } else if (position == getCursorCount() + STATIC_TOP_ROWS) {
        return DELETE_BUTTON;
      } else {
        return ITEM_ROW;
      }
    }

    @Override public void onViewRecycled(ViewHolder holder) {
      super.onViewRecycled(holder);

      // Only item rows are ever registered; removing them stops a recycled row from receiving name
      // changes meant for the item it used to show.
      if (holder.getViewType() == ITEM_ROW) {
        CategoryNameChangeListener item = (CategoryNameChangeListener) holder.row;
        categoryNameChangeListeners.remove(item);
      }
    }

    private int getCursorCount() {
      // A null cursor, before the first updateCursor, counts as zero rows, so only the header and
      // the delete row are shown.
      return cursor == null ? 0 : cursor.getCount();
    }

    @Override public int getItemCount() {
      int deleteButton = showDelete ? 1 : 0;
      // Example: 3 entries with delete shown gives 3 + 1 + 1 = 5 rows.
      return getCursorCount() + deleteButton + STATIC_TOP_ROWS;
    }

    /**
     * Called on each keystroke; refreshes only the name, and the abbreviation in image mode,
     * leaving the colour and click listener set by setUpTile in place.
     */
    private void updateTile(TextTile textTile, EditCatalogObjectLabel imageTile) {
      if (presenter.isTextTileMode()) {
        textTile.setName(presenter.getCategoryNameOrDefault());
      } else {
        imageTile.setName(presenter.getCategoryNameOrDefault());
        imageTile.setAbbreviationText(presenter.getAbbreviationOrDefault());
      }
    }

    private void setUpTile(TextTile textTile, EditCatalogObjectLabel imageTile) {
      if (presenter.isTextTileMode()) {
        setUpTextTile(textTile, imageTile, presenter.getCategoryNameOrDefault(), presenter.getLabelColorOrDefault());
      } else {
        setUpImageTile(imageTile, presenter.getAbbreviationOrDefault(),
            presenter.getCategoryNameOrDefault(), presenter.getLabelColorOrDefault());
      }
    }

    /**
     * The text tile is shown and the image tile hidden, so only one tile responds in text-tile
     * mode.
     */
    private void setUpTextTile(TextTile textTile, EditCatalogObjectLabel imageTile, String tileName, String labelColor) {
      textTile.setContent(tileName, labelColor);
      textTile.setVisibility(VISIBLE);
      textTile.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          presenter.editTileClicked();
        }
      });
      imageTile.setVisibility(GONE);
    }

    private void setUpImageTile(EditCatalogObjectLabel tile, String abbreviation, String tileName, String tileColor) {
      tile.setAbbreviationText(abbreviation);
      tile.setName(tileName);
      tile.setLabelColor(tileColor);
      tile.showAbbreviation();
      tile.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          presenter.editTileClicked();
        }
      });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      private View row;
      private int viewType;
      /**
       * Kept so a rebind can detach the previous watcher instead of stacking another one on the
       * same field.
       */
      private EmptyTextWatcher nameWatcher;

      public ViewHolder(View row, int viewType) {
        super(row);
        this.row = row;
        this.viewType = viewType;
      }

      public int getViewType() {
        return viewType;
      }

      public void bindItem(final LibraryEntry item, final int position, boolean isTextTileMode) {
        boolean usesSingleUnitLayout = position == 0;
        boolean inCategory = presenter.itemInCurrentCategory(position);
        CategoryAssignmentListRow row = (CategoryAssignmentListRow) this.row;
        row.setHorizontalBorders(usesSingleUnitLayout, true);
        // In-category items show the category being edited; other items look up the name of their
        // own category by id.
        String categoryName = inCategory
            ? presenter.getCategoryName()
            : presenter.getCategoryNameForId(item.getCategoryId());
        row.showItem(item.getName(), itemPhotos, item.getObjectId(), item.getImageUrl(),
            item.getAbbreviation(), item.getColor(), categoryName,
            inCategory, isTextTileMode);
        // Only rows in the current category follow live name edits; others keep their own category
        // name.
        if (inCategory) categoryNameChangeListeners.add(row);
        row.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            presenter.itemSelected(position);

            // Adapter positions are offset by the static top row.
            notifyItemChanged(position + STATIC_TOP_ROWS);
          }
        });
      }

      public void bindStaticTopRowContent() {
        if (showBanner) {
          AppliedLocationsBanner banner = findById(row, R.id.banner);
          banner.setVisibility(View.VISIBLE);
        }
        MarketEditText editText = findById(row, R.id.edit_category_name);
        EditCatalogObjectLabel imageTile =
            findById(row, R.id.edit_category_top_image_tile);
        TextTile textTile = row.findViewById(R.id.edit_category_top_text_tile);
        RelativeLayout container = findById(row, R.id.edit_category_static_top_content_tile);

        setUpTile(textTile, imageTile);

        // Removing the old watcher first stops setText below from firing it and sending the name
        // back to the presenter.
        if (nameWatcher != null) {
          editText.removeTextChangedListener(nameWatcher);
        }
        // The text is set before the new watcher is attached, so filling the field does not call
        // updateCategoryNameAndAbbreviation.
        editText.setText(presenter.getCategoryName());
        nameWatcher = new EmptyTextWatcher() {
          @Override public void afterTextChanged(Editable newValue) {
            String newName = newValue.toString();
            presenter.updateCategoryNameAndAbbreviation(newName);
            updateTile(textTile, imageTile);

            for (CategoryNameChangeListener listener : categoryNameChangeListeners) {
              listener.onCurrentCategoryNameChanged(newName);
            }
          }
        };
        editText.addTextChangedListener(nameWatcher);
        View itemsTitle = findById(row, R.id.edit_category_title);
        // The items title is hidden when there are no cursor rows, including when no cursor has
        // been set.
        if (getCursorCount() == 0) {
          itemsTitle.setVisibility(View.GONE);
        } else {
          itemsTitle.setVisibility(View.VISIBLE);
        }
      }

      public void bindDelete() {
        MessageView deleteMessage = findById(row, R.id.delete_message);
        deleteMessage.setText(getResources().getString(R.string.category_delete_message));
        deleteMessage.setVisibility(View.VISIBLE);
        ConfirmButton deleteButton = findById(row, R.id.delete_button);
        deleteButton.setOnConfirmListener(presenter::deleteClicked);
      }
    }
  }

  @Override public boolean onBackPressed() {
    presenter.showConfirmDiscardDialogOrFinish();
    // Always returns true, so the back press is consumed here and the presenter decides whether to
    // confirm or finish.
    return true;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }
}
