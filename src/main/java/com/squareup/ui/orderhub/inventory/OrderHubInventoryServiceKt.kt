package com.squareup.ui.orderhub.inventory
