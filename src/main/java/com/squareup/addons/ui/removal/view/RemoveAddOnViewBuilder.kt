/*
 * Names a PosViewBuilder subtype that adds no members of its own.
 */
package com.squareup.addons.ui.removal.view

import com.squareup.workflow.pos.PosViewBuilder

interface RemoveAddOnViewBuilder : PosViewBuilder
