package com.squareup.ui.buyer.tip

import javax.inject.Inject

/** The tip screen's reader handler; with no callers it has nothing to do. */
class RealTipReaderHandler @Inject constructor() : TipReaderHandler
