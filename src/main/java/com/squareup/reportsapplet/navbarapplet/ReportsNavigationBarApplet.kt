/*
 * Gives the reports applet its own navigation bar applet type, so it can be bound and injected
 * separately.
 */
package com.squareup.reportsapplet.navbarapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

interface ReportsNavigationBarApplet : NavigationBarApplet
