/*
 * Enumerates three project display states, each carrying a human-readable label.
 */
package com.squareup.projects.server

enum class DisplayState(val value: String) {
    ALL_PROJECTS("All Projects"),
    ACTIVE("Active"),
    COMPLETE("Complete"),
    ;
}
