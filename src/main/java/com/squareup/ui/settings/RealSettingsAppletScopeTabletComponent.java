/*
 * Tablet form of the settings applet component. It adds SettingsAppletScope.TabletComponent and
 * SettingsSectionsView.Component, so the tablet graph also supplies what the sections view needs.
 */
package com.squareup.ui.settings;

import com.squareup.dagger.SingleIn;
import dagger.Subcomponent;

@SingleIn(SettingsAppletScope.class)
@Subcomponent(modules = {
    RealSettingsAppletModule.class,
    SettingsAppletScopeModule.class,
})
public interface RealSettingsAppletScopeTabletComponent extends RealSettingsAppletScopeComponent,
    SettingsAppletScope.TabletComponent,
    SettingsSectionsView.Component {
}
