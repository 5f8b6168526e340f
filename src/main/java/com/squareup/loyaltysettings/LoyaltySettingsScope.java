/*
 * Defines the singleton scope key for loyalty settings, placed under the settings applet scope.
 * Its Dagger subcomponent exposes the scope runner and the coordinator, and register puts that
 * runner into the given Mortar scope.
 */
package com.squareup.loyaltysettings;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.InSettingsAppletScope;

import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent(LoyaltySettingsScope.Component.class)
public class LoyaltySettingsScope extends InSettingsAppletScope implements RegistersInScope {
    public static final LoyaltySettingsScope INSTANCE = new LoyaltySettingsScope();

    private LoyaltySettingsScope() {
    }

    /**
     * Restoring the key from a parcel yields the same INSTANCE, which keeps the single object that
     * the private constructor allows.
     */
    public static final Parcelable.Creator<LoyaltySettingsScope> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    @Override
    public void register(MortarScope mortarScope) {
        mortarScope.register(Components.component(mortarScope, Component.class).scopeRunner());
    }

    @Subcomponent
    public interface Component {
        LoyaltySettingsScopeRunner scopeRunner();

        LoyaltySettingsCoordinator loyaltySettingsCoordinator();
    }
}
