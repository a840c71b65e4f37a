/*
 * Calls the login endpoints. Each call builds its URL from the base URL current at that moment and
 * sends a JSON body through JsonHttp, so every request is a POST. It turns the envelope's data
 * into the caller's type. Successful logins write to the store, while logout and cancellation
 * clear it whatever the server answers.
 */
package com.ralterix.android.repository.repo.login

import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.datastore.UserInfo
import com.ralterix.android.repository.network.JsonHttp
import com.ralterix.android.repository.network.NetworkResult
import settings.Settings

/**
 * Login, tourist login, logout and account cancellation against the server at
 * [Settings.baseUrl] (read at each call). A login stores the user and its token in [store].
 */
class LoginRepository(private val settings: Settings, private val store: UserDataStore) {

    private class LoginData(val token: String, val user: UserInfo)

    private fun url(path: String) = settings.baseUrl + path

    /** Asks the server to send an SMS code to [phone]. */
    suspend fun sendVerifyCode(phone: String): NetworkResult<Unit> =
        JsonHttp.request(url("/api/sms/code"), mapOf("phone" to phone)) { }

    /** Logs in with the SMS code; on success the user and token are stored. */
    suspend fun login(phone: String, code: String): NetworkResult<UserInfo> {
        // The parse lambda runs inside JsonHttp's try, so data that Gson cannot read into
        // LoginData gives the code -1 error rather than an exception.
        val result = JsonHttp.request(url("/api/login"), mapOf("phone" to phone, "code" to code)) {
            JsonHttp.gson.fromJson(it, LoginData::class.java)
        }
        // The cast cannot fail, because NetworkResult has only Success and Error.
        if (result !is NetworkResult.Success) return result as NetworkResult.Error
        store.saveUser(result.data.user)
        store.saveToken(result.data.token)
        return NetworkResult.Success(result.data.user)
    }

    /** Starts a tourist session: only its token is kept, no user is stored. */
    suspend fun touristLogin(): NetworkResult<String> {
        // An empty map rather than null makes this a POST with body {}. Only the token is taken
        // from the data.
        val result = JsonHttp.request(url("/api/login/tourist"), emptyMap<String, String>()) {
            JsonHttp.gson.fromJson(it, LoginData::class.java).token
        }
        if (result is NetworkResult.Success) store.saveToken(result.data)
        return result
    }

    /** Ends the session on the server; the local user and token are cleared either way. */
    suspend fun logout(): NetworkResult<Unit> = endSession("/api/logout")

    /** Deletes the account on the server; the local user and token are cleared either way. */
    suspend fun cancelAccount(): NetworkResult<Unit> = endSession("/api/account/cancel")

    /**
     * Same call as cancelAccount.
     */
    suspend fun logoutRemote(): NetworkResult<Unit> = cancelAccount()

    /**
     * store.token() is read before the request goes out, and clear() runs after it returns,
     * success or error.
     */
    private suspend fun endSession(path: String): NetworkResult<Unit> =
        JsonHttp.request(url(path), emptyMap<String, String>(), store.token()) { }
            .also { store.clear() }
}
