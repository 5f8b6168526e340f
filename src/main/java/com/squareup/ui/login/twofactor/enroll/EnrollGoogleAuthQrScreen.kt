package com.squareup.ui.login.twofactor.enroll
