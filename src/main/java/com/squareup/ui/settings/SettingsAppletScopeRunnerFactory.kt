/*
 * Lets a settings applet scope runner factory receive Mortar scope enter and exit callbacks.
 */
package com.squareup.ui.settings

import mortar.Scoped

interface SettingsAppletScopeRunnerFactory : Scoped
