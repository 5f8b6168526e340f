/*
 * Main logged-in activity that ties activity-scoped helpers to its lifecycle. After injection from
 * the Mortar scope's Component, doCreate hands the activity to each presenter and helper and to
 * every injected ActivityDelegate, then lets PosContainer set up content. onDestroy releases the
 * same objects. Saved state, new intents, back presses and finish go to PosContainer, and
 * lifecycle, interaction and permission events go to their matching helpers.
 */
package com.squareup.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.squareup.api.ApiRequestController;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.container.ContainerActivity;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.Components;
import com.squareup.dagger.ForScope;
import com.squareup.development.drawer.DevDrawerDialogHelper;
import com.squareup.development.drawer.DevDrawerSection;
import com.squareup.onboarding.OnboardingWorkflowRunner;
import com.squareup.onboardingv2.OnboardingV2WorkflowRunner;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.secure.SecureScopeManager;
import com.squareup.settings.server.Features;
import com.squareup.ui.ActivityDelegate;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.SquareActivity;
import com.squareup.ui.StatusBarHelper;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.ToastFactory;
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;
import com.squareup.visibilitypresenter.VisibleActivity;
import com.squareup.x2.X2MonitorWorkflowRunner;

import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleService;

@SuppressLint("Registered")
public class MainActivity extends SquareActivity
    implements CameraHelper.View, ContainerActivity, VisibleActivity,
    DevDrawerDialogHelper.DevDrawerHost {

  public interface Component {
    void inject(MainActivity activity);
  }

  @Inject SecureScopeManager secureScopeManager;
  @Inject LocationPresenter locationPresenter;
  @Inject CameraHelper cameraHelper;
  @Inject Features features;
  @Inject UserInteraction userInteraction;
  @Inject AndroidNfcState nfcState;
  @Inject PosContainer posContainer;
  @Inject ActivityVisibilityPresenter activityVisibilityPresenter;
  @Inject ApiRequestController apiRequestController;
  @Inject Set<DevDrawerSection> devDrawerSections;
  @Inject UsbDiscoverer usbDiscoverer;
  @Inject OfflineModeMonitor offlineModeMonitor;
  @Inject SystemPermissionsPresenter permissionsPresenter;
  @Inject BrowserLauncher browserLauncher;
  @Inject StatusBarHelper statusBarHelper;
  /**
   * Each delegate in this activity-scope set gets onCreate in doCreate and onDestroy in onDestroy,
   * in the set's iteration order.
   */
  @Inject @ForScope(ActivityScope.class) Set<ActivityDelegate> additionalActivityDelegates;
  @Inject DevDrawerDialogHelper devDrawerDialogHelper;
  @Inject ToastFactory toastFactory;

  /**
   * CLEAR_TOP removes activities stacked above an existing MainActivity in its task, and NEW_TASK
   * lets this intent start from a non-activity context.
   */
  static Intent createMainActivityIntent(Context context) {
    return new Intent(context, MainActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  /**
   * Adds ACTION_VIEW and the URI to the main activity intent and keeps its task flags.
   */
  public static Intent createDeepLinkIntent(Context context, Uri uri) {
    final Intent intent = createMainActivityIntent(context);
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(uri);
    return intent;
  }

  public MainActivity() {
    super(SquareActivity.Preconditions.LOGGED_IN);
  }

  @Override protected void inject(MortarScope scope) {
    Components.component(scope, Component.class).inject(this);
  }

  @Override public BundleService getBundleService() {
    return BundleService.getBundleService(this);
  }

  @NonNull @Override public Set<DevDrawerSection> getDevDrawerSections() {
    return devDrawerSections;
  }

  @Override
  protected MortarScope.Builder buildActivityScope(Object component,
      MortarScope.Builder scopeBuilder) {
    // The base builder is extended, not replaced. The component is cast to four ParentComponent
    // interfaces in turn, so it must implement all of them or a ClassCastException is thrown.
    MortarScope.Builder builder = super.buildActivityScope(component, scopeBuilder);

    ((CheckoutWorkflowRunner.ParentComponent) component)
        .checkoutWorkflowRunner()
        .registerServices(builder);

    ((OnboardingWorkflowRunner.ParentComponent) component)
        .onboardingWorkflowRunner()
        .registerServices(builder);

    ((OnboardingV2WorkflowRunner.ParentComponent) component)
        .onboardingV2WorkflowRunner()
        .registerServices(builder);

    ((X2MonitorWorkflowRunner.ParentComponent) component)
        .x2MonitorWorkflowRunner()
        .registerServices(builder);

    return builder;
  }

  /**
   * Every presenter, helper and delegate takes the activity before PosContainer.setContent runs,
   * so content is set up only after each of them holds it.
   */
  @Override protected void doCreate(Bundle savedInstanceState) {
    super.doCreate(savedInstanceState);

    cameraHelper.takeView(this);
    devDrawerDialogHelper.takeHost(this);

    locationPresenter.takeView(this);
    permissionsPresenter.takeView(this);
    activityVisibilityPresenter.takeView(this);
    statusBarHelper.takeView(this);
    apiRequestController.onActivityCreated(this);
    browserLauncher.takeActivity(this);
    nfcState.takeView(this);
    secureScopeManager.takeView(this);

    for (ActivityDelegate delegate : additionalActivityDelegates) {
      delegate.onCreate(this);
    }

    // savedInstanceState goes to PosContainer unchanged; it is null on a fresh start.
    posContainer.setContent(this, savedInstanceState);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    posContainer.onActivityNewIntent(intent);
  }

  @Override public void doSaveInstanceState(Bundle outState) {
    posContainer.onActivitySave(outState);
  }

  @Override protected void onResume() {
    // Offline mode is told of every resume and USB discovery starts each time; onPause only asks
    // for a delayed stop.
    super.onResume();
    offlineModeMonitor.activityResumed();
    usbDiscoverer.start();
  }

  @Override protected void onPause() {
    super.onPause();
    usbDiscoverer.stopDelayed();
  }

  @Override protected void startOrStopLocationMonitoring(boolean monitoringEnabled) {
    // The location check runs after the base class has started or stopped monitoring, and it may
    // launch LocationActivity when monitoring is on.
    super.startOrStopLocationMonitoring(monitoringEnabled);
    locationPresenter.check(monitoringEnabled);
  }

  @Override protected void onDestroy() {
    // Injection may not have happened, in which case there is nothing to release.
    if (cameraHelper != null) {
      cameraHelper.dropView(this);
      devDrawerDialogHelper.dropHost(this);
      locationPresenter.dropView(this);
      permissionsPresenter.dropView(this);
      activityVisibilityPresenter.dropView(this);
      statusBarHelper.dropView(this);
      apiRequestController.onActivityDestroyed(this);
      browserLauncher.dropActivity(this);
      nfcState.dropView(this);
      secureScopeManager.dropView(this);
      posContainer.onActivityDestroyed(this);

      for (ActivityDelegate delegate : additionalActivityDelegates) {
        delegate.onDestroy(this);
      }
    }
    super.onDestroy();
  }

  /**
   * Back handling goes wholly to PosContainer.
   */
  @Override protected void doBackPressed() {
    posContainer.onActivityBackPressed();
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public void toast(int resId) {
    toastFactory.showText(resId, Toast.LENGTH_SHORT);
  }

  @Override protected boolean requiresLocation() {
    // Location is required when either the location-fix enforcement feature or the card-processing
    // eligibility feature is on.
    return features.isEnabled(Features.Feature.ENFORCE_LOCATION_FIX)
        || features.isEnabled(Features.Feature.ELIGIBLE_FOR_SQUARE_CARD_PROCESSING);
  }

  /**
   * The visibility presenter hears of start and stop only after the platform handling.
   */
  @Override protected void onStart() {
    super.onStart();
    activityVisibilityPresenter.activityStart();
  }

  @Override protected void onStop() {
    super.onStop();
    activityVisibilityPresenter.activityStop();
  }

  @Override public void onUserInteraction() {
    super.onUserInteraction();
    userInteraction.onUserInteraction();
  }

  @Override public void onRequestPermissionsResult(
      int requestCode, String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    permissionsPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override public void finish() {
    // posContainer is null when injection did not run; then only the platform finish happens.
    if (posContainer != null) {
      posContainer.onActivityFinish();
    }
    super.finish();
  }
}
