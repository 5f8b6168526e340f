/*
 * Card screen for voiding an item that is being configured. It carries the configure-item scope
 * and the token of the employee who authorized the void, both written to and read from a Parcel in
 * the same order. Its Presenter extends VoidCompPresenter. The primary button looks up the
 * employee by that token, voids the item in the scope runner's state with the checked reason, logs
 * the action, exits and notifies listeners. Cancel logs the action and goes back. The Dagger
 * Module binds the Presenter as the VoidCompPresenter for the subcomponent that extends
 * VoidCompView.Component.
 */
package com.squareup.configure.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.tickets.voidcomp.VoidReasonsCache;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Binds;
import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;

@CardScreen @WithComponent(ConfigureItemVoidScreen.Component.class)
public final class ConfigureItemVoidScreen extends InConfigureItemScope implements LayoutScreen {

  /**
   * Read in onPrimaryClicked to find the employee recorded with the void.
   */
  private final String authorizedEmployeeToken;

  public ConfigureItemVoidScreen(ConfigureItemScope configureItemPath,
      String authorizedEmployeeToken) {
    super(configureItemPath);
    this.authorizedEmployeeToken = authorizedEmployeeToken;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_VOID;
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    // The write order here (scope, then token) must match the read order in CREATOR.
    outParcel.writeParcelable(configureItemPath, flags);
    outParcel.writeString(authorizedEmployeeToken);
  }

  @Override public int screenLayout() {
    return R.layout.void_comp_view;
  }

  public static final Parcelable.Creator<ConfigureItemVoidScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inParcel -> {
        // Reads the scope first, with ConfigureItemScope's class loader, and then the token,
        // matching doWriteToParcel.
        ConfigureItemScope configureItemScope = inParcel.readParcelable(ConfigureItemScope.class
            .getClassLoader());
        String authorizedEmployeeToken = inParcel.readString();
        return new ConfigureItemVoidScreen(configureItemScope, authorizedEmployeeToken);
      });

  public static class Presenter extends VoidCompPresenter<String> {
    private final Analytics analytics;
    private final ConfigureItemNavigator navigator;
    private final ConfigureItemScopeRunner scopeRunner;
    private final EmployeeManagement employeeManagement;
    private final ConfigureItemScreenEventNotifier configureItemScreenEventNotifier;
    private ConfigureItemVoidScreen screen;

    @Inject Presenter(Analytics analytics, ConfigureItemNavigator navigator, Res res,
        ConfigureItemScopeRunner scopeRunner, VoidReasonsCache voidReasonsCache,
        EmployeeManagement employeeManagement,
        ConfigureItemScreenEventNotifier configureItemScreenEventNotifier) {
      super(res, voidReasonsCache);
      this.analytics = analytics;
      this.navigator = navigator;
      this.scopeRunner = scopeRunner;
      this.employeeManagement = employeeManagement;
      this.configureItemScreenEventNotifier = configureItemScreenEventNotifier;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // Taken from the scope so onPrimaryClicked can read the token. It is still null before
      // onEnterScope runs.
      screen = (ConfigureItemVoidScreen) RegisterTreeKey.get(scope);
    }

    @Override public void onPrimaryClicked() {
      // The subscription is disposed when the view detaches, so a lookup that finishes after the
      // view is gone voids nothing.
      Rx2Views.disposeOnDetach(getView(), () -> employeeManagement
          .oneEmployeeProtoByToken(screen.authorizedEmployeeToken)
          .map(Optional::of)
          .toSingle(Optional.empty())
          .subscribe(employee -> {
                // If the token matches no employee, the empty result becomes Optional.empty(), and
                // the void still happens with a null employee.
                scopeRunner.getState().voidItem(getCheckedReason(), employee.getValueOrNull());
                analytics.logAction(RegisterActionName.VOID_ITEMIZATION_VOIDED);
                // Runs after the state has been voided and the action logged. The detailVoided
                // notification comes last.
                navigator.exit();
                configureItemScreenEventNotifier.detailVoided();
              }
          )
      );
    }

    @Override public void onCancelClicked() {
      // Cancel only logs the action and goes back, so the item state is left unchanged.
      analytics.logAction(RegisterActionName.VOID_ITEMIZATION_CANCELED);
      navigator.goBack();
    }

    @Override protected int getCancelButtonTextResourceId() {
      return R.string.void_item;
    }

    @Override protected int getPrimaryButtonTextResourceId() {
      return R.string.void_initial;
    }

    @Override protected int getReasonHeaderTextResourceId() {
      return R.string.void_uppercase_reason;
    }
  }

  @dagger.Module
  public static abstract class Module {
    /**
     * Makes this Presenter the VoidCompPresenter that the subcomponent injects.
     */
    @Binds abstract VoidCompPresenter provideVoidCompPresenter(Presenter presenter);
  }

  @Subcomponent(modules = Module.class)
  public interface Component extends VoidCompView.Component {
  }
}
