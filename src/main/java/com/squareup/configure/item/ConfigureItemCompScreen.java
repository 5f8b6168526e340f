/*
 * Shows a card screen for comping one item in the configure-item flow, plus the presenter that
 * drives the shared void/comp view. The screen carries its parent ConfigureItemScope path and an
 * authorized employee token through parceling. Its Dagger module binds the nested Presenter as the
 * VoidCompPresenter the view's component asks for. On entering scope the presenter captures the
 * screen. On the primary button it resolves the token to an employee, applies the comp to the
 * scope runner's state, logs, notifies and exits; cancel logs and steps back.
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
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.tickets.voidcomp.CompDiscountsCache;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Binds;
import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;

@WithComponent(ConfigureItemCompScreen.Component.class)
@CardScreen
public final class ConfigureItemCompScreen extends InConfigureItemScope implements LayoutScreen {
  /**
   * Rebuilds the screen by reading the scope path and then the token, the same order
   * doWriteToParcel writes them, so the two sides must change together.
   */
  public static final Parcelable.Creator<ConfigureItemCompScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel -> {
            ConfigureItemScope parceledPath =
                parcel.readParcelable(ConfigureItemScope.class.getClassLoader());
            String authorizedEmployeeToken = parcel.readString();
            return new ConfigureItemCompScreen(parceledPath, authorizedEmployeeToken);
          });

  /**
   * Token of the employee who authorized the comp; the presenter looks it up when the primary
   * button is pressed.
   */
  private final String authorizedEmployeeToken;

  public ConfigureItemCompScreen(ConfigureItemScope path, String authorizedEmployeeToken) {
    super(path);
    this.authorizedEmployeeToken = authorizedEmployeeToken;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_COMP;
  }

  @Override
  protected final void doWriteToParcel(Parcel destination, int flags) {
    // Path and token follow whatever the superclass writes and must keep the order the CREATOR
    // reads them in.
    super.doWriteToParcel(destination, flags);
    destination.writeParcelable(configureItemPath, flags);
    destination.writeString(authorizedEmployeeToken);
  }

  @Override
  public int screenLayout() {
    return R.layout.void_comp_view;
  }

  @dagger.Module
  public abstract static class Module {
    /**
     * Lets VoidCompView's component receive this screen's Presenter wherever it injects a
     * VoidCompPresenter.
     */
    @Binds
    abstract VoidCompPresenter provideVoidCompPresenter(Presenter presenter);
  }

  @Subcomponent(modules = Module.class)
  public interface Component extends VoidCompView.Component {}

  public static class Presenter extends VoidCompPresenter<CatalogDiscount> {
    private final Analytics analytics;
    private final ConfigureItemNavigator navigator;
    private final ConfigureItemScopeRunner scopeRunner;
    private final EmployeeManagement employeeManagement;
    private final ConfigureItemScreenEventNotifier configureItemScreenEventNotifier;
    /**
     * Set in onEnterScope; onPrimaryClicked reads its token, so clicks must come after the scope
     * is entered.
     */
    private ConfigureItemCompScreen screen;

    @Inject
    Presenter(
        Analytics analytics,
        ConfigureItemNavigator navigator,
        Res res,
        ConfigureItemScopeRunner scopeRunner,
        CompDiscountsCache compDiscountsCache,
        EmployeeManagement employeeManagement,
        ConfigureItemScreenEventNotifier configureItemScreenEventNotifier) {
      // Res and the comp discount cache go only to the superclass; this class keeps no reference
      // to them.
      super(res, compDiscountsCache);
      this.analytics = analytics;
      this.navigator = navigator;
      this.scopeRunner = scopeRunner;
      this.employeeManagement = employeeManagement;
      this.configureItemScreenEventNotifier = configureItemScreenEventNotifier;
    }

    @Override
    protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // The scope's key is cast to this screen type; a scope keyed by another screen would throw
      // ClassCastException here.
      screen = (ConfigureItemCompScreen) RegisterTreeKey.get(scope);
    }

    @Override
    protected int getCancelButtonTextResourceId() {
      return R.string.comp_item;
    }

    @Override
    protected int getPrimaryButtonTextResourceId() {
      return R.string.comp_initial;
    }

    @Override
    protected int getReasonHeaderTextResourceId() {
      return R.string.comp_reason;
    }

    @Override
    public void onPrimaryClicked() {
      // The lookup subscription is tied to the view, so if it is disposed on detach before the
      // employee arrives, the block below never runs and nothing is comped.
      Rx2Views.disposeOnDetach(
          getView(),
          () ->
              employeeManagement
                  .oneEmployeeProtoByToken(screen.authorizedEmployeeToken)
                  // Comp without an employee when none matches the token.
                  .map(Optional::of)
                  .toSingle(Optional.empty())
                  .subscribe(
                      currentEmployeeOptional -> {
                        // The reason is read from the checked option when the lookup completes,
                        // not when the button was pressed; compItem receives null as the employee
                        // in the empty case.
                        scopeRunner
                            .getState()
                            .compItem(
                                getCheckedReason(), currentEmployeeOptional.getValueOrNull());
                        analytics.logAction(RegisterActionName.COMP_ITEMIZATION_COMPED);
                        // State is changed before listeners hear of the comp and before the
                        // navigator leaves the flow.
                        configureItemScreenEventNotifier.detailComped();
                        navigator.exit();
                      }));
    }

    @Override
    public void onCancelClicked() {
      // Cancel only logs and steps back with goBack; no state is touched, unlike the primary path,
      // which calls exit.
      analytics.logAction(RegisterActionName.COMP_ITEMIZATION_CANCELED);
      navigator.goBack();
    }
  }
}
