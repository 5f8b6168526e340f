/*
 * Drives the void/comp reason screen: subclasses supply the three label resources, the action
 * handlers and the ticket flags, and this class shows labels, help text and the reason list on the
 * view. The selected index is -1 when nothing is selected, and the primary button is enabled only
 * while it is not -1. The index is written to the Bundle on save, and on the first load with saved
 * state it is restored once the cache has loaded its reasons.
 */
package com.squareup.configure.item;

import android.os.Bundle;

import com.squareup.tickets.voidcomp.CogsCache;
import com.squareup.util.Res;

import mortar.ViewPresenter;

public abstract class VoidCompPresenter<T> extends ViewPresenter<VoidCompView> {
  private static final String SELECTED_REASON_INDEX_KEY = "selected_reason_index";
  protected final Res res;
  private final CharSequence cancelButtonText;
  private final CharSequence primaryButtonText;
  private final CharSequence reasonHeaderText;
  private final CogsCache<T> cache;
  private boolean loaded;
  /**
   * Holds -1 or a valid position in cache.getReasons(), as enforced by setSelectedReasonIndex.
   */
  private int selectedReasonIndex = -1;

  public VoidCompPresenter(Res res, CogsCache<T> cache) {
    this.res = res;
    // The three labels are resolved once here through the subclass hooks, so the resource ids they
    // return must not depend on later state.
    this.cancelButtonText = res.getString(getCancelButtonTextResourceId());
    this.primaryButtonText = res.getString(getPrimaryButtonTextResourceId());
    this.reasonHeaderText = res.getString(getReasonHeaderTextResourceId());
    this.cache = cache;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // The loaded flag limits restoring to the first load; later loads keep the in-memory index.
    if (savedInstanceState != null && !loaded) {
      cache.loadAndPost(() -> {
        // The callback runs after the cache loads and the view may have been dropped by then, so
        // it only touches a view that is still attached.
        if (hasView()) {
          setSelectedReasonIndex(savedInstanceState.getInt(SELECTED_REASON_INDEX_KEY));
          updateReasons();
        }
      });
    }
    updateView();
    loaded = true;
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    outState.putInt(SELECTED_REASON_INDEX_KEY, selectedReasonIndex);
  }

  protected abstract int getPrimaryButtonTextResourceId();

  protected abstract int getCancelButtonTextResourceId();

  protected abstract int getReasonHeaderTextResourceId();

  public abstract void onPrimaryClicked();

  public abstract void onCancelClicked();

  public boolean isCompingTicket() {
    return false;
  }

  public boolean isVoidingTicket() {
    return false;
  }

  public T getCheckedReason() {
    // The group's checked id is used directly as the reason's position in the cache.
    int checkedReasonIndex = getView().getCheckedReasonIndex();
    return cache.get(checkedReasonIndex);
  }

  private void updateView() {
    VoidCompView view = getView();

    view.setPrimaryButtonEnabled(selectedReasonIndex != -1);
    view.setPrimaryButtonText(primaryButtonText);
    view.setActionBarCancelButtonText(cancelButtonText);

    // Help text is shown only when a subclass reports comping or voiding a whole ticket; both
    // flags are false here.
    boolean showHelpText = isCompingTicket() || isVoidingTicket();
    view.setHelpTextVisibleOrGone(showHelpText);
    if (showHelpText) {
      view.setHelpText(getHelpText());
    }

    view.setReasonHeader(reasonHeaderText);

    updateReasons();
  }

  private void updateReasons() {
    VoidCompView view = getView();
    view.populateReasons(cache.getReasons());

    // With no selection, the group is left as populated.
    if (selectedReasonIndex != -1) {
      view.setCheckedIndex(selectedReasonIndex);
    }
  }

  public void onCheckedIndexChanged(int index) {
    setSelectedReasonIndex(index);
    getView().setPrimaryButtonEnabled(selectedReasonIndex != -1);
  }

  protected String getHelpText() {
    return res.getString(R.string.void_ticket_help_text);
  }

  private void setSelectedReasonIndex(int index) {
    // Out-of-range input becomes -1; for example, with 3 reasons an index of 3 or a restored -1
    // both clear the selection.
    if (index >= 0 && index < cache.getReasons().size()) {
      selectedReasonIndex = index;
    } else {
      selectedReasonIndex = -1; //none selected
    }
  }
}
