package com.squareup.jedi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from panelToken.
 */
@Parcelize
/**
 * To force start the default Jedi panel, set [panelToken] as `null`. (Default)
 *
 * To force display a particular Jedi panel on start, set [panelToken] to the token of that panel.
 */
data class JediWorkflowProps(val panelToken: String? = null) : Parcelable
