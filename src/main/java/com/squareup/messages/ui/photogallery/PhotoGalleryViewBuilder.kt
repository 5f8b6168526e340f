package com.squareup.messages.ui.photogallery

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the photo gallery. */
interface PhotoGalleryViewBuilder : PosViewBuilder
