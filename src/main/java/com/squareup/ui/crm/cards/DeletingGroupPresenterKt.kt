package com.squareup.ui.crm.cards
