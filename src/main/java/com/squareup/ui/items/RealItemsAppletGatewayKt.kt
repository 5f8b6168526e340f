/*
 * Tests whether a history entry belongs to the Items applet: a container key scoped under
 * ItemsAppletScope, or a workflow key whose screen key is DetailSearchableListScreen's; null and
 * any other type give false.
 */
@file:JvmName("RealItemsAppletGatewayKt")

package com.squareup.ui.items

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey

fun Any?.isInItemsAppletScope(): Boolean =
  this is ContainerTreeKey && this.isInScopeOf(ItemsAppletScope::class.java) ||
    this is WorkflowTreeKey && this.screenKey == DetailSearchableListScreen.KEY
