/*
 * Tracks one API request session for the activity scope. startApiSession records the client id,
 * sequence id and start time, tags event logs through ApiSessionLogger and writes the sequence id
 * to a shared preference; isApiRequest stays true until finish() clears the client id. The Bundler
 * saves these fields and restores them once after recreation. While the scope is alive it watches
 * resumed activities: if the tracked activity resumes while the preference holds a different
 * sequence id, it re-tags the logs and emits on onStaleApiRequest. onActivityCreated must run
 * first, or finish() has no activity to close.
 */
package com.squareup.api;

import com.squareup.dagger.SingleIn;
import com.squareup.dagger.ActivityScope;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.mortar.BundlerAdapter;
import com.squareup.mortar.MortarScopes;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.widgets.R;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.Bundler;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

@SingleIn(ActivityScope.class)
public class ApiRequestController {
  private static final String CLIENT_ID_KEY = "registerApiClientId";
  private static final String SEQUENCE_UUID_KEY = "SEQUENCE_UUID";
  private static final String REQUEST_START_TIME_KEY = "REQUEST_START_TIME_KEY";

  private final ApiSessionLogger apiSessionLogger;
  private final ForegroundActivityProvider foregroundActivityProvider;
  private final Preference<String> latestApiSequenceUuid;

  /**
   * A PublishRelay keeps no value, so only subscribers present at the moment of emission see a
   * stale-request signal.
   */
  private final PublishRelay<Unit> onStaleApiRequest = PublishRelay.create();

  /** The sequence id of the API session started last, kept in the device settings. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface LatestApiSequenceUuid {
  }

  /**
   * Set on the first onLoad so that later onLoad calls cannot overwrite fields that changed after
   * the first restore.
   */
  private boolean loaded;
  private String clientId;
  private String sequenceUuid;
  private long requestStartTime;
  /**
   * This is compared by identity with resumed activities and used by finish(); it is null before
   * onActivityCreated and after a matching onActivityDestroyed.
   */
  private Activity activity;

  @Inject ApiRequestController(
      ApiSessionLogger apiSessionLogger,
      ForegroundActivityProvider foregroundActivityProvider,
      @LatestApiSequenceUuid Preference<String> latestApiSequenceUuid) {
    this.apiSessionLogger = apiSessionLogger;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.latestApiSequenceUuid = latestApiSequenceUuid;
  }

  public void startApiSession(String apiClientId, String requestSequenceUuid,
      long requestStartTime) {
    // This throws when requestSequenceUuid is null, before any field or preference changes.
    Preconditions.checkState(requestSequenceUuid != null, "API session already started");

    sequenceUuid = requestSequenceUuid;
    this.requestStartTime = requestStartTime;

    apiSessionLogger.setApiLogProperty(requestSequenceUuid);
    // Other controllers compare their own sequence id against this preference when they resume, so
    // the latest started session becomes the reference.
    latestApiSequenceUuid.set(requestSequenceUuid);

    // We do this last because if this method throws, we don't want a clientId saved.
    clientId = apiClientId;
  }

  public boolean isApiRequest() {
    return clientId != null;
  }

  public Bundler getBundler() {
    return new BundlerAdapter(ApiRequestController.class.getName()) {
      @Override
      public void onLoad(Bundle savedInstanceState) {
        if (loaded) return; // Avoid duplicate load
        loaded = true;

        // The Bundle is null on a fresh start, so the fields keep whatever startApiSession already
        // set.
        if (savedInstanceState != null) {
          clientId = savedInstanceState.getString(CLIENT_ID_KEY);
          sequenceUuid = savedInstanceState.getString(SEQUENCE_UUID_KEY);
          if (sequenceUuid != null) {
            apiSessionLogger.setApiLogProperty(sequenceUuid);
          }
          // getLong yields 0 when the key is absent, which matches the value finish() leaves
          // behind.
          requestStartTime = savedInstanceState.getLong(REQUEST_START_TIME_KEY);
        }
      }

      @Override
      public void onSave(Bundle outState) {
        outState.putString(CLIENT_ID_KEY, clientId);  // OK to be null.
        outState.putString(SEQUENCE_UUID_KEY, ApiRequestController.this.sequenceUuid);
        outState.putLong(REQUEST_START_TIME_KEY, ApiRequestController.this.requestStartTime);
      }

      @Override public void onEnterScope(MortarScope newScope) {
        // The subscription is disposed when the scope exits, so the callback never runs for a dead
        // scope.
        MortarScopes.disposeOnExit(newScope, foregroundActivityProvider.resumedActivity()
            .filter(Optional::isPresent)
            .map(Optional::getValue)
            .filter(resumed -> ApiRequestController.this.activity == resumed)
            .subscribe(__ -> {
              // Another API session has started since this one; restore our log property.
              if (isApiRequest() && !latestApiSequenceUuid.get().equals(sequenceUuid)) {
                apiSessionLogger.setApiLogProperty(sequenceUuid);
                onStaleApiRequest.accept(Unit.INSTANCE);
              }
            }));
      }

      @Override public void onExitScope() {
        // NOOP
      }
    };
  }

  public Observable<Unit> onStaleApiRequest() {
    return onStaleApiRequest;
  }

  /**
   * Call this from the activity in onCreate, and {@link #onActivityDestroyed} from onDestroy.
   */
  public void onActivityCreated(Activity activity) {
    this.activity = Preconditions.nonNull(activity, "activity");
  }

  public void onActivityDestroyed(Activity activity) {
    // The identity check keeps an old activity's onDestroy from clearing a newer activity that
    // registered first.
    if (this.activity == Preconditions.nonNull(activity, "activity")) {
      this.activity = null;
    }
  }

  public void finish() {
    apiSessionLogger.clearApiLogProperty();

    // Reset the base intent so we know it's been used.
    if (activity != null) {
      activity.setIntent(new Intent());

      activity.finish();

      // Passing 0 for the enter animation plays only the exit animation as the activity closes.
      activity.overridePendingTransition(0, R.anim.tooltip_dialog_exit);
    }

    // clientId is cleared, so isApiRequest() returns false after finish().
    clientId = null;
    sequenceUuid = null;
    requestStartTime = 0;
  }

  /**
   * This is 0 when no session is active or none was restored.
   */
  public long requestStartTime() {
    return requestStartTime;
  }

  public String sequenceUuid() {
    return sequenceUuid;
  }

  public String clientId() {
    return clientId;
  }

  public Activity getActivity() {
    return activity;
  }
}
