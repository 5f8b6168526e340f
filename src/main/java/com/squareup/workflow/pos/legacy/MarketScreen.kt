package com.squareup.workflow.pos.legacy

/**
 * A rendering drawn with the Market design (Mosaic), as opposed to a classic layout. Containers
 * place and theme such renderings as Market screens.
 */
interface MarketScreen : LayerRendering
