/*
 * Phone form of the settings applet component. It has the same scope and modules as the shared
 * interface, adds SettingsAppletScope.PhoneComponent, and has no members of its own.
 */
package com.squareup.ui.settings;

import com.squareup.dagger.SingleIn;
import dagger.Subcomponent;

@SingleIn(SettingsAppletScope.class)
@Subcomponent(modules = {
    RealSettingsAppletModule.class,
    SettingsAppletScopeModule.class,
})
public interface RealSettingsAppletScopePhoneComponent extends RealSettingsAppletScopeComponent,
    SettingsAppletScope.PhoneComponent {
}
