/*
 * Progress HUD dialog shown while selected customers are merged. The constructor injects
 * MergingCustomersPresenter from the screen component, inflates the HUD layout and binds its
 * spinner, glyph and text. Attaching to and detaching from a window hands the dialog to the
 * presenter and takes it back. The presenter then calls showText, showGlyph and hideProgress to
 * switch from the progress state to a result.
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

public class MergingCustomersDialog extends GlassDialog {

  @Inject MergingCustomersPresenter presenter;

  private final View view;
  private final ProgressBar progressBar;
  private final SquareGlyphView glyphView;
  private final TextView textView;

  /**
   * Injection runs before the layout is inflated, but the presenter only receives the dialog on
   * attach, and by then all three views are bound.
   */
  MergingCustomersDialog(Context context) {
    super(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);
    MergingCustomersScreen.Component component = Components.component(context, MergingCustomersScreen.Component.class);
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

  @Override public void onDetachedFromWindow() {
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
   * Visibility is set on every call, so the glyph shows whatever its state in the layout.
   */
  void showGlyph(GlyphTypeface.Glyph glyph) {
    glyphView.setVisibility(View.VISIBLE);
    glyphView.setGlyph(glyph);
  }

  void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }
}
