/*
 * A vertical RecyclerView listing merge proposals: the constructor injects the presenter from the
 * context's component and builds the adapter around it, onFinishInflate installs the layout
 * manager, adapter, spacing and a scroll listener, and attach and detach hand the view to and from
 * the presenter. It also turns scroll position and item count into the near-end signal the
 * presenter pages on.
 */
package com.squareup.ui.crm.cards.dedupe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.dagger.Components;
import com.squareup.marin.R;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Unit;

public class MergeProposalListView extends RecyclerView {

  /** The maximum items from the bottom of the list to initiate prefetch. */
  static final int NEAR_END_OF_LIST = 10;

  public interface Component {
    void inject(MergeProposalListView view);
  }

  @Scope
  public @interface SharedScope {}

  @Inject MergeProposalListPresenter presenter;

  private final LinearLayoutManager layoutManager;
  private final MergeProposalListAdapter adapter;

  /**
   * The last visible position changes only on scroll, and the total only through the two notify
   * methods below; both start at 0.
   */
  private BehaviorRelay<Integer> lastVisibleItemPosition = BehaviorRelay.createDefault(0);
  private BehaviorRelay<Integer> totalItemCount = BehaviorRelay.createDefault(0);

  public MergeProposalListView(Context context, AttributeSet attrs) {
    super(context, attrs);

    Component component = Components.component(context, Component.class);
    // Injection has to come before the adapter is built, because the adapter keeps the presenter
    // it is given.
    component.inject(this);

    this.layoutManager = new LinearLayoutManager(context, VERTICAL, false);
    this.adapter = new MergeProposalListAdapter(presenter);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    setLayoutManager(layoutManager);
    setAdapter(adapter);
    addItemDecoration(new ItemDecoration(getResources()));

    addOnScrollListener(new OnScrollListener() {
      @Override public void onScrolled(RecyclerView view, int dx, int dy) {
        lastVisibleItemPosition.accept(layoutManager.findLastVisibleItemPosition());
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected Parcelable onSaveInstanceState() {
    // Saving state throws, so the view must be declared with saveEnabled false.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  public Observable<Boolean> isBusy() {
    return presenter.isBusy();
  }

  public Observable<Integer> uncheckedCount() {
    return presenter.uncheckedCount();
  }

  void notifyItemRangeInserted(int positionStart, int itemCount) {
    adapter.notifyItemRangeInserted(positionStart, itemCount);
    // The layout manager reads its count from the adapter, so this records the presenter's current
    // count, footer included.
    totalItemCount.accept(layoutManager.getItemCount());
  }

  void notifyItemRangeRemoved(int positionStart, int itemCount) {
    adapter.notifyItemRangeRemoved(positionStart, itemCount);
    totalItemCount.accept(layoutManager.getItemCount());
  }

  /**
   * True once the last visible item is within NEAR_END_OF_LIST of the end, e.g. with 26 items any
   * position from 16 on; the two defaults of 0 give true at once. Only a change to true emits.
   */
  Observable<Unit> onNearEndOfList() {
    return Observable
        .combineLatest(
            lastVisibleItemPosition,
            totalItemCount,
            (lastVisibleItemPos, total) -> lastVisibleItemPos >= total - NEAR_END_OF_LIST)
        .distinctUntilChanged()
        .filter(nearEndOfList -> nearEndOfList)
        .map(unit -> Unit.INSTANCE);
  }

  public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int gutter;
    private final int gapLarge;

    ItemDecoration(Resources resources) {
      gutter = resources.getDimensionPixelSize(R.dimen.marin_gutter);
      gapLarge = resources.getDimensionPixelSize(R.dimen.marin_gap_large);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
      super.getItemOffsets(outRect, view, parent, state);
      // Each item gets the gutter on left and right and a large gap above it, none below.
      outRect.left = gutter;
      outRect.top = gapLarge;
      outRect.right = gutter;
      outRect.bottom = 0;
    }
  }
}
