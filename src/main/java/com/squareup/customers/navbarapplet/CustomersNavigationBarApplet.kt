/*
 * Marker type for the customers navigation bar applet; it adds nothing to NavigationBarApplet.
 */
package com.squareup.customers.navbarapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

interface CustomersNavigationBarApplet : NavigationBarApplet
