package com.squareup.settings.navbarapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

/**
 * Marker interface for the Settings applet.
 */
interface SettingsNavigationBarApplet : NavigationBarApplet
