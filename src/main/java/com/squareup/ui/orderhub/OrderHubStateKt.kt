package com.squareup.ui.orderhub
