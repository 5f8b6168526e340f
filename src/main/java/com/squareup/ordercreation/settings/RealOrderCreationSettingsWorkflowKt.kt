package com.squareup.ordercreation.settings
