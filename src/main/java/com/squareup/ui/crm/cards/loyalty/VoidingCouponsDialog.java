/*
 * Full-screen progress dialog for the coupon-voiding step. It inflates a progress layout, gets its
 * presenter injected from the screen's component, and hands itself to that presenter only while it
 * is attached to a window. The presenter drives what is shown through the text, glyph and progress
 * methods below.
 */
package com.squareup.ui.crm.cards.loyalty;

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

public class VoidingCouponsDialog extends GlassDialog {

  @Inject VoidingCouponsPresenter presenter;

  private final ProgressBar progressBar;
  private final SquareGlyphView glyphView;
  private final TextView textView;
  private final View view;

  VoidingCouponsDialog(Context context) {
    super(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);

    // Injection has to finish in the constructor, because onAttachedToWindow calls into the
    // presenter field.
    Components.component(context, VoidingCouponsScreen.Component.class).inject(this);

    view = View.inflate(context, com.squareup.crmscreens.R.layout.hud_progress_view, null);
    setContentView(view);

    progressBar = Views.findById(view, com.squareup.crmscreens.R.id.hud_progress);
    glyphView = Views.findById(view, com.squareup.crmscreens.R.id.hud_glyph);
    textView = Views.findById(view, com.squareup.crmscreens.R.id.hud_text);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // takeView runs after the superclass attach, so the presenter only touches this dialog once
    // the dialog is attached.
    presenter.takeView(this);
  }

  @Override public void onDetachedFromWindow() {
    // The presenter lets go of the view before the superclass tears down the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Returns the inflated root, which the presenter uses to end its subscriptions when this view
   * detaches.
   */
  View getView() {
    return view;
  }

  void showText(CharSequence text) {
    textView.setText(text);
  }

  void showGlyph(GlyphTypeface.Glyph glyph) {
    // Visibility is set on every call, so a second glyph simply replaces the first.
    glyphView.setVisibility(View.VISIBLE);
    glyphView.setGlyph(glyph);
  }

  void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }
}
