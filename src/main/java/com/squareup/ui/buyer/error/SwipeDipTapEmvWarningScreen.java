/*
 * Base for EMV warning screens that share the warning_view layout; a subclass supplies only its
 * WarningScreenData through getInitialScreenData. ComponentFactory builds an EMV-scoped
 * subcomponent with a Module bound to this screen instance. That Module turns the screen's data
 * into the initial view data and wraps it in an EmvPaymentTakingWarningScreenRunner. register()
 * and provideCoordinator() both take the runner from that component. The screen parcels itself as
 * its EmvScope parent key.
 */
package com.squareup.ui.buyer.error;

import android.os.Parcel;
import android.view.View;

import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.RegistersInScope;
import com.squareup.container.spot.ModalBodyScreen;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.thread.Main;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyer.emv.EmvPaymentInputHandler;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.EmvScopeComponent;
import com.squareup.ui.buyer.emv.InEmvScope;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.ButtonFlowStarter;
import com.squareup.ui.main.errors.PaymentTakingWarningScreenRunner;
import com.squareup.ui.main.errors.WarningCoordinator;
import com.squareup.ui.main.errors.WarningScreenData;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Res;

import dagger.Provides;
import dagger.Subcomponent;

import io.reactivex.Scheduler;

import mortar.MortarScope;

public abstract class SwipeDipTapEmvWarningScreen extends InEmvScope
    implements CoordinatorProvider, LayoutScreen, ModalBodyScreen, RegistersInScope,
    PaymentExempt {

  /**
   * Package-private, so subclasses such as those in EmvConcreteWarningScreens must live in this
   * package.
   */
  SwipeDipTapEmvWarningScreen(EmvScope parentKey) {
    super(parentKey);
  }

  @Override public int screenLayout() {
    return R.layout.warning_view;
  }

  @Override public WarningCoordinator provideCoordinator(View view) {
    Component component = Components.component(view, Component.class);
    return new WarningCoordinator(component.screenRunner(), component.mainScheduler());
  }

  @Override public void register(MortarScope scope) {
    // The runner is looked up from the scope's own Component, the same component type the
    // coordinator reads.
    Components.component(scope, Component.class).screenRunner().register(scope);
  }

  @Subcomponent(modules = Module.class) public interface Component {
    PaymentTakingWarningScreenRunner screenRunner();

    @Main Scheduler mainScheduler();
  }

  @Override public void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Only the parent EmvScope is written; each subclass's CREATOR reads back exactly this one
    // value.
    dest.writeParcelable((EmvScope) getParentKey(), flags);
  }

  @dagger.Module public class Module {
    /**
     * Defers to the subclass, so each screen's data reaches the runner as its initial view data.
     */
    @Provides WarningScreenData provideInitialViewData(Res res) {
      return getInitialScreenData(res);
    }

    @Provides
    PaymentTakingWarningScreenRunner providePaymentTakingScreenRunner(
        ButtonFlowStarter buttonFlowStarter, WarningScreenData initialViewData,
        EmvPaymentInputHandler paymentInputHandler, EmvScope.Runner emvRunner,
        TenderStarter tenderStarter, EmployeePermissionEnforcer employeePermissionEnforcer,
        SmartPaymentFlowStarter smartPaymentFlowStarter) {
      // Binding the EMV runner under the base type lets WarningCoordinator stay generic while
      // EMV_SESSION_CANCEL_PAYMENT gets its permission check.
      return new EmvPaymentTakingWarningScreenRunner(buttonFlowStarter, initialViewData,
          paymentInputHandler, tenderStarter, emvRunner, employeePermissionEnforcer,
          smartPaymentFlowStarter);
    }
  }

  @Override public boolean getHideMaster() {
    return true;
  }

  protected abstract WarningScreenData getInitialScreenData(Res res);

  public static class ComponentFactory implements WithComponent.Factory {
    @Override public Object create(MortarScope parentScope, ContainerTreeKey path) {
      // The parent scope must already hold an EmvScopeComponent, and the cast assumes this factory
      // is named only on SwipeDipTapEmvWarningScreen subclasses, as it is for the three in
      // EmvConcreteWarningScreens.
      EmvScopeComponent seededScope = Components.component(parentScope, EmvScopeComponent.class);
      SwipeDipTapEmvWarningScreen pathKey = (SwipeDipTapEmvWarningScreen) path;
      // pathKey.new Module() ties the Module to this screen instance, which is how
      // provideInitialViewData reaches the subclass's getInitialScreenData.
      return seededScope.emvFallbackWarning(pathKey.new Module());
    }
  }
}
