package com.squareup.ui.settings;

import dagger.Subcomponent;

/**
 * Tablet form, which also extends SettingsSectionsView.Component, unlike the phone form.
 */
@Subcomponent(modules = {
    RealSettingsAppletModule.class,
    SettingsAppletScopeModule.class,
})
public interface RealSettingsAppletScopeTabletComponent extends RealSettingsAppletScopeComponent,
    SettingsAppletScope.TabletComponent,
    SettingsSectionsView.Component {
}
