/*
 * An activity that inflates a layout with a progress bar and forwards its creation, saved state,
 * pause, resume, destroy and back presses to an injected ApiActivityController. It records its
 * creation uptime for the controller. It can show a dialog for a rejected start request, and every
 * way of closing that dialog runs a caller callback. Injection goes through a Dagger subcomponent
 * looked up from the Mortar scope.
 */
package com.squareup.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ProgressBar;

import com.squareup.api.ApiActivityController;
import com.squareup.api.ApiErrorResult;
import com.squareup.common.bootstrap.R;
import com.squareup.dagger.Components;
import com.squareup.util.Views;
import com.squareup.widgets.dialog.ThemedAlertDialog;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * The entry point for external apps using the API.
 */
public class ApiActivity extends SquareActivity {
  @Inject ApiActivityController apiActivityController;

  /**
   * Uptime at which this activity instance was created, handed to the controller.
   */
  private final long activityInstanceCreatedAt = SystemClock.uptimeMillis();

  public ApiActivity() {
    super(SquareActivity.Preconditions.NO_AUTH_NEEDED);
  }

  @Override protected void inject(MortarScope scope) {
    // Resolves this activity's subcomponent from the Mortar scope, which fills
    // apiActivityController before doCreate uses it.
    Component component = Components.component(scope, Component.class);
    component.inject(this);
  }

  @Override protected void doCreate(Bundle savedInstanceState) {
    super.doCreate(savedInstanceState);
    setContentView(R.layout.activity_api);
    // setContentView must run first, since the progress bar handed to the controller is found in
    // the layout it inflates.
    ProgressBar progressBar = Views.findById(this, R.id.pos_api_progress_bar);

    apiActivityController.onCreate(this, progressBar, activityInstanceCreatedAt, savedInstanceState);
  }

  @Override protected void doSaveInstanceState(Bundle outState) {
    super.doSaveInstanceState(outState);
    apiActivityController.onSaveInstanceState(outState);
  }

  @Override protected void onPause() {
    super.onPause();
    apiActivityController.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    apiActivityController.onResume();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    apiActivityController.onDestroy();
  }

  public void showInvalidStartDialog(
      ApiErrorResult apiErrorResult, String message, final Runnable onDismissed) {
    // Only UNSUPPORTED_API_VERSION gets the API-version title; every other error result uses the
    // invalid-start-method title.
    int title = apiErrorResult == ApiErrorResult.UNSUPPORTED_API_VERSION
        ? com.squareup.common.strings.R.string.devplat_error_invalid_api_version_dialog_title
        : com.squareup.common.strings.R.string.devplat_error_invalid_start_method_dialog_title;
    // Both cancelling the dialog and pressing OK run onDismissed, so the caller learns of either
    // way out.
    new ThemedAlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setOnCancelListener(dialog -> onDismissed.run())
        .setPositiveButton(com.squareup.common.strings.R.string.ok, (dialog, which) -> onDismissed.run())
        .show();
  }

  @SuppressWarnings("MissingSuperCall") // We capture and implement backing out.
  @Override
  protected void doBackPressed() {
    // The base doBackPressed is not called, so the controller alone decides what a back press
    // does.
    apiActivityController.doBackPressed();
  }

  @Subcomponent
  public interface Component {
    void inject(ApiActivity activity);
  }
}
