/*
 * Builds a click analytics event in the "mobile_click" catalog, passing applet, properties and
 * text on to the parent. Equality and hashing use only the serialized description.
 */
package com.squareup.analytics.event

import com.google.gson.annotations.SerializedName

open class ClickEvent @JvmOverloads constructor(
    @SerializedName("mobile_click_description") val description: String,
    applet: String? = null,
    properties: Map<String, Any>? = null,
    text: String? = null
) : SposAppEvent(CATALOG_NAME, applet, properties, text) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (javaClass != o?.javaClass) return false

        o as ClickEvent

        // Two clicks with the same description but different applet, properties or text compare
        // equal.
        if (description != o.description) return false

        return true
    }

    override fun hashCode(): Int {
        return description.hashCode()
    }

    override fun toString(): String {
        return "ClickEvent{description='$description'}"
    }

    companion object {
        private const val CATALOG_NAME = "mobile_click"
    }
}
