/*
 * A confirmation-style detail view for the employees upsell that injects its presenter from the
 * screen's Dagger component and registers itself with that presenter while attached to a window.
 * Clicks on the view go to the presenter through a debounced listener. The overridden setters let
 * the presenter fill in the glyph, title, message and button text.
 */
package com.squareup.ui.settings.empmanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.common.bootstrap.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.DetailConfirmationView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.Fonts;
import com.squareup.ui.HasActionBar;

import javax.inject.Inject;

public class EmployeesUpsellView extends DetailConfirmationView implements HasActionBar {
  @Inject EmployeesUpsellScreen.Presenter presenter;

  public EmployeesUpsellView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to happen in the constructor, before onAttachedToWindow uses presenter, and
    // the context must carry an EmployeesUpsellScreen.Component.
    Components.component(context, EmployeesUpsellScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onUpsellButtonClicked();
      }
    });
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void setGlyph(GlyphTypeface.Glyph glyph) {
    super.setGlyph(glyph);
  }

  @Override public void setTitle(CharSequence title) {
    super.setTitle(title);
  }

  protected void setMessage(int resId) {
    // The message resource is run through Fonts.addSectionBreaks with the message_new_line_spacing
    // dimension before it is shown.
    super.setMessage(Fonts.addSectionBreaks(getResources(), resId, R.dimen.message_new_line_spacing));
  }

  @Override public void setButtonText(CharSequence text) {
    super.setButtonText(text);
  }

  @Override public MarinActionBar getActionBar() {
    return super.getActionBar();
  }
}
