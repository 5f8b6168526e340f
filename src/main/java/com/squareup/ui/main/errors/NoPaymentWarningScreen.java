/*
 * Defines a modal warning screen whose subclasses supply only the initial WarningScreenData.
 * ComponentFactory builds the screen's Dagger subcomponent from the parent scope. It passes a
 * Module bound to this screen instance, so the data that module provides comes from that
 * subclass's getInitialViewData. provideCoordinator later reads the subcomponent back from the
 * view and creates a WarningCoordinator from the runner and the main-thread scheduler.
 */
package com.squareup.ui.main.errors;

import android.view.View;

import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.spot.ModalBodyScreen;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.thread.Main;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.util.Res;

import dagger.Provides;
import dagger.Subcomponent;

import io.reactivex.Scheduler;

import mortar.MortarScope;

/**
 * A full-screen warning shown as a modal body screen.
 */
public abstract class NoPaymentWarningScreen extends InMainActivityScope
    implements CoordinatorProvider, LayoutScreen, ModalBodyScreen {

  /** Used to access a {@link Component}. */
  public interface ParentComponent {
    Component noPaymentWarningScreen(Module module);
  }

  /** Generates a {@link Module} instance to feed {@link ParentComponent}. */
  public static class ComponentFactory implements WithComponent.Factory {
    @Override public Object create(MortarScope parentScope, ContainerTreeKey path) {
      ParentComponent component = Components.component(parentScope, ParentComponent.class);
      // The container path key must be a NoPaymentWarningScreen; any other key type makes this
      // cast throw ClassCastException.
      NoPaymentWarningScreen screen = (NoPaymentWarningScreen) path;
      // Module is an inner class, so screen.new Module() ties the module to this exact screen
      // instance and its data.
      return component.noPaymentWarningScreen(screen.new Module());
    }
  }

  @dagger.Module
  public class Module {
    @Provides WarningScreenData provideInitialViewData(Res res) {
      return getInitialViewData(res);
    }
  }

  /**
   * Returns the initial view data that is loaded when the screen is shown.
   */
  protected abstract WarningScreenData getInitialViewData(Res res);

  @Subcomponent(modules = Module.class)
  public interface Component {
    @Main Scheduler mainScheduler();

    NoPaymentWarningScreenRunner screenRunner();
  }

  @Override public int screenLayout() {
    return R.layout.warning_view;
  }

  @Override public WarningCoordinator provideCoordinator(View view) {
    // The subcomponent is found through the view, so this relies on ComponentFactory having
    // created it for the view's scope.
    Component component = Components.component(view, Component.class);
    return new WarningCoordinator(component.screenRunner(), component.mainScheduler());
  }

  @Override public boolean getHideMaster() {
    return true;
  }
}
