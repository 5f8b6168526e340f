/*
 * Shows the reader prompt for PayCardCnpDisabledScreen. It injects the screen's presenter on
 * construction, binds its action bar and glyph message on attach before handing itself to the
 * presenter, and exposes just the two accessors the presenter's onLoad uses.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.util.Views;

import javax.inject.Inject;

public class PayCardCnpDisabledView extends LinearLayout {
  private ActionBarView actionBarView;
  private MarinGlyphMessage glyphMessageView;
  @Inject PayCardCnpDisabledScreen.Presenter presenter;

  public PayCardCnpDisabledView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.<PayCardCnpDisabledScreen.Component>component(context,
        PayCardCnpDisabledScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Both lookups must precede takeView, because the presenter's onLoad calls getActionBar and
    // setMessageText once it has the view.
    actionBarView = Views.findById(this, R.id.stable_action_bar);
    glyphMessageView = Views.findById(this, com.squareup.ui.tender.legacy.R.id.cnp_disabled_view);

    presenter.takeView(this);
  }

  public MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  /**
   * Takes a string resource id, such as the one chosen by the presenter's getMessageResId.
   */
  public void setMessageText(int resId) {
    glyphMessageView.setTitle(resId);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }
}
