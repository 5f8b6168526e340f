/*
 * Shows a progress overlay dialog while a loyalty account is deleted. It injects its presenter
 * from the screen's component and inflates a layout holding a spinner, a glyph and a text line. It
 * exposes small setters that the presenter calls, and attaching to or detaching from the window
 * hands the dialog to the presenter or takes it back.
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

public class DeletingLoyaltyAccountDialog extends GlassDialog {
  @Inject DeletingLoyaltyAccountPresenter presenter;

  private final View view;
  private final ProgressBar progressBar;
  private final SquareGlyphView glyphView;
  private final TextView textView;

  public DeletingLoyaltyAccountDialog(Context context) {
    super(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);
    // Injection has to happen here, before onAttachedToWindow runs, because that method calls
    // presenter.takeView and the field is null until it is injected.
    Components.component(context, DeletingLoyaltyAccountScreen.Component.class).inject(this);

    this.view = View.inflate(context, com.squareup.crmscreens.R.layout.hud_progress_view, null);
    setContentView(this.view);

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
    // Only this method makes the glyph view visible, so until a result is shown the glyph keeps
    // whatever visibility the layout gives it.
    glyphView.setVisibility(View.VISIBLE);
    glyphView.setGlyph(glyph);
  }

  void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }
}
