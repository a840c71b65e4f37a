// Stand-in for the fzs product SDK's sign-in manager (outside code no registry serves): keeps the last sign-in params.
package com.phone580.fzsproductsdk.ui.fragment

class LoginManager private constructor() {
    /** The encrypted params of the last [autoLogin], or null when signed out. */
    var loginParams: String? = null
        private set

    fun autoLogin(params: String) {
        loginParams = params
    }

    fun userLogout() {
        loginParams = null
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
