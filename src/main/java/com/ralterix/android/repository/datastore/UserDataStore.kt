/*
 * Keeps the current user and the session token in a private preferences file and publishes the
 * user as a StateFlow. The flow is seeded from preferences when the store is built and updated by
 * every save or clear, so observers see changes without rereading preferences.
 */
package com.ralterix.android.repository.datastore

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The logged-in user as the server gives it; [nickname] is masked like `138****0000`. */
data class UserInfo(val nickname: String?, val avatar: String?, val mobile: String?)

/**
 * The logged-in user and the session token, kept in SharedPreferences so they survive a restart.
 * No user is stored for a tourist session, only its token.
 */
class UserDataStore(context: Context) {
    private val prefs = context.getSharedPreferences("user_store", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val user = MutableStateFlow(
        prefs.getString(KEY_USER, null)?.let { gson.fromJson(it, UserInfo::class.java) }
    )

    /** The stored user, or null when nobody is logged in. */
    fun userInfoFlow(): StateFlow<UserInfo?> = user

    suspend fun saveMobile(mobile: String) {
        // Does nothing when no user is stored.
        user.value?.let { saveUser(it.copy(mobile = mobile)) }
    }

    fun saveUser(info: UserInfo) {
        // apply() writes to disk in the background, while the flow updates at once.
        prefs.edit().putString(KEY_USER, gson.toJson(info)).apply()
        user.value = info
    }

    fun token(): String? = prefs.getString(KEY_TOKEN, null)

    fun saveToken(token: String?) {
        // Passing null removes the token entry, so token() then returns null.
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    /** Forgets the user and the token (logout, account cancellation). */
    fun clear() {
        // clear() empties the whole file, the token included.
        prefs.edit().clear().apply()
        user.value = null
    }

    private companion object {
        const val KEY_USER = "user"
        const val KEY_TOKEN = "token"
    }
}
