/*
 * Base analytics event holding a catalog plus an optional applet, properties and text. Subclasses
 * supply their own catalog name. The catalog is passed to the parent event and is marked
 * transient, so Gson, which skips transient fields by default, leaves it out of the serialized
 * body.
 */
package com.squareup.analytics.event

import com.squareup.eventstream.v2.AppEvent

open class SposAppEvent(
    @Transient val catalog: String,
    @JvmField val mobile_event_properties_applet: String? = null,
    @JvmField val mobile_event_properties_properties: Map<String, Any>? = null,
    @JvmField val mobile_event_properties_text: String? = null
) : AppEvent(catalog) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SposAppEvent

        // Every field takes part, and null equals only null. The javaClass check keeps a subclass
        // from comparing equal to a base instance.
        if (catalog != other.catalog) return false
        if (mobile_event_properties_applet != other.mobile_event_properties_applet) return false
        if (mobile_event_properties_properties != other.mobile_event_properties_properties) return false
        if (mobile_event_properties_text != other.mobile_event_properties_text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = catalog.hashCode()
        // Null fields add 0. Each step multiplies by 31 before adding, so field order changes the
        // hash.
        result = 31 * result + (mobile_event_properties_applet?.hashCode() ?: 0)
        result = 31 * result + (mobile_event_properties_properties?.hashCode() ?: 0)
        result = 31 * result + (mobile_event_properties_text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SposAppEvent{" +
                "catalog='" + catalog + '\'' +
                ",applet='" + mobile_event_properties_applet + '\'' +
                ",properties='" + mobile_event_properties_properties + '\'' +
                ",text='" + mobile_event_properties_text + '\'' +
                "}"
    }
}
