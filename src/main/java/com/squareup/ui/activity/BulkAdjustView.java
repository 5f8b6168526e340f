/*
 * Provides the bulk tip adjust screen as a view that the presenter drives. The constructor injects
 * the presenter and currency and creates the sort row and the list adapter. onFinishInflate binds
 * the child views, wires the search field and up button to the presenter, and then calls takeView.
 * From that point the presenter calls the setters and show methods. The adapter takes its row
 * count and row types from the presenter, and row holders send tip edits and keyboard moves back
 * through the adapter to the presenter. Within the content container only one child is visible at
 * a time.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.billhistoryui.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.marketfont.MarketTextView;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.ResizingConfirmButton;
import com.squareup.ui.XableEditText;
import com.squareup.ui.activity.BulkAdjustPresenter.RowType;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Views;
import com.squareup.widgets.PairLayout;

import javax.inject.Inject;

public class BulkAdjustView extends PairLayout {
  @Inject CurrencyCode currency;
  @Inject BulkAdjustPresenter presenter;

  // Views
  private SquareGlyphView actionBarUpButton;
  private MarketTextView actionBarUpButtonText;
  private ResizingConfirmButton actionBarPrimaryButton;
  private ResizingConfirmButton actionBarSecondaryButton;
  private MarinGlyphMessage glyphMessage;
  private ViewGroup content;
  private XableEditText searchBar;
  private RecyclerView tendersList;
  private View noSearchResults;

  private final TendersRecyclerAdapter tendersAdapter;
  private final SortRowViewHolder sortRow;

  public BulkAdjustView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to come first: the sort row created on the next line receives presenter, which
    // is still null before inject runs.
    Components.component(context, BulkAdjustScreen.Component.class).inject(this);

    // A single sort row holder is created here. The adapter returns this same instance whenever a
    // SORT view type is requested.
    sortRow = SortRowViewHolder.inflate(presenter, context);
    tendersAdapter = new TendersRecyclerAdapter();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Every field used below is null until bindViews has run.
    bindViews();

    tendersList.setHasFixedSize(true);
    RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    ((LinearLayoutManager) linearLayoutManager).setOrientation(RecyclerView.VERTICAL);
    tendersList.setLayoutManager(linearLayoutManager);
    tendersList.setAdapter(tendersAdapter);

    searchBar.setSelectAllOnFocus(true);
    searchBar.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sends the whole current text on every change, including when the field is cleared to
        // empty, so the presenter always holds the latest full query.
        presenter.setSearchQuery(s.toString());
      }
    });

    actionBarUpButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onBackPressed();
      }
    });

    // takeView comes last, so the adapter, layout manager and listeners are already in place when
    // the presenter first calls back into the view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The keyboard is hidden before dropView, while this view is still attached to its window.
    Views.hideSoftKeyboard(this);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void notifyRowsChanged() {
    tendersAdapter.notifyDataSetChanged();
  }

  public void setUpButtonText(String text) {
    actionBarUpButtonText.setText(text);
  }

  public void setPrimaryButtonEnabled(boolean enabled) {
    actionBarPrimaryButton.setEnabled(enabled);
  }

  public void setSecondaryButtonEnabled(boolean enabled) {
    actionBarSecondaryButton.setEnabled(enabled);
  }

  public void setPrimaryButtonText(CharSequence text) {
    // Passing the same text for both states means the label does not change between the first tap
    // and the confirming tap.
    setPrimaryButtonText(text, text);
  }

  public void setSecondaryButtonText(CharSequence text) {
    setSecondaryButtonText(text, text);
  }

  /**
   * When save is allowed, the primary button saves on its first tap and the secondary button
   * settles only after a confirm tap. Otherwise the primary button settles after a confirm and the
   * secondary button gets no listener from this method.
   */
  public void setButtonListeners(boolean canSaveTipsWithoutSettling) {
    if (canSaveTipsWithoutSettling) {
      actionBarPrimaryButton.setOnInitialClickListener(() -> presenter.onSaveClicked());
      actionBarSecondaryButton.setOnConfirmListener(() -> presenter.onSettleClicked());
    } else {
      actionBarPrimaryButton.setOnConfirmListener(() -> presenter.onSettleClicked());
    }
  }

  public void setPrimaryButtonText(CharSequence initialText, CharSequence confirmText) {
    actionBarPrimaryButton.setInitialText(initialText);
    actionBarPrimaryButton.setConfirmText(confirmText);
  }

  public void setSecondaryButtonText(CharSequence initialText, CharSequence confirmText) {
    actionBarSecondaryButton.setInitialText(initialText);
    actionBarSecondaryButton.setConfirmText(confirmText);
  }

  public void setPrimaryButtonVisible(boolean visible) {
    Views.setVisibleOrGone(actionBarPrimaryButton, visible);
  }

  public void setSecondaryButtonVisible(boolean visible) {
    Views.setVisibleOrGone(actionBarSecondaryButton, visible);
  }

  public void showNoTendersMessage() {
    glyphMessage.setGlyph(ProtoGlyphs.circleCard(currency));
    glyphMessage.setTitle(getResources().getString(R.string.bulk_settle_no_payments));
    showContentView(R.id.bulk_adjust_glyph_message);
  }

  /**
   * The list is made INVISIBLE instead of GONE, so it keeps its layout space while the no-results
   * view is shown in its place.
   */
  public void showNoSearchResultsMessage() {
    showContentView(R.id.bulk_adjust_tenders_list_container);
    noSearchResults.setVisibility(View.VISIBLE);
    tendersList.setVisibility(View.INVISIBLE);
  }

  public void showErrorMessage(String errorTitle, String errorMessage) {
    glyphMessage.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
    glyphMessage.setTitle(errorTitle);
    glyphMessage.setMessage(errorMessage);

    showContentView(R.id.bulk_adjust_glyph_message);
  }

  public void showLoading() {
    showContentView(R.id.bulk_adjust_loading);
  }

  public void showTendersList() {
    showContentView(R.id.bulk_adjust_tenders_list_container);
    tendersList.setVisibility(View.VISIBLE);
    noSearchResults.setVisibility(View.INVISIBLE);
  }

  public void moveToRowByKeyboard(final int position) {
    // A position outside 0 to itemCount-1 is ignored. For example, with 5 rows, position 5 does
    // nothing.
    if (position >= 0 && tendersAdapter.getItemCount() > position) {
      tendersList.scrollToPosition(position);
      // The holder lookup is posted so that it runs after the scroll has been laid out, when the
      // target row is more likely to have a holder.
      post(() -> {
        BulkAdjustViewHolder holder = (BulkAdjustViewHolder) tendersList.findViewHolderForPosition(position);
        holder.onKeyboardMovedFromPreviousRow();
      });
    }
  }

  private void showContentView(int viewResId) {
    // Shows the child whose id matches and hides all others as GONE. For example, showLoading
    // leaves only the loading child visible, and the glyph message and list container are gone.
    for (int i = 0; i < content.getChildCount(); i++) {
      View child = content.getChildAt(i);
      Views.setVisibleOrGone(child, child.getId() == viewResId);
    }
  }

  private void bindViews() {
    actionBarUpButton = Views.findById(this, R.id.bulk_adjust_up_button);
    actionBarUpButtonText = Views.findById(this, R.id.bulk_adjust_up_text);
    actionBarPrimaryButton = Views.findById(this, R.id.bulk_adjust_primary_button);
    actionBarSecondaryButton = Views.findById(this, R.id.bulk_adjust_secondary_button);
    glyphMessage = Views.findById(this, R.id.bulk_adjust_glyph_message);
    content = Views.findById(this, R.id.bulk_adjust_content);
    searchBar = Views.findById(this, R.id.bulk_adjust_search);
    tendersList = Views.findById(this, R.id.bulk_adjust_tenders_list);
    // The no-results view id comes from the library list module's resources, not from this
    // module's R.
    noSearchResults = Views.findById(this, com.squareup.librarylist.R.id.no_search_results);
  }

  class TendersRecyclerAdapter extends RecyclerView.Adapter<BulkAdjustViewHolder> {
    @Override public BulkAdjustViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The view type is the RowType ordinal returned by getItemViewType, so this chain must cover
      // every RowType the presenter can return. An unmatched value throws AssertionError.
      if (viewType == RowType.SORT.ordinal()) {
        return sortRow;
      } else if (viewType == RowType.YOUR_TIPS_HEADER.ordinal()) {
        return HeaderRowViewHolder.inflate(RowType.YOUR_TIPS_HEADER, presenter, parent);
      } else if (viewType == RowType.ALL_TIPS_HEADER.ordinal()) {
        return HeaderRowViewHolder.inflate(RowType.ALL_TIPS_HEADER, presenter, parent);
      } else if (viewType == RowType.TENDER.ordinal()) {
        return TenderRowViewHolder.inflate(getContext(), presenter, parent, this);
      } else if (viewType == RowType.VIEW_ALL.ordinal()) {
        return ViewAllRowViewHolder.inflate(presenter, parent);
      } else {
        throw new AssertionError(String.format("Unknown view type %d.", viewType));
      }
    }

    @Override public void onBindViewHolder(BulkAdjustViewHolder holder, int position) {
      holder.onBind(position);
    }

    @Override public void onViewRecycled(BulkAdjustViewHolder holder) {
      holder.onViewRecycled();
    }

    @Override public int getItemViewType(int position) {
      return presenter.getRowType(position).ordinal();
    }

    @Override public int getItemCount() {
      return presenter.getRowCount();
    }

    void onTipAmountChanged(TenderRowViewHolder viewHolder, Long amount) {
      // Passes along whether the row's quick tip option was used, together with the amount, which
      // may be null.
      presenter.onTipAmountChanged(viewHolder, amount, viewHolder.isQuickTipOptionUsed());
    }

    void onKeyboardActionNextClicked(int position) {
      presenter.onKeyboardActionNextClicked(position);
    }

    boolean canKeyboardMoveToNextRowFrom(int position) {
      return presenter.canKeyboardMoveToNextRowFrom(position);
    }
  }

  /**
   * Base type for every row holder. The keyboard and recycle hooks do nothing unless a subclass
   * overrides them.
   */
  public abstract static class BulkAdjustViewHolder extends RecyclerView.ViewHolder {
    public BulkAdjustViewHolder(View itemView) {
      super(itemView);
    }

    abstract void onBind(int position);

    void onKeyboardMovedFromPreviousRow() {
    }

    void onViewRecycled() {
    }
  }
}
