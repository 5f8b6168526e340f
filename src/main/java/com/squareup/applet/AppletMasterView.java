/*
 * Master-pane layout that receives its presenters from a component found through the context. It
 * binds its action bar after inflation and hands itself and the action bar to the presenters while
 * attached to a window. takeView on attach and dropView on detach are paired, so the presenters
 * hold the view only while it is on screen.
 */
package com.squareup.applet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class AppletMasterView extends LinearLayout {
  @Inject AppletMasterViewPresenter presenter;
  @Inject BadgePresenter badgePresenter;

  private ActionBarView actionBar;

  public AppletMasterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so both presenter fields are set before
    // onFinishInflate and attach run.
    Components.component(context, Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // actionBar is bound in onFinishInflate, so the view must be inflated from a layout before it
    // is attached.
    badgePresenter.takeView(actionBar);
    presenter.takeView(this);

    if (presenter.isAppRefreshEnabled()) {
      // The back handler is installed only when the presenter's flag is on.
      HandlesBack.Helper.setBackHandler(this, presenter::onBackPressed);
    }
  }

  @Override protected void onDetachedFromWindow() {
    // Views are dropped before the superclass detach, in reverse of the attach order.
    badgePresenter.dropView(actionBar);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  MarinActionBar getActionBar() {
    return actionBar.getPresenter();
  }

  private void bindViews() {
    actionBar = Views.findById(this, R.id.stable_action_bar);
  }

  public interface Component {
    void inject(AppletMasterView target);
  }
}
