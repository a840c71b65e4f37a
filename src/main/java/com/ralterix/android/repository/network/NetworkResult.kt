/*
 * Error extends NetworkResult<Nothing>, so by the out variance one Error fits any
 * NetworkResult<T>, which lets callers return it unchanged.
 */
package com.ralterix.android.repository.network

/** The outcome of a server call: its data, or the server's error. */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Error(val error: ApiError) : NetworkResult<Nothing>()
}

/** A failed call; [errorMessage] is the server's message (or a network failure's). */
data class ApiError(val code: Int, val errorMessage: String?)
