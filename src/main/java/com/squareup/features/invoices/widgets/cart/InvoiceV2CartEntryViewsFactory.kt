/*
 * Builds the cart entry views factory for invoice carts. It combines the invoice row inflater with
 * a view model factory made from this file's style config. config reads the default marin text
 * size and passes eleven styles, each a color and a font weight, to
 * RealCartEntryViewModelFactory.Config.
 */
package com.squareup.features.invoices.widgets.cart

import com.squareup.features.invoices.widgets.impl.R
import com.squareup.marin.R as marinR
import com.squareup.marketfont.MarketFont
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.ui.cart.CartEntryViewsFactory
import com.squareup.ui.cart.RealCartEntryViewModelFactory
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Passes the configured view model factory, res, features, the invoice inflater and
 * categoryFactory to CartEntryViewsFactory. This class adds no behavior of its own.
 */
class InvoiceV2CartEntryViewsFactory @Inject constructor(
    factory: RealCartEntryViewModelFactory.Factory,
    res: Res,
    features: Features,
    inflater: InvoiceV2CartEntryViewsInflater,
    categoryFactory: CatalogModelCategoryFactory
) : CartEntryViewsFactory(
        factory.create(
            config(res)
        ),
        res,
        features,
        inflater,
        categoryFactory
)

/**
 * The styles are positional, so their order decides which Config slot each one fills. The first,
 * eighth and last are cyan medium, the tenth is dark gray medium, and the rest are dark gray
 * regular. Inserting or removing one shifts every later style into a different slot.
 */
internal fun config(res: Res) = RealCartEntryViewModelFactory.Config(
        res.getDimensionPixelSize(marinR.dimen.marin_text_default),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_cyan,
            MarketFont.Weight.MEDIUM
        ),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_dark_gray,
            MarketFont.Weight.REGULAR
        ),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_dark_gray,
            MarketFont.Weight.REGULAR
        ),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_dark_gray,
            MarketFont.Weight.REGULAR
        ),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_dark_gray,
            MarketFont.Weight.REGULAR
        ),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_dark_gray,
            MarketFont.Weight.REGULAR
        ),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_dark_gray,
            MarketFont.Weight.REGULAR
        ),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_cyan,
            MarketFont.Weight.MEDIUM
        ),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_dark_gray,
            MarketFont.Weight.REGULAR
        ),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_dark_gray,
            MarketFont.Weight.MEDIUM
        ),
        RealCartEntryViewModelFactory.Config.Style(
            R.color.invoices_cart_cyan,
            MarketFont.Weight.MEDIUM
        )
)
