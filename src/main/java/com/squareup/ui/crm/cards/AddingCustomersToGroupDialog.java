/*
 * Hosts a progress dialog whose contents are driven by AddingCustomersToGroupPresenter. The
 * constructor injects the presenter through the screen's component and inflates the progress
 * layout. Attaching to the window hands this dialog to the presenter, and detaching takes it back.
 * While attached, the presenter calls showText, showGlyph and hideProgress to move from the
 * in-progress state to a result.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.dialog.GlassDialog;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.noho.R;
import com.squareup.util.Views;

import javax.inject.Inject;

/**
 * Shows a progress bar and title while adding contacts to a group. On success, shows a check. On
 * failure, shows an error message. After either outcome, waits for a delay then closes.
 */
public class AddingCustomersToGroupDialog extends GlassDialog {
  @Inject AddingCustomersToGroupPresenter presenter;

  private final View view;
  private final ProgressBar progressBar;
  private final SquareGlyphView glyphView;
  private final TextView textView;

  AddingCustomersToGroupDialog(Context context) {
    super(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);
    // Injection runs before inflation, so the presenter field is already set when
    // onAttachedToWindow hands this dialog over.
    Components
        .component(context, AddingCustomersToGroupScreen.Component.class).inject(this);

    view = View.inflate(context, com.squareup.crmscreens.R.layout.hud_progress_view, null);
    setContentView(view);
    progressBar = Views.findById(view, com.squareup.crmscreens.R.id.hud_progress);
    glyphView = Views.findById(view, com.squareup.crmscreens.R.id.hud_glyph);
    textView = Views.findById(view, com.squareup.crmscreens.R.id.hud_text);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override public void onDetachedFromWindow() {
    // dropView runs before the superclass call, the reverse of the attach order, so the presenter
    // lets go of the dialog while it is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  View getView() {
    return view;
  }

  void showText(CharSequence text) {
    textView.setText(text);
  }

  /**
   * Visibility is set on every call, so the glyph view shows whichever glyph the presenter passes
   * for the outcome.
   */
  void showGlyph(GlyphTypeface.Glyph glyph) {
    glyphView.setVisibility(View.VISIBLE);
    glyphView.setGlyph(glyph);
  }

  void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }
}
