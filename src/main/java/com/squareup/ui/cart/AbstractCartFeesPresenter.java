/*
 * Base presenter for cart screens that edit fees, with a save button and an X up button in the
 * action bar. Rows marked for deletion wait in pendingDelete. commitOneDelete removes one of them
 * at once and refreshes the list. Save, up and back each flush the rest into the edit-fees state.
 * Subclasses supply the title, the empty text, goBack and executeDeletes. Row data always comes
 * from cartEditor.requireEditFeesState.
 */
package com.squareup.ui.cart;

import android.os.Bundle;

import com.squareup.common.strings.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.List;

import mortar.ViewPresenter;

abstract class AbstractCartFeesPresenter<V extends AbstractCartFeesView> extends ViewPresenter<V> {

  private final MarinActionBar actionBar;
  private final CartFeesModel.Session cartEditor;
  protected final Res res;
  private final Formatter<CartFeesModel.CartFeeRow> feeFormatter;

  /**
   * Rows marked for deletion but not yet removed from the edit state; being a list, it can hold
   * the same row twice.
   */
  private final List<CartFeesModel.CartFeeRow> pendingDelete = new ArrayList<>();

  AbstractCartFeesPresenter(
      MarinActionBar actionBar,
      CartFeesModel.Session cartEditor,
      Res res,
      Formatter<CartFeesModel.CartFeeRow> feeFormatter) {
    this.actionBar = actionBar;
    this.cartEditor = cartEditor;
    this.res = res;
    this.feeFormatter = feeFormatter;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    MarinActionBar.Config.Builder actionBarConfig = new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, title())
        .showUpButton(this::onUpPressed)
        .setPrimaryButtonText(res.getString(R.string.save))
        .showPrimaryButton(() -> onSavePressed());
    actionBar.setConfig(actionBarConfig.build());
  }

  /**
   * Pending deletes are flushed before executeDeletes runs, so the subclass sees every deletion in
   * the state before navigating.
   */
  private void onSavePressed() {
    dismissAnimations();
    executeDeletes();
    goBack();
  }

  protected void onUpPressed() {
    dismissAnimations();
    goBack();
  }

  /**
   * Returns false so the back press still goes on to the default handling; the only local effect
   * is the flush.
   */
  public boolean onBackPressed() {
    dismissAnimations();
    return false;
  }

  public boolean prepDelete(CartFeesModel.CartFeeRow row) {
    // ArrayList.add always returns true, so callers always get true here.
    return pendingDelete.add(row);
  }

  public void commitOneDelete(CartFeesModel.CartFeeRow row) {
    // Deletes only a row that is still queued, so a row already flushed is not deleted again by
    // this path.
    if (pendingDelete.remove(row)) {
      cartEditor.requireEditFeesState().deleteFee(row);
      update();
    }
  }

  public int getRowCount() {
    return cartEditor.requireEditFeesState().getFeeRows().size();
  }

  public CartFeesModel.CartFeeRow getRow(int position) {
    return cartEditor.requireEditFeesState().getFeeRows().get(position);
  }

  public boolean isRestoring(CartFeesModel.CartFeeRow row) {
    CartFeesModel.EditFeesState feeState = cartEditor.requireEditFeesState();
    // Compares by reference. It returns true only once per restored fee, because the marker is
    // cleared on the match.
    if (row.fee == feeState.getLastRestoredFee()) {
      feeState.clearLastRestoredFee();
      return true;
    }
    return false;
  }

  public void initRowView(int position, CartFeeRowView view) {
    view.init(getRow(position), feeFormatter);
  }

  private void dismissAnimations() {
    flushPendingDeletes();
  }

  abstract void goBack();

  abstract protected void executeDeletes();

  protected boolean showEmptyFeeRow() {
    return getRowCount() == 0;
  }

  protected boolean showHelpText() {
    return false;
  }

  abstract CharSequence title();

  abstract CharSequence emptyFeeText();

  /**
   * Any subclass that returns true from showHelpText must override this, because the view's
   * adapter calls it to build the help row.
   */
  protected CharSequence getHelpText() {
    throw new UnsupportedOperationException("Override this method to show the help text.");
  }

  protected void update() {
    ((AbstractCartFeesView) getView()).updateList();
  }

  /**
   * Uses the same deleteFee call as commitOneDelete, then empties the queue so a later flush does
   * nothing.
   */
  private void flushPendingDeletes() {
    for (CartFeesModel.CartFeeRow delete : pendingDelete) {
      cartEditor.requireEditFeesState().deleteFee(delete);
    }
    pendingDelete.clear();
  }

}
