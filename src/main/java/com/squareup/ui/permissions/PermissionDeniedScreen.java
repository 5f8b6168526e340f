/*
 * Shows a dialog with a four-digit passcode pad when an employee tries something they lack
 * permission for. The presenter gathers digits, tracks them in the star display through
 * PermissionDeniedView, and on the fourth digit sends the passcode to EmployeePermissionEnforcer.
 * Success dismisses with authentication; failure asks the view to show an incorrect passcode.
 * While it is in scope, the presenter listens to the enforcer and pops this screen once the
 * enforcer no longer wants it shown, and leaving the scope tells the enforcer the screen was
 * dismissed. The dialog Factory injects a freshly inflated view, routes cancel to a dismiss
 * without authentication, and sizes the window to its content.
 */
package com.squareup.ui.permissions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.container.Flows;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.EmployeeManagementAuthId;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.Single;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * This screen prompts the user to enter a passcode so that they can perform an operation that they
 * don't normally have permission to perform.
 */
@DialogScreen(PermissionDeniedScreen.Factory.class)
@WithComponent(PermissionDeniedScreen.Component.class)
public class PermissionDeniedScreen extends InMainActivityScope implements MaybePersistent {

  @Subcomponent
  public interface Component {
    void inject(PermissionDeniedView view);
    Presenter presenter();
  }

  public interface ParentComponent {
    Component permissionDeniedScreenComponent();
  }

  public static class Presenter extends ViewPresenter<PermissionDeniedView> {
    /**
     * The number of digits that triggers an attempt, and the number of stars shown.
     */
    private static final int PASSCODE_LENGTH = 4;
    /**
     * Digits typed so far. It is kept in the presenter, not the view, so initPasscodePad can
     * restore the stars when a view attaches again.
     */
    private final StringBuilder digits = new StringBuilder();
    /**
     * False while an authentication attempt is pending. Key and clear presses are ignored until
     * the result arrives.
     */
    private boolean enabled = true;

    private final EmployeePermissionEnforcer gatekeeper;
    private final Flow flow;
    private final ThreadEnforcer threadEnforcer;

    /**
     * Saved so that passcodeAttempt can tie its auth subscription to this scope's lifetime.
     */
    private MortarScope scope;

    @Inject public Presenter(EmployeePermissionEnforcer gatekeeper, Flow flow,
        @Main ThreadEnforcer threadEnforcer) {
      this.gatekeeper = gatekeeper;
      this.flow = flow;
      this.threadEnforcer = threadEnforcer;
    }

    @Override public void onEnterScope(MortarScope scope) {
      this.scope = scope;

      // The subscription lasts until the scope exits. A false value pops the back stack past this
      // screen, for example when the enforcer stops needing it.
      MortarScopes.disposeOnExit(scope, gatekeeper.shouldBeShowingPermissionDeniedScreenDebounced()
          .subscribe(show -> {
            if (!show) {
              Flows.goBackPast(flow, PermissionDeniedScreen.class);
            }
          }));
    }

    @Override protected void onExitScope() {
      // Tells the enforcer the screen is gone, whatever the reason it left.
      gatekeeper.dismissPermissionDeniedScreen();
    }

    void initPasscodePad() {
      // Must only be called when the enforcer wants a passcode; otherwise it throws instead of
      // showing a pad.
      if (!gatekeeper.shouldAskForPasscode()) {
        throw new UnsupportedOperationException(
            "Should not ask for passcode for this employee.");
      }

      PermissionDeniedView view = getView();

      view.setExpectedStars(PASSCODE_LENGTH);
      int length = digits.length();
      view.setStarCount(length);
      view.setPasscodePadEnabled(enabled);
      // Clear is allowed only when input is enabled and at least one digit has been typed.
      view.setClearEnabled(enabled && length > 0);
    }

    boolean shouldAskForPasscode() {
      return this.gatekeeper.shouldAskForPasscode();
    }


    boolean allowAccountOwnerPasscodeOnly() {
      return this.gatekeeper.allowAccountOwnerPasscodeOnly();
    }


    boolean allowAccountOwnerOrAdminPasscodeOnly() {
      return this.gatekeeper.allowAccountOwnerOrAdminPasscodeOnly();
    }

    void onKeyPressed(char key) {
      if (!enabled) {
        return;
      }

      // For example, keys '1','2','3','4' make "1234". The fourth key updates the stars to four,
      // starts the attempt, and then empties the buffer. The star display is not reset here; the
      // result handling does that.
      digits.append(key);
      int length = digits.length();
      updateStars();

      if (length == PASSCODE_LENGTH) {
        passcodeAttempt(digits.toString());
        digits.setLength(0);
      }
    }

    void onClearPressed() {
      if (!enabled) {
        return;
      }

      int length = digits.length();
      // Clear removes every typed digit, not just the last one.
      digits.delete(0, length);
      updateStars();
    }

    void cancel() {
      dismiss(false);
    }

    /**
     * Empties the buffer before telling the enforcer the outcome, so a reused presenter starts
     * with no digits.
     */
    private void dismiss(boolean didAuthenticate) {
      this.digits.setLength(0);
      this.gatekeeper.dismiss(didAuthenticate);
    }

    private void passcodeAttempt(final String passcode) {
      // Must run on the main thread, because the enabled flag and the view are changed without
      // locks.
      threadEnforcer.confine();
      enabled = false;

      PermissionDeniedView view = getView();

      view.setPasscodePadEnabled(false);
      view.setClearEnabled(false);

      // The subscription is disposed when the scope exits, so a late result cannot touch a dropped
      // view.
      MortarScopes.disposeOnExit(
          this.scope,
          this.gatekeeper.attemptEmployeeManagementAuth(
              new EmployeeManagementAuthId.Passcode(passcode),
              success -> {
                // The result is also confined to the main thread before input is re-enabled.
                threadEnforcer.confine();
                enabled = true;
                if (success) {
                  dismiss(true);
                } else {
                  getView().incorrectPasscode();
                }
              }));
    }

    private void updateStars() {
      // Clear is enabled only when at least one digit remains.
      int length = digits.length();
      PermissionDeniedView view = getView();
      view.setStarCount(length);
      view.setClearEnabled(length != 0);
    }
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      Component component = Components.component(context, Component.class);

      // The view is inflated and injected here, then given to the dialog as its content.
      PermissionDeniedView contentView = createContentView(context);
      component.inject(contentView);
      Presenter presenter = component.presenter();
      // Cancelling, by back or otherwise, counts as dismissing without authentication.
      DialogInterface.OnCancelListener onCancelListener = dialog -> presenter.dismiss(false);
      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setCancelable(true)
          .setOnCancelListener(onCancelListener)
          .setView(contentView)
          .create();

      // A tap outside does not close the dialog, so a stray touch cannot drop the passcode prompt.
      dialog.setCanceledOnTouchOutside(false);
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

      return Single.just(dialog);
    }

    private PermissionDeniedView createContentView(Context context) {
      return (PermissionDeniedView) View.inflate(context, R.layout.permission_denied_view, null);
    }
  }

  /**
   * There is only one instance of the screen; it carries no state of its own.
   */
  public static final PermissionDeniedScreen INSTANCE = new PermissionDeniedScreen();

  private PermissionDeniedScreen() {
  }

  @Override public boolean isPersistent() {
    // Returns false, so this screen is marked as not to be kept when the app's state is persisted.
    return false;
  }
}
