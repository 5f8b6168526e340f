/*
 * A glass-style progress dialog for bulk customer deletion, controlled by an injected
 * DeletingCustomersPresenter. The constructor injects the presenter and then inflates the HUD
 * progress layout. Attaching to the window hands the dialog to the presenter, and detaching
 * releases it. While attached, the presenter drives the text, the result glyph and the spinner
 * through the package-private methods.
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

/** Displays a bulk customer deletion message. */
public class DeletingCustomersDialog extends GlassDialog {

  @Inject DeletingCustomersPresenter presenter;

  private final View view;
  private final ProgressBar progressBar;
  private final SquareGlyphView glyphView;
  private final TextView textView;

  /**
   * Injection runs before inflation, and the three child views are looked up once and kept in
   * final fields.
   */
  DeletingCustomersDialog(Context context) {
    super(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);
    Components.component(context, DeletingCustomersScreen.Component.class).inject(this);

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

  /**
   * Exposes the inflated root so the presenter can tie its subscriptions to that view's detach.
   */
  View getView() {
    return view;
  }

  /**
   * Shows a simple text message. Call {@link #hideProgress()} as well to ensure the progress
   * animation is hidden.
   */
  void showText(CharSequence text) {
    textView.setText(text);
  }

  /**
   * The glyph view is made visible every time a glyph is set.
   */
  void showGlyph(GlyphTypeface.Glyph glyph) {
    glyphView.setVisibility(View.VISIBLE);
    glyphView.setGlyph(glyph);
  }

  /**
   * Once gone, the spinner is never shown again by this class.
   */
  void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }
}
