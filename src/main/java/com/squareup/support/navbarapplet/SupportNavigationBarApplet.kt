/*
 * Marker type that lets the support applet be bound as a navigation bar applet.
 */
package com.squareup.support.navbarapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

interface SupportNavigationBarApplet : NavigationBarApplet
