/*
 * Activity shown while no one is logged in, hosting the logged-out container. doCreate takes the
 * dev drawer, browser and finisher registrations, runs the scope's extra delegates, and sets the
 * content. It then follows an intent extra straight to login or account creation and exits when
 * the finisher asks. onDestroy drops the same registrations and clears the subscription. The
 * static put methods set the extras, and each extra is removed from the intent once acted on.
 */
package com.squareup.ui.loggedout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.container.ContainerActivity;
import com.squareup.dagger.Components;
import com.squareup.dagger.ForScope;
import com.squareup.development.drawer.DevDrawerDialogHelper;
import com.squareup.development.drawer.DevDrawerSection;
import com.squareup.loggedout.CommonLoggedOutActivityComponent;
import com.squareup.loggedout.CreateAccountStarter;
import com.squareup.loggedout.LoggedOutScope;
import com.squareup.loggedout.RealActivityLoggedOutFinisher;
import com.squareup.onboardingv2.accountcreation.AccountCreationV2WorkflowRunner;
import com.squareup.thread.Main;
import com.squareup.ui.ActivityDelegate;
import com.squareup.ui.PaymentActivity;
import com.squareup.ui.SquareActivity;
import com.squareup.util.BrowserLauncher;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleService;

import timber.log.Timber;

public class LoggedOutActivity extends SquareActivity implements ContainerActivity,
    DevDrawerDialogHelper.DevDrawerHost {

  /**
   * Extra keys are prefixed with the class name so they stay apart from other extras on the same
   * intent.
   */
  private static final String DIRECT_TO_LOGIN_EXTRA =
      LoggedOutActivity.class.getName() + ".directToLogin";
  private static final String SHOW_EXPIRED_SESSION_EXTRA =
      LoggedOutActivity.class.getName() + ".showExpiredSession";
  private static final String DIRECT_TO_CREATE_ACCOUNT_EXTRA =
      LoggedOutActivity.class.getName() + ".directToCreateAccount";

  @Inject @Main Scheduler mainScheduler;

  /**
   * Delegates bound in the logged-out scope get onCreate and onDestroy from this activity's
   * lifecycle.
   */
  @Inject @ForScope(LoggedOutScope.class) Set<ActivityDelegate> additionalActivityDelegates;

  @Inject LoggedOutContainer container;
  @Inject LoggedOutScopeRunner runner;
  @Inject Set<DevDrawerSection> drawerSectionSet;
  @Inject DevDrawerDialogHelper devDrawerDialogHelper;
  @Inject CreateAccountStarter createAccountStarter;
  @Inject BrowserLauncher browserLauncher;
  @Inject RealActivityLoggedOutFinisher loggedOutFinisher;

  /**
   * Holds the finish-request subscription and is cleared in onDestroy.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  public LoggedOutActivity() {
    super(Preconditions.NO_AUTH_NEEDED);
  }

  @Override protected void inject(MortarScope scope) {
    Components.component(scope, CommonLoggedOutActivityComponent.class).inject(this);
  }

  /**
   * The component must implement the workflow runner's ParentComponent, or the cast throws; the
   * runner's services are registered into this activity's scope.
   */
  @Override protected MortarScope.Builder buildActivityScope(Object component, MortarScope.Builder scopeBuilder) {
    scopeBuilder = super.buildActivityScope(component, scopeBuilder);
    AccountCreationV2WorkflowRunner.ParentComponent workflowComponent =
        (AccountCreationV2WorkflowRunner.ParentComponent) component;
    workflowComponent.accountCreationV2WorkflowRunner().registerServices(scopeBuilder);
    return scopeBuilder;
  }

  @Override protected void doCreate(Bundle savedInstanceState) {
    super.doCreate(savedInstanceState);
    // Each registration taken here is dropped in onDestroy.
    devDrawerDialogHelper.takeHost(this);
    browserLauncher.takeActivity(this);
    loggedOutFinisher.takeActivity(this);
    for (ActivityDelegate delegate : additionalActivityDelegates) {
      delegate.onCreate(this);
    }
    container.setContent(this, savedInstanceState);
    // Login takes precedence when both direct-to extras are set.
    if (directToLoginScreenEnabled()) {
      directToLogin();
    } else if (directToCreateAccountScreenEnabled()) {
      directToCreateAccount();
    }
    // A finish request exits through PaymentActivity.exit rather than a plain finish() call.
    disposables.add(loggedOutFinisher.getOnFinishAllActivities()
        .subscribe(any -> {
          Timber.tag("LoggedOutActivity").d("Runner requested to finish activity, finishing.");
          PaymentActivity.exit(LoggedOutActivity.this);
        }));
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, so the runner is asked again each time the activity returns to the
    // foreground.
    runner.maybeFinalizeProvidedLogin();
  }

  @Override protected void onDestroy() {
    // The teardown of the doCreate registrations runs only when injection filled in the container;
    // the disposables are cleared either way.
    if (container != null) {
      container.onActivityDestroyed(this);

      devDrawerDialogHelper.dropHost(this);
      browserLauncher.dropActivity(this);
      loggedOutFinisher.dropActivity(this);

      for (ActivityDelegate delegate : additionalActivityDelegates) {
        delegate.onDestroy(this);
      }
    }
    disposables.clear();
    super.onDestroy();
  }

  @Override public BundleService getBundleService() {
    return BundleService.getBundleService(this);
  }

  @Override public Set<DevDrawerSection> getDevDrawerSections() {
    return drawerSectionSet;
  }

  /**
   * Back presses go to the runner instead of the default activity behavior.
   */
  @Override protected void doBackPressed() {
    runner.onBackPressed();
  }

  @Override public void finish() {
    if (container != null) {
      container.onActivityFinish();
    }
    super.finish();
  }

  public static void putDirectToLogin(Intent intent) {
    intent.putExtra(DIRECT_TO_LOGIN_EXTRA, true);
  }

  /**
   * The expired-session flag is read only inside directToLogin, so it needs the login flag set
   * with it.
   */
  public static void putDirectToLoginWithSessionExpired(Intent intent) {
    intent.putExtra(DIRECT_TO_LOGIN_EXTRA, true);
    intent.putExtra(SHOW_EXPIRED_SESSION_EXTRA, true);
  }

  public static void putDirectToCreateAccount(Intent intent) {
    intent.putExtra(DIRECT_TO_CREATE_ACCOUNT_EXTRA, true);
  }

  private boolean directToLoginScreenEnabled() {
    return getIntent().getBooleanExtra(DIRECT_TO_LOGIN_EXTRA, false);
  }

  private boolean showExpiredSessionEnabled() {
    return getIntent().getBooleanExtra(SHOW_EXPIRED_SESSION_EXTRA, false);
  }

  private boolean directToCreateAccountScreenEnabled() {
    return getIntent().getBooleanExtra(DIRECT_TO_CREATE_ACCOUNT_EXTRA, false);
  }

  private void directToLogin() {
    final boolean showExpiredSession = showExpiredSessionEnabled();
    Timber.tag("LoggedOutActivity")
        .d("LoggedOutActivity direct to login, showExpiredSession:%b", showExpiredSession);
    Intent intent = getIntent();
    // Removing the extras and setting the intent back means later reads of getIntent() on this
    // activity no longer ask for a redirect.
    intent.removeExtra(DIRECT_TO_LOGIN_EXTRA);
    intent.removeExtra(SHOW_EXPIRED_SESSION_EXTRA);
    setIntent(intent);
    if (showExpiredSession) {
      runner.startLoginFlowForSessionExpired();
    } else {
      runner.startLoginFlow();
    }
  }

  private void directToCreateAccount() {
    Timber.tag("LoggedOutActivity").d("LoggedOutActivity direct to create account");
    Intent intent = getIntent();
    intent.removeExtra(DIRECT_TO_CREATE_ACCOUNT_EXTRA);
    setIntent(intent);
    createAccountStarter.startCreateAccount(true);
  }

  /**
   * Satisfies the dev drawer host by handing out this activity as its context.
   */
  @Override public Context getContext() {
    return this;
  }
}
