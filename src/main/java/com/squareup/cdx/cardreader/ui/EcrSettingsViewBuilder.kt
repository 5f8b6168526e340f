/*
 * Declares a PosViewBuilder subtype that adds no members.
 */
package com.squareup.cdx.cardreader.ui

import com.squareup.workflow.pos.PosViewBuilder

interface EcrSettingsViewBuilder : PosViewBuilder
