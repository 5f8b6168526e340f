package com.squareup.ordermanagerapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

/**
 * Empty marker interface that extends [NavigationBarApplet].
 */
interface OrderManagerNavigationBarApplet : NavigationBarApplet
