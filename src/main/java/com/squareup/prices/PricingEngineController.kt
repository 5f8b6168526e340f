/*
 * Marks a pricing engine controller as a Mortar scoped object that adds no members.
 */
package com.squareup.prices

import mortar.Scoped

interface PricingEngineController : Scoped
