/*
 * Layout view for the note card: it holds the action bar and the note field and passes user
 * actions to the injected Presenter. The presenter is injected in the constructor and the child
 * views are looked up on attach. Only then is the view handed to the presenter, whose load step
 * calls setNote and getActionBar on it. On detach the view is handed back before the superclass
 * call.
 */
package com.squareup.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketEditText;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class AddNoteView extends LinearLayout implements HandlesBack, HasSpot {
  @Inject AddNoteScreen.Presenter presenter;

  private ActionBarView actionBarView;
  private MarketEditText editNotes;

  public AddNoteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must happen here, before onAttachedToWindow uses presenter; the component is found
    // through the context.
    Components.component(context, AddNoteScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Must come before takeView, because loading the presenter reads editNotes and actionBarView.
    bindViews();

    editNotes.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's done action saves and finishes; other actions return false and are
        // left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          presenter.done(true);
          return true;
        }
        return false;
      }
    });

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  void setNote(String note) {
    editNotes.setText(note);
  }

  void requestInitialFocus() {
    editNotes.focusAndShowKeyboard();
  }

  String getNote() {
    return editNotes.getText().toString();
  }

  MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  private void bindViews() {
    actionBarView = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    editNotes = Views.findById(this, com.squareup.orderentry.R.id.edit_notes);
  }
}
