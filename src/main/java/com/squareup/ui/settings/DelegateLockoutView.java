/*
 * Lockout view. On creation it injects its presenter from the screen's component, found through
 * the Context. After inflation it fills the empty view with a lock glyph and access-denied text,
 * then attaches to the presenter. It detaches from the presenter when it leaves the window.
 */
package com.squareup.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.noho.NohoActionBar;
import com.squareup.settingsapplet.R;
import com.squareup.ui.EmptyView;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.util.Views;

import javax.inject.Inject;

public class DelegateLockoutView extends LinearLayout implements HasNohoActionBar {
  @Inject DelegateLockoutScreen.Presenter presenter;

  public DelegateLockoutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    DelegateLockoutScreen.Component component = Components.component(context, DelegateLockoutScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The cast throws ClassCastException if the layout's empty_view is not an EmptyView.
    EmptyView emptyView = (EmptyView) Views.findById(this, R.id.empty_view);
    emptyView.setGlyph(GlyphTypeface.Glyph.CIRCLE_LOCK);

    emptyView.setTitle(com.squareup.ui.permissions.R.string.access_denied);
    emptyView.setMessage(com.squareup.ui.permissions.R.string.access_denied_message);

    // Called last so the presenter receives a view whose empty state is already filled in.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
