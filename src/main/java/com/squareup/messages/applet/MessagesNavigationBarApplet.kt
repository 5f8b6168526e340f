/*
 * Adds no members to NavigationBarApplet; it gives Messages its own type.
 */
package com.squareup.messages.applet

import com.squareup.navigationbarapplets.NavigationBarApplet

interface MessagesNavigationBarApplet : NavigationBarApplet
