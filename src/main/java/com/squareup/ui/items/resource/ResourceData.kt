package com.squareup.ui.items.resource

import com.squareup.shared.catalog.connectv2.models.CatalogResource

/** The resources (rooms, equipment ...) a service of the item being edited can be assigned. */
class ResourceData(val resources: List<CatalogResource>)
