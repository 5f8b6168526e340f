package com.squareup.ui.systempermissions;

import com.squareup.dagger.SingleIn;
import com.squareup.dagger.ActivityScope;
import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;
import com.squareup.intents.Intents;
import com.squareup.mortar.MortarScopes;
import com.squareup.settings.server.Features;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.systempermissions.SystemPermissionsChecker;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.ForegroundActivityProviderKt;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Presenter;
import mortar.bundler.BundleService;

import timber.log.Timber;

/**
 * Tracks runtime permission state for the bound Activity and tells listeners about grants and
 * denials. It also catches changes made while away by comparing against the names snapshotted in
 * onSave.
 */
@SingleIn(ActivityScope.class)
public class SystemPermissionsPresenter extends Presenter<Activity>
    implements ActivityCompat.OnRequestPermissionsResultCallback {

  /**
   * A permission request code that will be provided in situations where one is not
   * required by the caller
   */
  public static final int NO_CODE = 1;

  /**
   * This code is used when the presenter detects a change in permission, rather than relying on
   * when {@link #onRequestPermissionsResult(int, String[], int[])} is called.
   */
  public static final int DETECTED_ON_RESUME = 2;

  public enum Status {
    /** Hasn't been asked yet. */
    NEVER_ASKED,
    /** The user granted permission. */
    GRANTED,
    /** The user denied permission */
    DENIED,
    /** The user specified never to ask again. Don't ask again directly, offer settings instead. */
    ALWAYS_DENIED;

    /**
     * Only ALWAYS_DENIED is not askable; NEVER_ASKED, GRANTED and DENIED all count as askable.
     */
    public boolean isAskable() {
      return this != ALWAYS_DENIED;
    }

    public boolean isDenied() {
      return this == DENIED || this == ALWAYS_DENIED;
    }
  }

  /**
   * Implementers are notified when any {@link #requestPermission(int, SystemPermission)} call
   * succeeds or fails.
   */
  public interface PermissionListener {
    void onGranted(int requestCode, SystemPermission permission);

    void onDenied(int requestCode, SystemPermission permission);
  }

  private static final String GRANTED_PERMISSIONS = "granted-permissions";
  private final Preference<Set<SystemPermission>> askedPermissions;
  private final ForegroundActivityProvider foregroundActivityProvider;
  private final SystemPermissionsChecker checker;
  private final Features features;

  private final List<PermissionListener> listeners = new ArrayList<>();
  /**
   * Starts with a value so allGranted subscribers get a result at once, before any permission
   * changes.
   */
  private final Relay<Unit> permissionsChanged = BehaviorRelay.createDefault(Unit.INSTANCE);
  /**
   * Names granted when state was last saved. Null means there is no snapshot, so onResume compares
   * nothing.
   */
  List<String> lastGrantedNames;

  @Inject public SystemPermissionsPresenter(
      Preference<Set<SystemPermission>> askedPermissions,
      ForegroundActivityProvider foregroundActivityProvider,
      SystemPermissionsChecker checker,
      Features features) {
    this.askedPermissions = askedPermissions;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.checker = checker;
    this.features = features;
  }

  @Override
  protected BundleService extractBundleService(Activity activity) {
    return BundleService.getBundleService(activity);
  }

  @Override
  public void onRequestPermissionsResult(int code, String[] names, int[] results) {
    // results is indexed in step with names. Each entry gives exactly one listener call, in order.
    for (int i = 0; i < names.length; i++) {
      SystemPermission permission = SystemPermission.fromPermissionName(names[i]);
      if (results[i] == PermissionChecker.PERMISSION_GRANTED) {
        // Only an existing snapshot is extended, so the next onResume does not report this grant a
        // second time.
        if (lastGrantedNames != null) {
          // Copying also leaves the list already put into the saved Bundle unchanged.
          lastGrantedNames = new ArrayList<>(lastGrantedNames); // have to be mutable
          lastGrantedNames.add(permission.name());
        }
        fireGranted(code, permission);
      } else {
        Timber.tag(SystemPermissionsPresenter.class.getSimpleName())
            .d("Permission %s denied.", names[i]);
        fireDenied(code, permission);
      }
    }
  }

  private void onResume() {
    // The process just resumed, compare the current permissions with the most recent set that we
    // know of. If we differ, notify listeners.
    if (lastGrantedNames != null) {
      SystemPermission[] permissions = SystemPermission.values();
      Activity activity = getView();

      // A permission missing from the snapshot but held now fires onGranted with
      // DETECTED_ON_RESUME. One in the snapshot but missing now fires onDenied. Unchanged ones
      // fire nothing.
      for (SystemPermission p : permissions) {
        boolean granted = checker.hasPermission(p, activity);
        boolean wasGranted = lastGrantedNames.contains(p.name());

        if (!wasGranted && granted) {
          fireGranted(DETECTED_ON_RESUME, p);
        } else if (wasGranted && !granted) {
          fireDenied(DETECTED_ON_RESUME, p);
        }
      }

      // Cleared so a later resume with no new save does not diff against stale names.
      lastGrantedNames = null;
    }
  }

  @Override
  protected void onEnterScope(MortarScope scope) {
    // Calls onResume each time the provider reports running; false values are dropped. The
    // subscription ends when the scope exits.
    MortarScopes.disposeOnExit(scope, ForegroundActivityProviderKt.isRunning(foregroundActivityProvider)
        .filter(Boolean::booleanValue)
        .subscribe(foreground -> onResume()));
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(GRANTED_PERMISSIONS)) {
      lastGrantedNames = savedInstanceState.getStringArrayList(GRANTED_PERMISSIONS);
    }
  }

  @Override
  protected void onSave(Bundle outState) {
    // The same snapshot is persisted and kept in memory, so a resume in the same process can diff
    // without a reload.
    ArrayList<String> granted = new ArrayList<>(SystemPermission.allGrantedNames(getView()));
    lastGrantedNames = granted;
    outState.putStringArrayList(GRANTED_PERMISSIONS, granted);
  }

  /** Returns the status of the given permission. Must have a view bound! */
  public Status getStatus(SystemPermission permission) {
    if (!hasView()) {
      throw new IllegalStateException("No activity bound to presenter!");
    }

    Activity activity = getView();

    // Granted is checked first, so a held permission reads GRANTED even if it was never recorded
    // as asked.
    if (checker.hasPermission(permission, activity)) {
      return Status.GRANTED;
    }

    if (!askedPermissions.get().contains(permission)) {
      return Status.NEVER_ASKED;
    }

    // Asked but not held: DENIED when hasSelectivelyDenied holds, otherwise ALWAYS_DENIED, which
    // sends requests to settings.
    return permission.hasSelectivelyDenied(activity) ? Status.DENIED : Status.ALWAYS_DENIED;
  }

  /** Does everything it can to request the given permission. */
  public void requestPermission(SystemPermission permission) {
    requestPermission(NO_CODE, permission);
  }

  /**
   * Does everything it can to request the given permission. Must have a view bound!
   *
   * @param code a code that will be passed through when notifying {@link PermissionListener}s.
   */
  public void requestPermission(int code, SystemPermission permission) {
    if (!hasView()) {
      throw new IllegalStateException("No activity bound to presenter!");
    }

    Activity activity = getView();
    // Already held: listeners hear at once with the caller's code, and nothing is recorded as
    // asked.
    if (checker.hasPermission(permission, activity)) {
      fireGranted(code, permission);
      return;
    }

    // Read before the permission is recorded as asked, so a first request is NEVER_ASKED and goes
    // to the system dialog rather than settings.
    Status status = getStatus(permission);

    // A new set is written back instead of changing the set the preference returned.
    Set<SystemPermission> newAsked = new HashSet<>(askedPermissions.get());
    newAsked.add(permission);
    askedPermissions.set(newAsked);
    if (status == Status.ALWAYS_DENIED) {
      // Settings sends no result back; a change made there reaches listeners only through the
      // onResume comparison.
      activity.startActivity(Intents.getAppSettingsIntent(activity));
    } else {
      permission.requestPermission(activity, code);
    }
  }

  /** Returns true unless the User has denied this permission AND clicked "Never Ask". */
  public boolean canAskDirectly(SystemPermission permission) {
    return getStatus(permission).isAskable();
  }

  public void addPermissionListener(PermissionListener listener) {
    listeners.add(listener);
  }

  public void removePermissionListener(PermissionListener listener) {
    listeners.remove(listener);
  }

  /** Whether or not this permission is granted. Must have a view bound! */
  public boolean has(SystemPermission permission) {
    return Status.GRANTED.equals(getStatus(permission));
  }

  /** Whether or not all of the permissions provided are granted. Must have a view bound! */
  boolean hasAll(SystemPermission... permissions) {
    for (SystemPermission permission : permissions) {
      if (!has(permission)) {
        return false;
      }
    }

    return true;
  }

  /** Single place for encapsulating the primary permissions status. */
  public PrimaryPermissionsStatus getPrimaryPermissionsStatus() {
    // Order matters: a never-asked primary permission wins over a denied one.
    if (hasNeverAsked(SystemPermission.PRIMARY_SYSTEM_PERMISSIONS)) {
      return PrimaryPermissionsStatus.NEVER_ASKED_FOR_PRIMARY;
    }
    if (getFirstDenied(SystemPermission.PRIMARY_SYSTEM_PERMISSIONS) != null) {
      return PrimaryPermissionsStatus.REVOKED_PRIMARY;
    }
    // Also reached whenever IGNORE_SYSTEM_PERMISSIONS is enabled, because both checks above
    // short-circuit.
    return PrimaryPermissionsStatus.GRANTED_PRIMARY;
  }

  /**
   * Whether this user has never been asked for any of these permissions. Must have a view
   * bound to the activity! If the {@link Features.Feature#IGNORE_SYSTEM_PERMISSIONS} feature is
   * enabled, this automatically returns false.
   */
  boolean hasNeverAsked(SystemPermission... permissions) {
    if (features.isEnabled(Features.Feature.IGNORE_SYSTEM_PERMISSIONS)) {
      return false;
    }
    for (SystemPermission perm : permissions) {
      if (getStatus(perm).equals(Status.NEVER_ASKED)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the first permission from the list that the user has denied. If
   * the {@link Features.Feature#IGNORE_SYSTEM_PERMISSIONS} feature is enabled, this automatically
   * returns null.
   */
  public SystemPermission getFirstDenied(SystemPermission... permissions) {
    if (features.isEnabled(Features.Feature.IGNORE_SYSTEM_PERMISSIONS)) {
      return null;
    }
    for (SystemPermission perm : permissions) {
      if (getStatus(perm).isDenied()) {
        return perm;
      }
    }
    return null;
  }

  /**
   * Returns an observable that emits whether or not all of the given permissions are granted
   * whenever that condition changes.
   */
  public Observable<Boolean> allGranted(SystemPermission... permissions) {
    // Recomputed on every change signal but emitted only when the result flips. A view must be
    // bound when a signal arrives, since getStatus throws otherwise. With no permissions it emits
    // true.
    return permissionsChanged
        .map(any -> hasAll(permissions))
        .distinctUntilChanged();
  }

  /** Fires all listeners, passing through the given permission. */
  private void fireGranted(int code, SystemPermission permission) {
    Timber.tag(SystemPermissionsPresenter.class.getSimpleName())
        .d("Permission %s granted.", permission.name());

    // The change signal goes out before any listener runs. Listeners must not add or remove
    // listeners inside a callback while the list is being iterated.
    permissionsChanged.accept(Unit.INSTANCE);
    for (PermissionListener listener : listeners) {
      listener.onGranted(code, permission);
    }
  }

  /** Fires all listeners, passing through the given permission. */
  private void fireDenied(int code, SystemPermission permission) {
    Timber.tag(SystemPermissionsPresenter.class.getSimpleName())
        .d("Permission %s denied.", permission.name());

    permissionsChanged.accept(Unit.INSTANCE);
    for (PermissionListener listener : listeners) {
      listener.onDenied(code, permission);
    }
  }


  public enum PrimaryPermissionsStatus {
    NEVER_ASKED_FOR_PRIMARY,
    REVOKED_PRIMARY,
    GRANTED_PRIMARY
  }
}
