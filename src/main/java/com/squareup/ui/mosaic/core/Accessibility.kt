package com.squareup.ui.mosaic.core

import com.squareup.ui.model.resources.TextModel

/** What a model's view says to accessibility services: its [contentDescription]. */
data class Accessibility(val contentDescription: TextModel<CharSequence>)
