/*
 * A dialog with a progress bar, a glyph and a text line, driven by RemovingCardOnFilePresenter
 * between window attach and detach. The presenter calls showText, showGlyph and hideProgress to
 * move the dialog from its loading state to a result state.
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

public class RemovingCardOnFileDialog extends GlassDialog {

  @Inject RemovingCardOnFilePresenter presenter;

  private final View view;
  private final ProgressBar progressBar;
  private final SquareGlyphView glyphView;
  private final TextView textView;

  RemovingCardOnFileDialog(Context context) {
    super(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);
    Components.component(context, RemovingCardOnFileScreen.Component.class).inject(this);

    // The layout is inflated with a null parent because the dialog has no container until
    // setContentView runs. getView returns this root so the presenter can tie its subscriptions to
    // the root's detach.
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

  void showGlyph(GlyphTypeface.Glyph glyph) {
    // Visibility is set before the glyph, so the first showGlyph call reveals the glyph whatever
    // its initial visibility in the layout.
    glyphView.setVisibility(View.VISIBLE);
    glyphView.setGlyph(glyph);
  }

  void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }
}
