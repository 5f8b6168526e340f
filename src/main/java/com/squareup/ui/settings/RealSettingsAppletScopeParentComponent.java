/*
 * Fixes SettingsAppletScope.ParentComponent's two type arguments to this package's phone and
 * tablet components.
 */
package com.squareup.ui.settings;

public interface RealSettingsAppletScopeParentComponent
    extends SettingsAppletScope.ParentComponent<RealSettingsAppletScopePhoneComponent,
        RealSettingsAppletScopeTabletComponent
        > {
}
