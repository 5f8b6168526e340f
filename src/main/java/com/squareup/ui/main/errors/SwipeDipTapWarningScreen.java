/*
 * Provides the layout, coordinator and scope registration shared by a family of modal warning
 * screens. The only part that varies per subclass is the initial WarningScreenData returned by
 * getInitialScreenData. ComponentFactory builds a Component from the parent scope, using a Module
 * bound to this screen instance. register and provideCoordinator then look that Component up from
 * the scope or the view and use its PaymentTakingWarningScreenRunner.
 */
package com.squareup.ui.main.errors;

import android.view.View;

import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.RegistersInScope;
import com.squareup.container.spot.ModalBodyScreen;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.thread.Main;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Res;

import dagger.Provides;
import dagger.Subcomponent;

import io.reactivex.Scheduler;

import mortar.MortarScope;

public abstract class SwipeDipTapWarningScreen extends InMainActivityScope
    implements
    CoordinatorProvider,
    LayoutScreen,
    ModalBodyScreen,
    RegistersInScope {

  public interface ParentComponent {
    Component swipeDipTapWarningScreen(Module module);
  }

  @dagger.Module
  public class Module {
    @Provides WarningScreenData provideInitialViewData(Res res) {
      return getInitialScreenData(res);
    }

    @Provides PaymentTakingWarningScreenRunner providePaymentTakingWorkflow(
        ButtonFlowStarter buttonFlowStarter,
        WarningScreenData initialViewData,
        PaymentInputHandler paymentInputHandler,
        TenderStarter tenderStarter,
        SmartPaymentFlowStarter smartPaymentFlowStarter) {
      return new PaymentTakingWarningScreenRunner(buttonFlowStarter, initialViewData,
          paymentInputHandler, tenderStarter, smartPaymentFlowStarter);
    }
  }

  @Subcomponent(modules = Module.class)
  public interface Component {
    PaymentTakingWarningScreenRunner screenRunner();

    @Main Scheduler mainScheduler();
  }

  @Override public int screenLayout() {
    return R.layout.warning_view;
  }

  @Override public WarningCoordinator provideCoordinator(View view) {
    // Looks up the Component that ComponentFactory built for this screen. The coordinator receives
    // the runner and the main-thread scheduler from that Component.
    Component component = Components.component(view, Component.class);
    return new WarningCoordinator(component.screenRunner(), component.mainScheduler());
  }

  @Override public void register(MortarScope scope) {
    // Registers the runner with the screen's Mortar scope, which requires the Component to exist
    // in that scope already.
    Components.component(scope, Component.class)
        .screenRunner()
        .register(scope);
  }

  /**
   * Subclasses supply the warning content here. Module calls this method with the scope's Res
   * whenever WarningScreenData is requested.
   */
  protected abstract WarningScreenData getInitialScreenData(Res res);

  public static class ComponentFactory implements WithComponent.Factory {
    @Override
    public Object create(MortarScope parentScope, ContainerTreeKey path) {
      ParentComponent component = Components.component(parentScope, ParentComponent.class);
      // The cast assumes the key is one of these screens; any other key type throws
      // ClassCastException.
      SwipeDipTapWarningScreen screen = (SwipeDipTapWarningScreen) path;
      return component.swipeDipTapWarningScreen(screen.new Module());
    }
  }

  @Override public boolean getHideMaster() {
    return true;
  }
}
