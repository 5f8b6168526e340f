/*
 * Maps each of the three notification screen keys to its layout and coordinator, all shown in the
 * right-hand stable action bar spot.
 */
package com.squareup.invoices.settings.notifications

import com.squareup.container.spot.Spots
import com.squareup.invoicesapp.settings.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import javax.inject.Inject

/**
 * The group list and single group screens get coordinators from injected factories. The category
 * coordinator is built directly: it unwraps each rendering from its layer and casts it, so
 * anything but a CategoryScreen under that key throws.
 */
class IposNotificationsViewBuilder @Inject constructor(
  notificationGroupsFactory: NotificationGroupsCoordinator.Factory,
  singleGroupFactory: SingleGroupScreenCoordinator.Factory
) : BasePosViewBuilder(
    bindLayout(
        NotificationGroupsScreen.KEY,
        R.layout.notification_groups_layout,
        hint = ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR)
    ) { notificationGroupsFactory.create(it) },
    bindLayout(
        SingleGroupScreen.KEY,
        R.layout.single_notification_group_layout,
        hint = ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR)
    ) { singleGroupFactory.create(it) },
    bindLayout(
        CategoryScreen.KEY,
        R.layout.notification_category_layout,
        hint = ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR)
    ) { screens ->
      CategoryScreenCoordinator(screens.map { it.unwrapLayerRendering as CategoryScreen })
    }
)
