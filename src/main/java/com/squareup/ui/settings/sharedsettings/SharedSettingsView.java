/*
 * Shows the shared settings message with a dashboard link and hands link clicks to
 * SharedSettingsScreen.Presenter. The presenter is injected in the constructor. The link is wired
 * on attach before the view is handed to the presenter, and the view is dropped on detach.
 */
package com.squareup.ui.settings.sharedsettings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoMessageView;
import com.squareup.settingsapplet.R;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.util.Views;

import javax.inject.Inject;

public class SharedSettingsView extends LinearLayout implements HasNohoActionBar {
  @Inject SharedSettingsScreen.Presenter presenter;

  private NohoMessageView sharedSettingsMessage;

  public SharedSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The context must carry SharedSettingsScreen's component, so this view works only when it is
    // inflated inside that screen.
    SharedSettingsScreen.Component component =
        Components.component(context, SharedSettingsScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    sharedSettingsMessage = Views.findById(this, R.id.shared_setting_message_view);
    sharedSettingsMessage.setLinkText(R.string.shared_settings_empty_state_dashboard_link_text);
    // The listener passes the clicked link view so the presenter can start the activity from its
    // context.
    sharedSettingsMessage.setLinkTextOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View link) {
        presenter.onDashboardLinkClicked(link);
      }
    });
    sharedSettingsMessage.showLinkText();

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before super runs, mirroring takeView, which comes after the attach
    // work.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
