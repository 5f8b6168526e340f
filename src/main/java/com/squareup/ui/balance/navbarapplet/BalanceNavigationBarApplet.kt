/*
 * Gives the balance navigation bar applet its own type, adding no members to NavigationBarApplet.
 */
package com.squareup.ui.balance.navbarapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

interface BalanceNavigationBarApplet : NavigationBarApplet
