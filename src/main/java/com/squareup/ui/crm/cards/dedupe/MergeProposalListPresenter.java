/*
 * Drives the merge proposal list: it pages proposals in through the loader, keeps the latest
 * results as the adapter's source of truth, and turns each new result into insert or remove
 * notifications on the view. A footer item follows the proposals while a later page loads or has
 * failed. Per adapter position it records unchecked proposals and in-flight dismiss requests, and
 * derives the busy flag and unchecked count from them. onEnterScope must run before onLoad or any
 * bind, since it sets up showProgress, showError and the footer relay.
 */
package com.squareup.ui.crm.cards.dedupe;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.MergeProposalLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.rolodex.MergeProposal;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.util.Preconditions;
import com.squareup.util.rx2.Rx2TransformersKt;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

class MergeProposalListPresenter extends ViewPresenter<MergeProposalListView> {

  /** The number of items to request in each page load. */
  static final int NEXT_PAGE_SIZE = 25;

  static final int ITEM_TYPE_MERGE_PROPOSAL = 1;
  static final int ITEM_TYPE_PROGRESS_ERROR = 2;

  private final MergeProposalLoader loader;
  private final Scheduler mainScheduler;
  private final RolodexServiceHelper rolodex;

  /**
   * Has no initial value but gets one as soon as onEnterScope subscribes it, because both sources
   * start with false; getItemCount unboxes it, so it must not be read before then.
   */
  private final BehaviorRelay<Boolean> showProgressErrorItem = BehaviorRelay.create();

  /**
   * showProgress is true only while a page after the first is loading, and showError only after
   * such a page failed; first-page states map to false and never bring up the footer.
   */
  private Observable<Boolean> showProgress;
  private Observable<Boolean> showError;

  private final PublishRelay<Unit> onUncheckedItemsChanged = PublishRelay.create();
  /**
   * Positions absent from this set count as checked, so every proposal starts checked and only
   * unchecks are stored.
   */
  private final Set<Integer> uncheckedItemPositions = new LinkedHashSet<>();

  private final PublishRelay<Unit> onActiveItemsChanged = PublishRelay.create();
  /**
   * Maps an adapter position to the subscription of its in-flight dismiss request; at most one
   * entry per position, removed when the response arrives.
   */
  private final Map<Integer, Disposable> activeItemSubs = new LinkedHashMap<>();

  private AbstractLoader.LoaderState.Results<Unit, MergeProposal> latestResults =
      MergeProposalLoader.EMPTY_RESULTS;

  @Inject MergeProposalListPresenter(
      MergeProposalLoader loader,
      @Main Scheduler mainScheduler,
      RolodexServiceHelper rolodex) {
    this.loader = loader;
    this.mainScheduler = mainScheduler;
    this.rolodex = rolodex;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    showProgress = loader.state()
        .ofType(AbstractLoader.LoaderState.Progress.class)
        .map(progress -> !progress.isFirstPage())
        .startWith(false)
        .distinctUntilChanged();
    showError = loader.state()
        .ofType(AbstractLoader.LoaderState.Failure.class)
        .map(failure -> !failure.isFirstPage())
        .startWith(false)
        .distinctUntilChanged();

    MortarScopes.disposeOnExit(scope, Observable.combineLatest(
        showProgress,
        showError,
        (show1, show2) -> show1 || show2)
        .subscribe(showProgressErrorItem));

    MortarScopes.disposeOnExit(scope,
        loader.results().subscribe(results -> this.latestResults = results));

    MortarScopes.disposeOnExit(scope, Disposables.fromAction(() -> {
      for (Disposable activeSub : activeItemSubs.values()) {
        activeSub.dispose();
      }
    }));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    MergeProposalListView view = getView();

    // Pairs each result with the one before it, using EMPTY_RESULTS as the first predecessor, so
    // the view can be told exactly which range changed.
    Rx2Views.disposeOnDetach(view, () ->
        loader.results()
            .startWith(MergeProposalLoader.EMPTY_RESULTS)
            .buffer(2, 1)
            .subscribe(pair -> {
              AbstractLoader.LoaderState.Results<Unit, MergeProposal> prevResults = pair.get(0);
              AbstractLoader.LoaderState.Results<Unit, MergeProposal> currResults = pair.get(1);
              // A result whose getItems() has one entry replaces the list: the whole previous
              // range is removed and the new one inserted. Otherwise only growth is reported, e.g.
              // 25 to 50 proposals inserts 25 items at position 25; no growth sends nothing.
              if (currResults.getItems().size() == 1) {

                if (prevResults.hasItems()) {
                  view.notifyItemRangeRemoved(0, prevResults.getItemCount());
                }
                if (currResults.hasItems()) {
                  view.notifyItemRangeInserted(0, currResults.getItemCount());
                }
              } else {
                // New items added to end of list.
                int itemsAdded = currResults.getItemCount() - prevResults.getItemCount();
                if (itemsAdded > 0) {
                  view.notifyItemRangeInserted(prevResults.getItemCount(), itemsAdded);
                }
              }
            }));

    Rx2Views.disposeOnDetach(view, () ->
        showProgressErrorItem
            .compose(Rx2TransformersKt.distinctUntilChangedWithFirstValueToSkip(false))
            .subscribe(show -> {
              // The footer always sits right after the proposals, so with 25 proposals it is
              // inserted or removed at position 25.
              if (show) {
                view.notifyItemRangeInserted(latestResults.getItemCount(), 1);
              } else {
                view.notifyItemRangeRemoved(latestResults.getItemCount(), 1);
              }
            }));

    // Each result with more pages waits for the first near-end signal after it, then asks for
    // NEXT_PAGE_SIZE more, so one result leads to at most one loadMore. The delay moves that call
    // to a later main-scheduler task, outside the results emission or adapter notification that
    // raised the signal.
    Rx2Views.disposeOnDetach(view, () ->
        loader.results()
            .filter(AbstractLoader.LoaderState.Results::getHasMore)
            .flatMap(results -> view.onNearEndOfList().take(1))
            .map(unit -> NEXT_PAGE_SIZE)
            .delay(1, TimeUnit.MICROSECONDS, mainScheduler)
            .subscribe(loader::loadMore));
  }

  int getItemCount() {
    return latestResults.getItemCount()
        + (showProgressErrorItem.getValue() ? 1 : 0);
  }

  int getItemViewType(int position) {
    return position < latestResults.getItemCount()
        ? ITEM_TYPE_MERGE_PROPOSAL
        : ITEM_TYPE_PROGRESS_ERROR;
  }

  /**
   * The position is captured by every subscription below and keys the checked and active state, so
   * it must be the position the view is attached at.
   */
  void bind(MergeProposalItemView itemView, int position) {
    MergeProposal mergeProposal = latestResults.get(position);
    itemView.show(mergeProposal);

    // Update the checkbox when a new position is bound to this view.
    Rx2Views.disposeOnDetach(itemView, () ->
        onUncheckedItemsChanged.startWith(Unit.INSTANCE)
            .map(unit -> isItemChecked(position))
            .subscribe(itemView::setChecked));

    // Show duplicate contacts when the item is checked; while a toggle request is in flight,
    // keep showing the previous state.
    Rx2Views.disposeOnDetach(itemView, () ->
        onActiveItemsChanged.startWith(Unit.INSTANCE)
            .map(unit -> {
              // XOR keeps the old look while a request runs: a checked idle item shows duplicates;
              // after an uncheck it stays expanded while active (false XOR true) and collapses
              // once the response clears it; a failed request rechecks it first, so it stays
              // expanded.
              boolean isActive = isItemActive(position);
              return isActive ^ isItemChecked(position);
            })
            .distinctUntilChanged()
            .subscribe(itemView::showDuplicateContacts));

    // Taps are ignored while this position has a request in flight; the new state is the opposite
    // of the checkbox, and the request is sent with the inverse of that new state.
    Rx2Views.disposeOnDetach(itemView, () ->
        itemView.onTitleClicked()
            .filter(unit -> !isItemActive(position))
            .map(unit -> !itemView.isChecked())
            .subscribe(checked -> {
              setItemChecked(position, checked);

              ConnectableObservable sub =
                  rolodex.dismissMergeProposal(mergeProposal, !checked)
                      .toObservable()
                      .publish();

              // setItemActive stores this subscription before connect starts the request, so the
              // callback's setItemActive(position, null) always finds the entry, even for a
              // synchronous response; each response then clears it, disposing the subscription and
              // accepting taps again.
              setItemActive(position, sub.subscribe((Consumer<SuccessOrFailure>) info -> {
                if (!(info instanceof SuccessOrFailure.HandleSuccess)) {
                  // Request failed, so undo the toggle.
                  setItemChecked(position, !checked);
                }
                setItemActive(position, null);
              }));

              // Start the request once the result is being observed.
              sub.connect();
            }));
  }

  void bind(ProgressErrorItemView itemView) {
    Rx2Views.disposeOnDetach(itemView, () -> showProgress.subscribe(itemView::showProgress));
    Rx2Views.disposeOnDetach(itemView, () -> showError.subscribe(itemView::showError));
  }

  Observable<Boolean> isBusy() {
    return onActiveItemsChanged.startWith(Unit.INSTANCE)
        .map(unit -> !activeItemSubs.isEmpty())
        .distinctUntilChanged();
  }

  Observable<Integer> uncheckedCount() {
    return onUncheckedItemsChanged.startWith(Unit.INSTANCE)
        .map(unit -> uncheckedItemPositions.size())
        .distinctUntilChanged();
  }

  private boolean isItemChecked(int position) {
    return !uncheckedItemPositions.contains(position);
  }

  private void setItemChecked(int position, boolean checked) {
    if (checked) {
      uncheckedItemPositions.remove(position);
    } else {
      uncheckedItemPositions.add(position);
    }
    onUncheckedItemsChanged.accept(Unit.INSTANCE);
  }

  private boolean isItemActive(int position) {
    return activeItemSubs.containsKey(position);
  }

  private void setItemActive(int position, Disposable active) {
    if (active != null) {
      // A position may have only one request in flight; clearing needs an existing entry, and the
      // removed subscription is disposed.
      Preconditions.checkState(!activeItemSubs.containsKey(position));
      activeItemSubs.put(position, active);
    } else {
      Disposable removed = activeItemSubs.remove(position);
      // Make sure it was present.
      Preconditions.checkState(removed != null);
      removed.dispose();
    }
    onActiveItemsChanged.accept(Unit.INSTANCE);
  }
}
