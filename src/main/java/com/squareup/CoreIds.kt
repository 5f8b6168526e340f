package com.squareup

/** Marks the app's core activities, those that install the mortar scopes. */
interface CoreIds
