package com.squareup.checkoutflow.core.signature

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the signature screen. */
interface SignatureViewBuilder : PosViewBuilder
