/*
 * Base activity that refuses to start when login is required but missing, gives each activity a
 * Mortar scope, and answers system service lookups from that scope. onCreate checks a saved
 * finishing flag and login status before building the scope and injecting, and only then calls the
 * subclass hook doCreate. The scope name survives configuration changes through
 * onRetainCustomNonConfigurationInstance and getLastCustomNonConfigurationInstance, so onDestroy
 * ends the scope only when no such change is pending. Clicks are turned off in onPause and
 * startActivity and turned back on in onResume, and dispatchTouchEvent swallows touches in
 * between. Transitions, media keys, location monitoring and persistent bundles are also handled
 * here.
 */
package com.squareup.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.CoreIds;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.core.location.monitors.LocationInterval;
import com.squareup.crash.Breadcrumb;
import com.squareup.dagger.Components;
import com.squareup.debounce.Debouncers;
import com.squareup.development.drawer.ContentViewInitializer;
import com.squareup.dialog.CanDisableClicks;
import com.squareup.dialog.GlassDialogUtil;
import com.squareup.intents.Intents;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.leakcanary.ScopedObjectWatcher;
import com.squareup.mortar.AppContextWrapper;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.settings.server.Features;
import com.squareup.util.Activities;
import com.squareup.util.AndroidConfigurationChangeMonitor;
import com.squareup.util.BadParcelableFix;
import com.squareup.util.Device;
import com.squareup.util.Views;
import com.squareup.widgets.R;

import flow.path.PathContext;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.Pair;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

/**
 * A general use activity that performs authorization checks and installs mortar scopes.
 */
public abstract class SquareActivity extends AppCompatActivity implements CoreIds, CanDisableClicks {

  /**
   * Each subclass passes one value to the constructor; requiresAuth decides whether onCreate and
   * onResume finish a logged-out activity, and whether the scope is parented to the logged-in
   * scope or the app scope.
   */
  public enum Preconditions {
    LOGGED_IN(true),
    NO_AUTH_NEEDED(false),;

    final boolean requiresAuth;

    Preconditions(boolean requiresAuth) {
      this.requiresAuth = requiresAuth;
    }
  }

  /**
   * Written by onSaveInstanceState; a recreated instance that reads true from it finishes at once
   * in onCreate, without building a scope.
   */
  private static final String KEY_FINISHING = SquareActivity.class.getName() + ".finishing";
  /**
   * When this extra is true on an intent for a com.squareup package, setStartActivityTransition
   * switches to the default exit animation instead of sliding.
   */
  protected static final String EXTRA_EXIT_APP = "com.squareup.EXIT_APP";

  private boolean useDefaultAnim = false;
  /**
   * Returned by getSystemService for its own service name, and told in onDestroy to release
   * dialogs.
   */
  private final DialogDestroyer dialogDestroyer = new DialogDestroyer();
  /**
   * Starts false, so dispatchTouchEvent swallows every touch until the first onResume calls
   * enableClicks.
   */
  private final BehaviorRelay<Boolean> inputEnabled = BehaviorRelay.createDefault(false);

  @Inject InternetStatusMonitor internetStatusMonitor;
  @Inject MediaButtonDisabler mediaButtonDisabler;
  @Inject ContinuousLocationMonitor locationMonitor;
  @Inject AndroidConfigurationChangeMonitor configurationChangeMonitor;
  @Inject AnalyticsEnvironment analyticsUpdater;
  @Inject ActivityResultHandler activityResultHandler;
  @Inject ActivityPermissionsHandler activityPermissionsHandler;
  @Inject Features features;
  @Inject Device device;
  @Inject ContentViewInitializer contentViewInitializer;

  /**
   * Retained across configuration changes via {@link #onRetainCustomNonConfigurationInstance()}.
   */
  private String scopeName;

  /**
   * Registered with the activity scope in startMortarScope and released with forget() in
   * onDestroy.
   */
  private ActivityScopeCleaner scopeCleaner;

  /**
   * The activity's Mortar scope. While non-null, its services are returned from
   * {@link #getSystemService}.
   */
  private MortarScope activityScope;

  @Inject PersistentBundleManager persistentBundleManager;

  /**
   * Set in {@link #onRetainCustomNonConfigurationInstance}, so that {@link #onDestroy()} keeps the
   * activity scope alive for the next instance.
   */
  private boolean configurationChangeIncoming;

  /** True after {@link #onDestroy()} has executed. */
  private boolean activityDestroyed;

  private final Preconditions preconditions;

  protected SquareActivity(Preconditions preconditions) {
    this.preconditions = preconditions;
  }

  /**
   * If there is an active {@link MortarScope} and it has a service to return that matches
   * {@code name}, return it.
   *
   * Throws an {@link UnsupportedOperationException} if our activity has already been destroyed.
   */
  @Override public Object getSystemService(@NonNull String name) {
    // The scope is checked first, so its services take precedence over the dialog destroyer and
    // framework services of the same name. After onDestroy keeps the scope for a configuration
    // change, a lookup of one of its services throws; when the scope has been ended, activityScope
    // is null and the lookup falls through instead.
    if (activityScope != null && activityScope.hasService(name)) {
      if (activityDestroyed) {
        throw new UnsupportedOperationException("Should not ask for " + name
            + " after activity has been destroyed.");
      } else {
        return activityScope.getService(name);
      }
    }

    if (DialogDestroyer.isSystemService(name)) {
      return dialogDestroyer;
    }

    if (AUDIO_SERVICE.equals(name) && getApplication() != null) {
      // The audio service comes from the application rather than the activity.
      return getApplication().getSystemService(name);
    }

    return super.getSystemService(name);
  }

  /**
   * Resources always come from the app context, so getOrientationString reads the application's
   * configuration.
   */
  @NonNull @Override public Resources getResources() {
    return getApplicationContext().getResources();
  }

  @NonNull @Override public Context getApplicationContext() {
    return AppContextWrapper.appContext();
  }

  /**
   * Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment, not here.
   */
  public <T extends View> T findById(int resId) {
    //noinspection unchecked
    return (T) super.findViewById(resId);
  }

  /**
   * Final, so subclasses hook in through doCreate. The order matters: the state is restored, the
   * finish checks run, the scope is started and injected, then super.onCreate runs, then doCreate.
   */
  @CallSuper
  @Override protected final void onCreate(Bundle savedInstanceState) {
    replacePreviewWindowBackground();

    // The saved bundle is repaired and possibly refilled from the persistent bundle before
    // anything reads it, including the finishing flag below.
    if (savedInstanceState != null) {
      maybeRestoreFromPersistentBundle(savedInstanceState);
    }

    scopeCleaner = new ActivityScopeCleaner(this);

    boolean finished = false;

    if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_FINISHING, false)) {
      logMethodCall("onCreate()", new Pair<>("finish reason", "found \"finishing\" in bundle"));
      finish();
    }

    // finishIfNotAuthorized calls finish() itself, so either way the activity is finishing when
    // finished becomes true.
    if (isFinishing() || finishIfNotAuthorized()) {
      finished = true;
    }

    // No scope and no injection on a finishing start, so the injected fields stay null on that
    // path.
    if (!finished) {
      startMortarScope(savedInstanceState);
      logMethodCall("onCreate()");
    }

    // Called whether or not the activity finished, because the framework requires super.onCreate.
    super.onCreate(savedInstanceState);

    // Guarded because device and configurationChangeMonitor are injected only when the scope was
    // started.
    if (!finished) {
      doCreate(savedInstanceState);

      // Force portrait on Android O devices with a bad aspect ratio.
      if (device.getCurrentScreenSize().isAndroidOWithBadAspectRatio()) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
      configurationChangeMonitor.fireOnConfigurationMaybeChanged();
    }
  }

  /**
   * Used only for breadcrumb metadata; any value other than landscape or portrait becomes
   * "UNKNOWN".
   */
  @NonNull private String getOrientationString() {
    int orientation = getResources().getConfiguration().orientation;
    switch (orientation) {
      case Configuration.ORIENTATION_LANDSCAPE:
        return "LANDSCAPE";
      case Configuration.ORIENTATION_PORTRAIT:
        return "PORTRAIT";
      default:
        return "UNKNOWN";
    }
  }

  @CallSuper
  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    configurationChangeMonitor.fireOnConfigurationMaybeChanged();
  }

  /**
   * Replaces the preview window background with the theme's marin window background.
   */
  private void replacePreviewWindowBackground() {
    // The array is recycled right after the drawable is read, as TypedArray requires.
    final TypedArray attributes = obtainStyledAttributes(R.styleable.WindowBackground);
    Drawable windowBackground =
        attributes.getDrawable(R.styleable.WindowBackground_marinWindowBackground);
    attributes.recycle();
    getWindow().setBackgroundDrawable(windowBackground);
  }

  /**
   * Finds or creates this activity's Mortar scope, as a child of the logged in scope when
   * authorization is required and of the app scope otherwise, then injects the activity.
   */
  private void startMortarScope(Bundle savedInstanceState) {
    MortarScope parentScope = MortarScope.getScope(getApplicationContext());
    Object appComponent;
    MortarScope appScope;
    // Logged-in activities get the logged-in Mortar scope as parent and the logged-in component as
    // the base for the child component; others use the app scope and app component.
    if (this.preconditions.requiresAuth) {
      LoggedInMortarContext parentMortarContext =
          Components.component(AppContextWrapper.appContext(), ParentAppComponent.class).loggedInMortarContext();
      appScope = parentMortarContext.getLoggedInMortarScope();
      appComponent = Components.component(appScope, ParentLoggedInComponent.class);

    } else {
      appScope = parentScope;
      appComponent = Components.component(appScope, ParentAppComponent.class);
    }

    // On a fresh instance scopeName is null, so this returns the name the previous instance
    // retained for a configuration change, or null.
    scopeName = getSavedScopeName();
    // A retained name with a null bundle means a new launch rather than a recreation, so any scope
    // left under that name is destroyed and a new name is made.
    if (savedInstanceState == null && scopeName != null) {
      //find the child of the current scope.
      activityScope = appScope.findChild(scopeName);

      if (activityScope != null) {
        Breadcrumb.drop("API - found 'old' MortarScope " + scopeName
            + " when starting a new activity with a null bundle.  Destroying it.");
        activityScope.destroy();
        activityScope = null;
      }

      // The saved scope was from a previous instance of this activity and is not reused.
      scopeName = null;
    }

    // For example "com.squareup.ui.MainActivity-" followed by a random UUID, which stays unique
    // across instances.
    if (scopeName == null) {
      scopeName = getClass().getName() + '-' + UUID.randomUUID().toString();
    }

    // Finds the scope kept across a configuration change; otherwise a new one is built.
    activityScope = appScope.findChild(scopeName);
    if (activityScope == null) {
      // The lookup uses the exact runtime class, so every concrete subclass needs its own entry; a
      // missing one throws AssertionError.
      Map<Class<? extends Activity>, Class<?>> componentMap =
          Components.component(parentScope, ParentAppComponent.class).componentByActivity();
      // Activities register their component in ActivityComponentModule or DevActivityComponentModule.
      Class<?> activityComponentClass = componentMap.get(this.getClass());
      if (activityComponentClass == null) {
        throw new AssertionError("Could not find " + this.getClass().getName() + " in the component map multibinding. Make sure to add it to ActivityComponentModule or DevActivityComponentModule.");
      }

      Object activityComponent = Components.createChildComponent(appComponent, activityComponentClass);
      MortarScope.Builder builder = appScope.buildChild();

      // The subclass hook decides which services the new scope carries before it is built under
      // scopeName.
      activityScope = this.buildActivityScope(activityComponent, builder).build(scopeName);
      ScopedObjectWatcher.watchForLeaks(activityScope, activityComponent);
    }

    // Injection runs on every onCreate, even when the scope is reused, because each activity
    // instance has fresh fields.
    inject(activityScope);

    // Restores scoped state from the bundle, or starts it fresh when the bundle is null.
    BundleServiceRunner.getBundleServiceRunner(activityScope).onCreate(savedInstanceState);
    activityScope.register(scopeCleaner);
  }

  /**
   * startMortarScope and onSaveInstanceState look up the BundleServiceRunner by its service name,
   * so an override needs to keep the service added here.
   */
  protected MortarScope.Builder buildActivityScope(Object component, MortarScope.Builder scopeBuilder) {
    Components.addAsScopeService(scopeBuilder, component);
    return scopeBuilder.withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner());
  }

  protected abstract void inject(MortarScope scope);

  /**
   * Runs only when onCreate did not finish the activity, after injection and super.onCreate.
   */
  @CallSuper protected void doCreate(Bundle savedInstanceState) {
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }

  private String getScopeNameOrNull() {
    return (activityScope == null) ? null : activityScope.getName();
  }

  /**
   * @return the scope name, from this Activity's field or its lastNonConfigurationInstance.
   * This method will return the name of the old scope if called before {@link #startMortarScope}.
   */
  private String getSavedScopeName() {
    // The field wins once startMortarScope has set it; before that, the previous instance's
    // retained value is returned.
    if (scopeName != null) {
      return scopeName;
    } else {
      return (String) getLastCustomNonConfigurationInstance();
    }
  }

  /**
   * Final; subclasses add state through doSaveInstanceState, which runs after the scope's state is
   * saved and before the persistent bundle step.
   */
  @Override final protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    logMethodCall("onSaveInstanceState()");
    outState.putBoolean(KEY_FINISHING, isFinishing());

    // Scoped state is not saved when the activity is finishing or the scope is already destroyed.
    if (!isFinishing() && !activityScope.isDestroyed()) {
      BundleServiceRunner.getBundleServiceRunner(activityScope).onSaveInstanceState(outState);
    }

    doSaveInstanceState(outState);
    maybeSaveToPersistentBundle(outState);
  }

  protected void doSaveInstanceState(Bundle outState) {
  }

  /**
   * If the user isn't logged in, will terminate this activity and return true.
   */
  private boolean finishIfNotAuthorized() {
    // The login check goes through the app component's LoggedInStatusProvider; a failed check
    // logs, finishes and returns true.
    if (preconditions.requiresAuth && !Components.component(AppContextWrapper.appContext(),
        ParentAppComponent.class).loggedInStatusProvider().isLoggedIn()) {
      logMethodCall("finishIfNotAuthorized()");
      finish();
      return true;
    }
    return false;
  }

  /**
   * The relay replays its current value to new subscribers, then every later change.
   */
  @Override public Observable<Boolean> clicksAllowed() {
    return inputEnabled;
  }

  /** Turn on activity wide click protection */
  @Override public void disableClicks() {
    inputEnabled.accept(false);

    // The cancel event is sent only while Activities.isRunning reports the activity running.
    if (Activities.isRunning(this)) {
      // Cancel any touch gesture in progress.
      MotionEvent motionEvent = GlassDialogUtil.createCancelEvent();
      // Sent through super because this class's dispatchTouchEvent would now swallow it, since
      // inputEnabled was just set to false.
      super.dispatchTouchEvent(motionEvent);
      motionEvent.recycle();
    }
  }

  @Override public void enableClicks() {
    inputEnabled.accept(true);
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // Returning true reports the touch as handled, so the views never see it.
    if (!inputEnabled.getValue()) {
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Location monitoring starts before the finish checks; clicks, media buttons and the network log
   * are handled only if the activity is still allowed to run.
   */
  @CallSuper @Override protected void onResume() {
    super.onResume();
    logMethodCall("onResume()");
    startOrStopLocationMonitoring(true);
    if (!isFinishing() &&  !finishIfNotAuthorized()) {
      enableClicks();
      mediaButtonDisabler.onResume();
      internetStatusMonitor.logNetworkConnectionStatus();
    }
  }

  @CallSuper @Override protected void onPause() {
    // The media button disabler is paused only while the activity is running; location stops and
    // clicks are disabled either way.
    if (Activities.isRunning(this)) {
      mediaButtonDisabler.onPause();
    }
    startOrStopLocationMonitoring(false);
    disableClicks();
    logMethodCall("onPause()");
    super.onPause();
  }

  /**
   * Extra pairs go in first and the fixed keys after, so an extra pair with a fixed key name is
   * overwritten; LinkedHashMap keeps this order in the breadcrumb.
   */
  @SafeVarargs private final void logMethodCall(String methodName, Pair<String, String>... additionalMetadata) {
    Map<String, String> metadata = new LinkedHashMap<>();
    for (Pair<String, String> pair : additionalMetadata) {
      metadata.put(pair.getFirst(), pair.getSecond());
    }
    metadata.put("scope", getScopeNameOrNull());
    metadata.put("instance hash", Integer.toString(System.identityHashCode(this)));
    metadata.put("task id", Integer.toString(getTaskId()));
    metadata.put("orientation", getOrientationString());
    String message = this.getClass().getSimpleName() + '#' + methodName;
    Breadcrumb.drop(message, metadata);
  }

  /**
   * Subclasses return true to have onResume and onPause start and pause the location monitor.
   */
  protected boolean requiresLocation() {
    return false;
  }

  protected void startOrStopLocationMonitoring(boolean start) {
    if (requiresLocation()) {
      if (start) {
        // Nothing starts without permission. If the monitor reports location turned off,
        // LocationActivity is launched with request code 3, and its result comes back through
        // onActivityResult.
        if (locationMonitor.hasPermission()) {
          locationMonitor.start();
          if (!locationMonitor.isEnabled()) {
            startActivityForResult(new Intent(this, LocationActivity.class), 3);
          }
        }
      } else {
        // The interval is set back to standard before pausing, so a later start begins at the
        // standard rate.
        stopFrequentLocationUpdates();
        locationMonitor.pause();
      }
    }
  }

  /**
   * The interval stays frequent until stopFrequentLocationUpdates or the next onPause.
   */
  protected void requestFrequentLocationUpdates() {
    locationMonitor.setInterval(LocationInterval.FREQUENT);
  }

  protected void stopFrequentLocationUpdates() {
    locationMonitor.setInterval(LocationInterval.STANDARD);
  }

  /**
   * Clicks stay off until onResume turns them back on.
   */
  @CallSuper @Override public void startActivity(Intent intent) {
    disableClicks();
    logMethodCall("startActivity()", new Pair<>("intent", intent.toString()));
    super.startActivity(intent);
  }

  @CallSuper @Override protected void onStart() {
    super.onStart();
    analyticsUpdater.onActivityStart();
  }

  /**
   * Skips the custom slide transition when this activity finishes.
   */
  public void useDefaultExitAnimation() {
    useDefaultAnim = true;
  }

  /**
   * The slide-right exit transition is applied after super.finish() unless useDefaultExitAnimation
   * was called.
   */
  @CallSuper @Override public void finish() {
    logMethodCall("finish()");
    super.finish();
    if (!useDefaultAnim) {
      overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }
  }

  /**
   * The transition is chosen after the launch, from the intent's target package.
   */
  @Override public void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
    setStartActivityTransition(intent);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    activityResultHandler.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    activityPermissionsHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * A com.squareup target slides in from the right, or keeps the default animation when
   * EXTRA_EXIT_APP is true; any other target or a null package gets no animation (0, 0).
   */
  private void setStartActivityTransition(Intent intent) {
    String packageName = Intents.getPackageName(intent);
    if (packageName != null && packageName.startsWith("com.squareup")) {
      if (intent.getBooleanExtra(EXTRA_EXIT_APP, false)) {
        useDefaultExitAnimation();
      } else {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
      }
    } else {
      overridePendingTransition(0, 0);
    }
  }

  @CallSuper
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Intercepted keys are consumed; other keys reach the framework only while the activity is
    // running, and otherwise return false.
    return interceptKey(keyCode) || Activities.isRunning(this) && super.onKeyDown(keyCode, event);
  }

  @CallSuper
  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    return interceptKey(keyCode) || Activities.isRunning(this) && super.onKeyUp(keyCode, event);
  }

  /**
   * Final; Debouncers.attemptPerform on the decor view gates doBackPressed, so subclasses override
   * doBackPressed instead.
   */
  @Override public final void onBackPressed() {
    if (Debouncers.attemptPerform(getWindow().getDecorView())) {
      doBackPressed();
    }
  }

  protected void doBackPressed() {
    super.onBackPressed();
  }

  @CallSuper
  @Override public Object onRetainCustomNonConfigurationInstance() {
    logMethodCall("onRetainCustomNonConfigurationInstance()");
    configurationChangeIncoming = true;
    return getScopeNameOrNull();
  }

  /**
   * Releases dialogs, clears the content view's drawables and logs whether the scope will end.
   */
  @CallSuper
  @Override protected void onDestroy() {
    //Let go of any dialogs that weren't shown.
    dialogDestroyer.onDestroy();
    super.onDestroy();

    //Release the drawables held by the content view.
    Views.nullViewDrawablesRecursive(getWindow().findViewById(android.R.id.content));

    logMethodCall("onDestroy()", new Pair<>("end scope", Boolean.toString(!configurationChangeIncoming)));
    // The cleaner is released on every destroy, including configuration changes.
    scopeCleaner.forget();

    // A retained scope stays alive under its name, so the next instance's startMortarScope finds
    // and reuses it.
    if (!configurationChangeIncoming) {
      endMortarScope();
    }

    // From here on getSystemService throws for services of a scope that is still held.
    activityDestroyed = true;
  }

  /**
   * Skips destroy when the scope is already destroyed, and always clears the reference so
   * getSystemService falls through afterwards.
   */
  private void endMortarScope() {
    if (activityScope != null) {
      if (!activityScope.isDestroyed()) {
        activityScope.destroy();
      }
      activityScope = null;
    }
  }

  @Override public void setContentView(int layoutResID) {
    // Inflates through a cloned inflater rooted at the Flow PathContext so inflated views get that
    // context, then hands off to setContentView(View).
    final PathContext ctx = PathContext.root(this);
    final LayoutInflater inflater = LayoutInflater.from(ctx).cloneInContext(ctx);
    final View view = inflater.inflate(layoutResID, null, false);
    setContentView(view);
  }

  /**
   * Both View overloads pass the view to ContentViewInitializer instead of the framework.
   */
  @Override public void setContentView(View view) {
    contentViewInitializer.setActivityContentView(this, view);
  }

  @Override public void setContentView(final View view, ViewGroup.LayoutParams params) {
    contentViewInitializer.setActivityContentView(this, view, params);
  }

  /**
   * Called from onCreate with a non-null bundle; encoded state is restored before the persistent
   * bundle check.
   */
  public void maybeRestoreFromPersistentBundle(Bundle savedInstanceState) {
    BadParcelableFix.restoreEncodedState(savedInstanceState);
    if (PersistentBundleManager.canRestoreFromPersistentBundle(savedInstanceState)) {
      Components.component(this, ParentAppComponent.class).persistentBundleManager().restoreFromPersistentBundle(savedInstanceState);
    }
  }

  /**
   * Saving to the persistent bundle depends on the feature flag, but fixOutState always runs last
   * on the outgoing bundle.
   */
  public void maybeSaveToPersistentBundle(Bundle outState) {
    if (features.isEnabled(Features.Feature.PERSISTENT_BUNDLE)) {
      persistentBundleManager.saveToPersistentBundle(outState);
    }
    BadParcelableFix.fixOutState(outState);
  }

  /**
   * The camera, headset hook and media transport keys return true, so onKeyDown and onKeyUp
   * consume them before the framework sees them.
   */
  private static boolean interceptKey(int keyCode) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_CAMERA:
      case KeyEvent.KEYCODE_HEADSETHOOK:
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
      case KeyEvent.KEYCODE_MEDIA_STOP:
      case KeyEvent.KEYCODE_MEDIA_NEXT:
      case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
      case KeyEvent.KEYCODE_MEDIA_REWIND:
      case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
      case KeyEvent.KEYCODE_MEDIA_PLAY:
      case KeyEvent.KEYCODE_MEDIA_PAUSE:
      case KeyEvent.KEYCODE_MEDIA_CLOSE:
      case KeyEvent.KEYCODE_MEDIA_EJECT:
      case KeyEvent.KEYCODE_MEDIA_RECORD:
        return true;
    }

    return false;
  }

  /**
   * Obtained from the app context; gives the activity-to-component map, the logged-in scope
   * context, the persistent bundle manager and the login status.
   */
  public interface ParentAppComponent {
    Map<Class<? extends Activity>, Class<?>> componentByActivity();

    LoggedInMortarContext loggedInMortarContext();

    PersistentBundleManager persistentBundleManager();

    LoggedInStatusProvider loggedInStatusProvider();
  }

  /**
   * No members; used only as a type to fetch the logged-in component from the logged-in scope.
   */
  public interface ParentLoggedInComponent {
  }
}
