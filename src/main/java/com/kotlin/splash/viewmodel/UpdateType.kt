/*
 * Dialog event keys, each shown as a separate dialog by SplashActivity.
 */
package com.kotlin.splash.viewmodel

import app.state2.ActionKey

enum class UpdateType : ActionKey {

    FORCE_UPDATE,

    SOFT_UPDATE,

    SERVER_CHECK
}
