/*
 * Drives the call-support help screen: on attach it finds the action bar and Jedi panel views,
 * titles the bar through HelpAppletScopeRunner, and renders phone-screen data streamed from
 * JediHelpScopeRunner. The subscription lasts only while the view is attached, and a back handler
 * is installed only when app refresh is enabled.
 */
package com.squareup.ui.help.contact;

import android.content.res.Resources;
import android.view.View;

import com.squareup.applet.help.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.jedi.ui.JediPanelView;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.thread.Main;
import com.squareup.ui.help.HelpAppletScopeRunner;
import com.squareup.ui.help.jedi.JediHelpScopeRunner;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public class ContactCoordinator extends Coordinator {
  private final HelpAppletScopeRunner helpAppletScopeRunner;
  private final JediHelpScopeRunner jediHelpScopeRunner;

  private MarinActionBar actionBar;
  private JediPanelView jediPanelView;
  private final Scheduler mainScheduler;

  @Inject ContactCoordinator(
      HelpAppletScopeRunner helpAppletScopeRunner,
      JediHelpScopeRunner jediHelpScopeRunner,
      @Main Scheduler mainScheduler) {
    this.helpAppletScopeRunner = helpAppletScopeRunner;
    this.jediHelpScopeRunner = jediHelpScopeRunner;
    this.mainScheduler = mainScheduler;
  }

  @Override
  public void attach(View view) {
    // bindView must run first because the lines below dereference actionBar and jediPanelView,
    // which stay null until it assigns them.
    bindView(view);

    Resources resources = view.getResources();
    actionBar.setConfig(getActionBarConfig(resources.getString(R.string.call_support)));

    // Each emission redraws the panel on the main scheduler, since Android views are updated on
    // that thread; disposeOnDetach ends the subscription when the view detaches, so a later attach
    // starts a fresh one.
    Rx2Views.disposeOnDetach(view,
        () -> jediHelpScopeRunner.getJediPhoneScreenData()
            .observeOn(mainScheduler)
            .subscribe(data -> jediPanelView.update(data, jediHelpScopeRunner)));

    // Back presses are handled here only when app refresh is enabled.
    if (helpAppletScopeRunner.appRefreshEnabled()) {
      HandlesBack.Helper.setBackHandler(view, helpAppletScopeRunner::onBackPressed);
    }
  }

  private MarinActionBar.Config getActionBarConfig(String title) {
    return helpAppletScopeRunner.getActionBarConfig(title);
  }

  private void bindView(View view) {
    actionBar = ((ActionBarView) Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar))
        .getPresenter();
    jediPanelView = (JediPanelView) Views.findById(view, R.id.jedi_panel);
  }
}
