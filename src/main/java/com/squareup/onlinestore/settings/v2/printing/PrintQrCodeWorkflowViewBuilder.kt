/*
 * PosViewBuilder subtype with no added members, for QR print views.
 */
package com.squareup.onlinestore.settings.v2.printing

import com.squareup.workflow.pos.PosViewBuilder

interface PrintQrCodeWorkflowViewBuilder : PosViewBuilder
