/*
 * Progress HUD dialog shown while all duplicate customers are merged. It injects
 * MergingDuplicatesPresenter from the screen component, inflates the HUD layout with spinner,
 * glyph and text, and is registered with the presenter while attached to a window. The presenter
 * switches it from the spinner to a check or warning glyph with a message, using showText,
 * showGlyph and hideProgress.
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

public class MergingDuplicatesDialog extends GlassDialog{
  @Inject MergingDuplicatesPresenter presenter;

  private final View view;
  private final ProgressBar progressBar;
  private final SquareGlyphView glyphView;
  private final TextView textView;

  MergingDuplicatesDialog(Context context) {
    super(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);
    MergingDuplicatesScreen.Component component = Components.component(context, MergingDuplicatesScreen.Component.class);
    component.inject(this);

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

  /**
   * The presenter lets go of this dialog before the superclass detach runs.
   */
  @Override public void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Returns the inflated root so the presenter can tie its subscriptions to that view's detach.
   */
  View getView() {
    return view;
  }

  void showText(CharSequence text) {
    textView.setText(text);
  }

  void showGlyph(GlyphTypeface.Glyph glyph) {
    glyphView.setVisibility(View.VISIBLE);
    glyphView.setGlyph(glyph);
  }

  /**
   * Nothing here shows the spinner again, so once a result appears the dialog stays in the result
   * state.
   */
  void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }
}
