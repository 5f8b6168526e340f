package com.squareup.librarylist.itemsuggestions

import javax.inject.Qualifier

/** The names of the item suggestions already saved or dropped, kept in the preferences. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SavedItemSuggestions
