/*
 * Drives the passcode timeout card. On attach it binds the action bar and radio group, then
 * listens to the scope runner's timeout data and checks the matching radio button. Save maps the
 * checked button back to a Timeout through TimeoutSettingsMapper and reports it to the scope
 * runner. The X button just goes back.
 */
package com.squareup.ui.settings.passcodes;

import android.view.View;

import com.squareup.coordinators.Coordinator;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoActionButtonStyle;
import com.squareup.noho.NohoCheckableGroup;
import com.squareup.noho.UpIcon;
import com.squareup.permissions.PasscodesSettings;
import com.squareup.settingsapplet.R;
import com.squareup.thread.Main;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

/** Shows timeout settings, and saves new ones when the user taps Save. */
public class PasscodesTimeoutCoordinator extends Coordinator {
  private PasscodesSettingsScopeRunner scopeRunner;
  private NohoActionBar actionBar;
  private NohoCheckableGroup timeoutGroup;
  private View view;
  private Flow flow;
  private Scheduler mainScheduler;

  @Inject public PasscodesTimeoutCoordinator(PasscodesSettingsScopeRunner scopeRunner,
      Flow flow,
      @Main Scheduler mainScheduler) {
    this.scopeRunner = scopeRunner;
    this.flow = flow;
    this.mainScheduler = mainScheduler;
  }

  /**
   * Views are bound before subscribing, so showScreenData, which can run as soon as the stream
   * emits, finds actionBar and timeoutGroup set. The subscription is disposed when the view
   * detaches.
   */
  @Override public void attach(View view) {
    this.view = view;

    super.attach(view);
    bindViews(view);

    // observeOn delivers every emission on the main scheduler, where the view calls in
    // showScreenData run.
    Rx2Views.disposeOnDetach(view, () -> scopeRunner.timeoutScreenData()
        .observeOn(mainScheduler)
        .subscribe(this::showScreenData));
  }

  private void bindViews(View view) {
    actionBar = (NohoActionBar) Views.findById(view, R.id.passcode_settings_timeout_action_bar);
    timeoutGroup =
        (NohoCheckableGroup) Views.findById(view, R.id.passcode_settings_timeout_radio_group);
  }

  /**
   * Rebuilds the action bar config on each emission. The checked button reflects only the latest
   * Data, overwriting any choice the user made before it arrived.
   */
  private void showScreenData(PasscodesTimeoutScreen.Data data) {
    actionBar.setConfig(getActionBarConfig());
    actionBar.setVisibility(View.VISIBLE);
    timeoutGroup.check(TimeoutSettingsMapper.getViewId(data.timeout));
  }

  private NohoActionBar.Config getActionBarConfig() {
    return new NohoActionBar.Config.Builder() //
        .setUpButton(UpIcon.X, () -> {
          flow.goBack();
          return Unit.INSTANCE;
        }) //
        .setTitle(new ResourceString(R.string.passcode_settings_timeout_title)) //
        .setActionButton(NohoActionButtonStyle.PRIMARY,
            new ResourceString(R.string.passcode_settings_timeout_save_button),
            true,
            () -> {
              PasscodesSettings.Timeout timeout =
                  TimeoutSettingsMapper.getTimeout(timeoutGroup.getCheckedId());
              // A checked id that maps to no Timeout is only logged and nothing is saved; the
              // screen still goes back below.
              if (timeout != null) {
                scopeRunner.onTimeoutChanged(timeout);
              } else {
                Timber.tag("PasscodesTimeoutCoordinator")
                    .d("Invalid passcode settings timeout option selected - "
                            + timeoutGroup.getCheckedId());
              }
              flow.goBack();

              return Unit.INSTANCE;
            }) //
        .build();
  }

}
