package com.squareup.teamapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

/**
 * Navigation bar applet for the team section.
 */
interface TeamNavigationBarApplet : NavigationBarApplet
