/*
 * Drives the troubleshooting view. attach() binds the action bar, three action rows and a progress
 * bar, then wires each row's click to a HelpTroubleshootingRunner action and subscribes to the
 * runner's screen-data stream. Each emission, observed on the main scheduler, shows or hides the
 * rows and toggles the loading state, and the subscription is disposed when the view detaches.
 * bindViews must run first in attach because every later step reads the fields it fills. A back
 * handler is installed only when the runner reports that app refresh is enabled.
 */
package com.squareup.help.troubleshooting;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.Debouncers;
import com.squareup.help.R;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.thread.Main;
import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.list.NameValueRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public class TroubleshootingCoordinator extends Coordinator {
  private final HelpTroubleshootingRunner helpTroubleshootingRunner;
  private final Scheduler mainScheduler;
  private MarinActionBar actionBar;
  private final HelpAppletActionBarConfigBuilder actionBarConfigBuilder;
  private ProgressBar troubleshootingProgressBar;
  private NameValueRow emailSupportLedgerRow;
  private NameValueRow uploadSupportLedgerRow;
  private NameValueRow sendDiagnosticRow;

  @Inject TroubleshootingCoordinator(
      HelpTroubleshootingRunner helpTroubleshootingRunner,
      @Main Scheduler mainScheduler,
      HelpAppletActionBarConfigBuilder actionBarConfigBuilder) {
    this.helpTroubleshootingRunner = helpTroubleshootingRunner;
    this.mainScheduler = mainScheduler;
    this.actionBarConfigBuilder = actionBarConfigBuilder;
  }

  @Override public void attach(View view) {
    bindViews(view);

    Resources res = view.getResources();

    // Configure action bar
    actionBar.setConfig(getActionBarConfig(res));

    emailSupportLedgerRow.setOnClickListener(Debouncers.debounce(v -> {
      helpTroubleshootingRunner.emailSupportLedger();
    }));

    uploadSupportLedgerRow.setOnClickListener(Debouncers.debounce(v -> {
      helpTroubleshootingRunner.uploadSupportLedger();
    }));

    sendDiagnosticRow.setOnClickListener(Debouncers.debounce(v -> {
      helpTroubleshootingRunner.sendDiagnosticReport();
    }));

    // The stream is subscribed inside the supplier given to disposeOnDetach, which ties the
    // subscription's life to the view. observeOn moves the view updates onto the injected main
    // scheduler, wherever the runner emits from.
    Rx2Views.disposeOnDetach(view, () -> helpTroubleshootingRunner.troubleshootingScreenData()
        .observeOn(mainScheduler)
        .subscribe(screenData -> {
          Views.setVisibleOrGone(emailSupportLedgerRow, screenData.showEmailSupportLedger);
          Views.setVisibleOrGone(uploadSupportLedgerRow, screenData.showUploadSupportLedger);
          Views.setVisibleOrGone(sendDiagnosticRow, screenData.showSendDiagnosticReport);
          // updateLoading runs after the visibility calls, so the enabled state it sets applies to
          // each row whether it is visible or gone.
          updateLoading(screenData.isSending);
        }));

    // The check happens once per attach, so a change in appRefreshEnabled only takes effect the
    // next time the view attaches.
    if (helpTroubleshootingRunner.appRefreshEnabled()) {
      HandlesBack.Helper.setBackHandler(view, helpTroubleshootingRunner::onBackPressed);
    }
  }

  /**
   * While a send is in progress, this shows the spinner and disables all three rows so no second
   * action can start. For example, isSending true makes the progress bar visible and the rows
   * unclickable, and a later false emission hides the bar and re-enables them.
   */
  private void updateLoading(boolean loading) {
    Views.setVisibleOrGone(troubleshootingProgressBar, loading);
    emailSupportLedgerRow.setEnabled(!loading);
    uploadSupportLedgerRow.setEnabled(!loading);
    sendDiagnosticRow.setEnabled(!loading);
  }

  /**
   * Builds the config with the localized troubleshooting title, passing false as the builder's
   * second argument.
   */
  private MarinActionBar.Config getActionBarConfig(Resources res) {
    return actionBarConfigBuilder.getActionBarConfigBuilder(res.getString(R.string.troubleshooting),
        false).build();
  }

  /**
   * Caches the views looked up by id. The action bar is found under a container-wide id and used
   * through its presenter, while the rows and progress bar use this module's ids. The casts throw
   * ClassCastException if the layout puts another widget type under those ids.
   */
  private void bindViews(View view) {
    ActionBarView actionBarView = (ActionBarView) Views.findById(view,
        com.squareup.containerconstants.R.id.stable_action_bar);
    actionBar = actionBarView.getPresenter();
    emailSupportLedgerRow =
        (NameValueRow) view.findViewById(com.squareup.help.impl.R.id.email_support_ledger_row);
    uploadSupportLedgerRow =
        (NameValueRow) view.findViewById(com.squareup.help.impl.R.id.upload_support_ledger_row);
    sendDiagnosticRow =
        (NameValueRow) view.findViewById(com.squareup.help.impl.R.id.send_diagnostic_row);
    troubleshootingProgressBar =
        (ProgressBar) view.findViewById(com.squareup.help.impl.R.id.troubleshooting_progress_bar);
  }
}
