/*
 * Defines the singleton scope key for the Settings applet and wires its Dagger component into the
 * Mortar scope. buildScope gets the component from the superclass createComponent and parks it in
 * a field, so the createComponent override can hand back that same instance while the superclass
 * builds the scope. It then lets the component's build-ins add services to the builder and clears
 * the field. Once the scope exists, register looks the component up from the scope and registers
 * the scope runner factory, the scoped services and the bundlers.
 */
package com.squareup.ui.settings;

import android.content.Context;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.coordinators.Coordinator;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.x2.settings.ScreenType;

import dagger.Subcomponent;

import java.util.Map;

import mortar.MortarScope;
import mortar.bundler.BundleService;

/**
 * Holds the Settings applet services.
 */
@WithComponent.Responsive(
    phone = SettingsAppletScope.PhoneComponent.class,
    tablet = SettingsAppletScope.TabletComponent.class
)
public final class SettingsAppletScope extends InMainActivityScope implements HasSpot, RegistersInScope {

  /**
   * The sole instance, since the constructor is private.
   */
  public static final SettingsAppletScope INSTANCE = new SettingsAppletScope();
  public static final Parcelable.Creator<SettingsAppletScope> CREATOR =
          ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Holds the component only while buildScope runs and is null at every other time, so
   * createComponent returns null outside that window.
   */
  private BaseComponent component;

  private SettingsAppletScope() {
  }

  public interface BaseComponent {
    SettingsAppletScopeRunnerFactory scopeRunnerFactory();

    ScopedSet scopedServices();

    BuildInScopeSet buildIns();

    BundlerSet bundlers();

    Map<ScreenType, Coordinator> x2SettingsCoordinators();
  }

  @Override protected Object createComponent(MortarScope parent) {
    return component;
  }

  @Override
  public MortarScope.Builder buildScope(MortarScope parent) {
    // Set before super.buildScope so that any createComponent call made during it returns this
    // instance rather than null.
    component = (BaseComponent) super.createComponent(parent);
    MortarScope.Builder scopeBuilder = super.buildScope(parent);

    component.buildIns().buildInScope(scopeBuilder);
    // Cleared once the build-ins have used it, so the shared singleton key stops referencing the
    // component after the builder is ready.
    component = null;

    return scopeBuilder;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.HERE;
  }

  @Subcomponent
  public interface PhoneComponent extends BaseComponent {
  }

  @Subcomponent
  public interface TabletComponent extends BaseComponent {
  }

  public interface ParentComponent<PHONE extends PhoneComponent, TABLET extends TabletComponent> {
    PHONE settingsAppletScopePhone();

    TABLET settingsAppletScopeTablet();
  }

  @Override
  public void register(MortarScope mortarScope) {
    // Looks the component up from the scope rather than from the field, which buildScope leaves
    // null.
    BaseComponent component = Components.component(mortarScope, BaseComponent.class);
    mortarScope.register(component.scopeRunnerFactory());
    mortarScope.register(component.scopedServices());
    component.bundlers().register(BundleService.getBundleService(mortarScope));
  }
}
