package com.squareup.ui.settings;

import dagger.Subcomponent;

/**
 * Phone form of the settings scope, adding only SettingsAppletScope.PhoneComponent.
 */
@Subcomponent(modules = {
    RealSettingsAppletModule.class,
    SettingsAppletScopeModule.class,
})
public interface RealSettingsAppletScopePhoneComponent extends RealSettingsAppletScopeComponent,
    SettingsAppletScope.PhoneComponent {
}
