package com.squareup.ui.activity;

import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.SingleIn;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Whether the activity list may show the whole sales history. Without the full-history permission
 * only the newest {@link #getMaxBillsWithoutPermission()} bills show; a grant by passcode lasts
 * until {@link #unsetPermission()} (when the applet is left). One per activity, so the payment
 * search starter bound beside the applet sees the grant the applet's lists see.
 */
@SingleIn(ActivityScope.class)
public class ShowFullHistoryPermissionController {

  /** Told when a passcode grants, or the request is dismissed. */
  public interface OnFullHistoryPermissionGrantedListener {
    void onShowFullHistoryPermissionGranted();

    default void onShowFullHistoryPermissionDismissed() {
    }
  }

  static final int MAX_BILLS_WITHOUT_PERMISSION = 25;

  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final Set<OnFullHistoryPermissionGrantedListener> listeners = new LinkedHashSet<>();
  private boolean granted;

  @Inject public ShowFullHistoryPermissionController(
      EmployeePermissionEnforcer employeePermissionEnforcer) {
    this.employeePermissionEnforcer = employeePermissionEnforcer;
  }

  public int getMaxBillsWithoutPermission() {
    return MAX_BILLS_WITHOUT_PERMISSION;
  }

  public boolean isPermissionGranted() {
    return granted || employeePermissionEnforcer.hasPermission(Permission.FULL_SALES_HISTORY);
  }

  /** Asks for a passcode with the permission, unless it is already held. */
  public void requestPermission() {
    employeePermissionEnforcer.runWhenAccessGranted(Permission.FULL_SALES_HISTORY,
        new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            granted = true;
            for (OnFullHistoryPermissionGrantedListener listener : listenersCopy()) {
              listener.onShowFullHistoryPermissionGranted();
            }
          }

          @Override public void failure() {
            for (OnFullHistoryPermissionGrantedListener listener : listenersCopy()) {
              listener.onShowFullHistoryPermissionDismissed();
            }
          }
        });
  }

  public void unsetPermission() {
    granted = false;
  }

  public void addOnPermissionGrantedListener(OnFullHistoryPermissionGrantedListener listener) {
    listeners.add(listener);
  }

  public void removeOnPermissionGrantedListener(OnFullHistoryPermissionGrantedListener listener) {
    listeners.remove(listener);
  }

  private Set<OnFullHistoryPermissionGrantedListener> listenersCopy() {
    return new LinkedHashSet<>(listeners);
  }
}
