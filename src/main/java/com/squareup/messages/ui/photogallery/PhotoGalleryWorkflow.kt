package com.squareup.messages.ui.photogallery

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Shows a conversation's photos full size, one page each, with their thumbnails below; the photos'
 * links are fetched again when they expire.
 */
interface PhotoGalleryWorkflow : Workflow<PhotoGalleryProps, PhotoGalleryOutput, LayerRendering>
