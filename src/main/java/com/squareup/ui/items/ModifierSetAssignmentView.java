/*
 * Shows library entries from a catalog cursor as a vertical list of tappable rows, with a progress
 * bar until data arrives and a null-state message when the list is empty. The constructor injects
 * the presenter and the row helpers, and onFinishInflate wires the RecyclerView and then registers
 * the view with the presenter. The presenter then pushes data through updateCursor, which hands
 * the cursor to the inner adapter. The adapter reads every row from that one shared cursor. Each
 * row asks the presenter whether its entry is selected and sends taps back to it. Detaching from
 * the window unregisters the view.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.container.ContainerKt;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.itemsapplet.impl.R;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.ui.DelayedLoadingProgressBar;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.PairLayout;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class ModifierSetAssignmentView extends PairLayout implements HasSpot, HandlesBack {
  @Inject ModifierSetAssignmentScreen.Presenter presenter;
  @Inject ItemPhoto.Factory itemPhotos;
  @Inject TileAppearanceSettings tileAppearanceSettings;

  private View nullStateContainer;
  private TextView nullStateTitle;
  private MessageView nullStateSubtitle;

  private RecyclerView recyclerView;
  private DelayedLoadingProgressBar progress;

  private LinearLayoutManager layoutManager;

  private ModifierAssignmentRecyclerAdapter adapter;

  public ModifierSetAssignmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so the presenter and helpers are already set when
    // onFinishInflate and row binding use them.
    Components.component(context, ModifierSetAssignmentScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    recyclerView = (RecyclerView) Views.findById(this, R.id.recycler_view);
    // Tells RecyclerView that adapter changes never resize the list itself, so it can skip
    // relayout of the container on updates.
    recyclerView.setHasFixedSize(true);

    layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new ModifierAssignmentRecyclerAdapter();
    recyclerView.setAdapter(adapter);

    nullStateContainer = Views.findById(this, R.id.null_state_container);
    nullStateTitle = (TextView) Views.findById(this, R.id.null_state_title);
    nullStateSubtitle = (MessageView) Views.findById(this, R.id.null_state_subtitle);
    nullStateTitle.setText(R.string.modifier_set_null_title);

    // The subtitle pattern has a "learn_more" placeholder, which is replaced with clickable
    // lowercase text that opens the items hint URL.
    CharSequence learnMore = new LinkSpan.Builder(getContext())
        .pattern(R.string.modifier_set_null_subtitle, "learn_more")
        .url(R.string.items_hint_url)
        .clickableText(com.squareup.common.strings.R.string.learn_more_lowercase_more)
        .asCharSequence();
    nullStateSubtitle.setText(learnMore);

    progress = (DelayedLoadingProgressBar) Views.findById(this, R.id.detail_progress);
    // The spinner stays up until the first updateCursor call hides it.
    progress.show();

    // Registered last, so any early updateCursor call from the presenter finds the adapter, null
    // state and progress bar already in place.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before super so the presenter stops calling into a view that is leaving the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    // On tablets the screen grows over the current one; on other devices it enters from below.
    return ContainerKt.getDevice(context).isTablet() ? Spots.GROW_OVER : Spots.BELOW;
  }

  public void updateCursor(LibraryCursor cursor) {
    adapter.changeCursor(cursor);
    progress.hide();
    // A null cursor also counts as empty, because getItemCount returns 0 for it, so the null state
    // appears in that case too.
    if (adapter.getItemCount() == 0) {
      nullStateContainer.setVisibility(View.VISIBLE);
    } else {
      nullStateContainer.setVisibility(View.GONE);
    }
  }

  public class ModifierAssignmentRecyclerAdapter
      extends RecyclerView.Adapter<ModifierAssignmentRecyclerAdapter.ViewHolder> {

    private LibraryCursor cursor;

    void changeCursor(LibraryCursor newCursor) {
      cursor = newCursor;
      // No per-row change information is available, so every visible row is rebound.
      notifyDataSetChanged();
    }

    @Override
    public ModifierAssignmentRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
        int viewType) {
      View v = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.category_assignment_item_row, parent, false);
      return new ModifierAssignmentRecyclerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ModifierAssignmentRecyclerAdapter.ViewHolder holder,
        int position) {
      // The cursor is positional and shared by all rows, so it must be moved before
      // getLibraryEntry reads the current row.
      cursor.moveToPosition(position);
      holder.bindItem(cursor.getLibraryEntry(), position);
    }

    @Override
    public int getItemCount() {
      return cursor == null ? 0 : cursor.getCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      private CategoryAssignmentListRow row;

      public ViewHolder(View itemView) {
        super(itemView);
        // The row layout's root must be a CategoryAssignmentListRow, or this cast throws.
        row = (CategoryAssignmentListRow) itemView;
      }

      @SuppressWarnings("SpellCheckingInspection") void bindItem(final LibraryEntry entry,
          final int itemPosition) {
        final boolean firstItem = itemPosition == 0;
        final boolean selected = presenter.itemAssignedToModifier(entry.getObjectId());
        final String categoryName = presenter.getCategoryNameForId(entry.getCategoryId());

        row.setHorizontalBorders(firstItem, true);
        row.setUseUnselectedColor(false);
        row.showItem(entry.getName(), itemPhotos, entry.getObjectId(), entry.getImageUrl(),
            entry.getAbbreviation(), entry.getColor(), categoryName, selected,
            tileAppearanceSettings.isTextTileMode());
        // A new listener replaces the previous one on every bind, so a recycled row never reports
        // the entry it showed before. The debounced listener drops rapid repeated taps.
        row.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            presenter.itemSelected(entry.getObjectId());
            // Rebinding this row makes it re-read its selected state from the presenter after the
            // tap. The position is the one captured when the row was bound.
            ModifierAssignmentRecyclerAdapter.this.notifyItemChanged(itemPosition);
          }
        });
      }
    }
  }

  @Override public boolean onBackPressed() {
    // The presenter decides whether back is consumed, and its result is passed straight through.
    return presenter.onBackPressed();
  }
}
