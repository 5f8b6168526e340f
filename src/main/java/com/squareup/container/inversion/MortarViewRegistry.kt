package com.squareup.container.inversion

import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.workflow.modals.DialogViewFactory
import com.squareup.ui.market.workflow.modals.PopoverViewFactory
import com.squareup.ui.market.workflow.modals.SheetViewFactory
import com.squareup.workflow1.ui.ViewRegistry

/**
 * View factories for the renderings of the Mortar containers.
 */
object MortarViewRegistry : ViewRegistry by ViewRegistry(
    MortarBackStackContainer.viewFactory,
    MortarBackStackContainer.legacyViewFactory,
    MortarDialogContainer,
    MortarLayoutScreen,
    OrientationLockContainer.Binding,
    OverviewDetailContainer,
    PosAlertContainer,
    PosCardContainer,
    PosMarketModalContainer.viewFactoryFor(MarketTraits()),
    PopoverViewFactory(MarketTraits()),
    SheetViewFactory(MarketTraits()),
    DialogViewFactory(MarketTraits()),
    PosSheetContainer,
    ScrimContainer
)
