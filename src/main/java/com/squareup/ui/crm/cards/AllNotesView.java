/*
 * Hosts the all-notes card. The constructor injects the presenter through the screen's Component,
 * found from the context, and onFinishInflate finds the action bar and the row container.
 * Attaching and detaching hand the view to the presenter and take it back. The presenter fills the
 * view through clearRows and addRow, which need inflation to have finished.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.crm.rows.NoteRow;
import com.squareup.util.Views;

import javax.inject.Inject;

public class AllNotesView extends LinearLayout {

  @Inject AllNotesScreen.Presenter presenter;
  private LinearLayout rows;
  private ActionBarView actionBar;

  public AllNotesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.<AllNotesScreen.Component>component(context, AllNotesScreen.Component.class)
        .inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    actionBar = Views.findById(this, R.id.stable_action_bar);
    rows = Views.findById(this, com.squareup.crmscreens.R.id.crm_all_notes_rows);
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
    // State saving is unsupported, so the layout must turn saving off.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void clearRows() {
    rows.removeAllViews();
  }

  NoteRow addRow() {
    // Rows are built in code with this view's context rather than inflated from a layout, and are
    // appended in call order.
    NoteRow row = new NoteRow(getContext());
    rows.addView(row);
    return row;
  }
}
