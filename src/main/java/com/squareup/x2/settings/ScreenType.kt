package com.squareup.x2.settings

/**
 * The settings screens of the maker's own register devices, which key their coordinators in the
 * settings applet. This app runs on other devices only, so it has none.
 */
enum class ScreenType
