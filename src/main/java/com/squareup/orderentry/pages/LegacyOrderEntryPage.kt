/*
 * Describes one order entry page: its key, an optional glyph, an optional favorites page id, and a
 * name and content description read from providers on each call.
 */
package com.squareup.orderentry.pages

import com.squareup.glyph.GlyphTypeface
import javax.inject.Provider

data class LegacyOrderEntryPage(
    private val contentDescription: Provider<CharSequence>,
    private val name: Provider<String>,
    val glyph: GlyphTypeface.Glyph?,
    val key: LegacyOrderEntryPageKey,
    val favoritesPageId: String?
) {
    init {
        // Because of short-circuiting, the name provider is called here only when glyph is null,
        // and construction then fails on a blank name.
        require(glyph != null || name.get().isNotBlank()) {
            "Either glyph or name needs to be set."
        }
    }

    /**
     * Whether the page is visible whilst editing.
     */
    val isVisibleInEditMode
        get() = key.isFavoritesGrid

    fun hasGlyph() = glyph != null

    /**
     * A null, empty or all-whitespace id counts as absent.
     */
    fun hasFavoritesPageId() = favoritesPageId.isNullOrBlank().not()

    fun getContentDescription(): CharSequence = contentDescription.get()

    fun getName(): String = name.get()
}
