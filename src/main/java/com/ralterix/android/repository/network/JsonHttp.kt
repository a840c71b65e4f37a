/*
 * Sends one JSON request on the IO dispatcher and turns the answer into a NetworkResult. The
 * `{code, message, data}` envelope is read into Reply. Code 0 hands data to the caller's parse
 * lambda, and any other code keeps the server's code and message. Any exception, parse's own
 * included, becomes code -1 with a fixed message.
 */
package com.ralterix.android.repository.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * JSON over HTTP to the app's server. Every answer is `{code, message, data}`, code 0 meaning
 * success; any failure (server error, no connection, bad answer) becomes [NetworkResult.Error].
 */
object JsonHttp {
    /**
     * Public so that parse lambdas read data with the same Gson that read the envelope.
     */
    val gson = Gson()

    /** POSTs [body] as JSON when given, else GETs; [token] goes in the Authorization header. */
    suspend fun <T> request(
        url: String,
        body: Any? = null,
        token: String? = null,
        parse: (JsonElement?) -> T
    ): NetworkResult<T> = withContext(Dispatchers.IO) {
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            token?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(gson.toJson(body).toByteArray(Charsets.UTF_8)) }
            }
            // Reading responseCode sends the request. Statuses of 400 and up still carry the
            // envelope on the error stream, so the server's own code and message survive an HTTP
            // error.
            val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
            val reply = stream.reader(Charsets.UTF_8).use { gson.fromJson(it, Reply::class.java) }
            if (reply.code == 0) NetworkResult.Success(parse(reply.data))
            else NetworkResult.Error(ApiError(reply.code, reply.message))
        } catch (e: Exception) {
            NetworkResult.Error(ApiError(-1, "网络异常，请稍后重试！"))
        }
    }

    /**
     * Gson fills these fields by reflection, so the names must match the envelope's keys.
     */
    private class Reply(val code: Int, val message: String?, val data: JsonElement?)
}
