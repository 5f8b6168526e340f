/*
 * Marker interface for the Items navigation bar entry; adds nothing to NavigationBarApplet.
 */
package com.squareup.ui.items.navbarapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

interface ItemsNavigationBarApplet : NavigationBarApplet
