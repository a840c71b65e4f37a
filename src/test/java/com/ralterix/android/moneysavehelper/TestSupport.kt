/*
 * Shared base and helpers for the app's Robolectric tests. startServer runs the stub server in
 * this process and redirects System.out through a tee, so smsCode can read back the codes the
 * server prints. For that reason startServer must come before logIn, smsCode and tokenValid.
 * Settings and the repositories are fetched from the global Koin context on each use, which is the
 * current test's context. The top-level waitFor and visibleTexts let tests wait for background
 * work and read a screen's texts.
 */
package com.ralterix.android.moneysavehelper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.network.JsonHttp
import com.ralterix.android.repository.network.NetworkResult
import com.ralterix.android.repository.repo.login.LoginRepository
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import settings.Settings
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.ServerSocket

/** Base of the app's tests: each test gets a new App (and Koin), stopped afterwards. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Null until startServer runs; stopAll's null-safe call lets tests that never start a server
     * tear down too.
     */
    private var server: HttpServer? = null
    /**
     * Gathers everything printed after startServer for the rest of the test; only smsCode reads
     * it.
     */
    private val printed = ByteArrayOutputStream()

    /**
     * Resolved from Koin on every access, so it always belongs to the running test's context.
     */
    val settings: Settings get() = GlobalContext.get().get()

    /** Starts the stubs/ server in-process on a free port and points the app's base URL at it. */
    fun startServer() {
        // System.setOut is global and runs before the server starts, so the server's handler
        // threads print into the tee too. The tee still writes to the console, and autoflush
        // pushes each println through at once.
        System.setOut(PrintStream(TeeStream(System.out, printed), true))
        // Port 0 lets the system choose a free port; the chosen port is read back from the
        // server's address.
        server = StubServer.start(0)
        // Must follow the start, since the port is known only once the server is bound.
        settings.set("server.baseUrl", "http://localhost:${server!!.address.port}")
    }

    /** Runs [block] with the app's server taking requests and answering none; they fail once it returns. */
    fun whileServerSilent(block: () -> Unit) = ServerSocket(0).use {
        val url = settings.baseUrl
        settings.set("server.baseUrl", "http://localhost:${it.localPort}")
        try { block() } finally { settings.set("server.baseUrl", url) }
    }

    /** The last SMS code the server printed for [phone]. */
    fun smsCode(phone: String): String =
        Regex("$phone: (\\d{6})").findAll(printed.toString()).last().groupValues[1]

    /** Logs 13800000000 in through the server, as the login screen does; returns the session token. */
    fun logIn(): String = runBlocking {
        val repo = GlobalContext.get().get<LoginRepository>()
        // The stub server prints the new code, which smsCode reads back on the next line.
        repo.sendVerifyCode("13800000000")
        assertTrue(repo.login("13800000000", smsCode("13800000000")) is NetworkResult.Success)
        (RuntimeEnvironment.getApplication() as App).isLogin = true
        // The token is read from the store, where a successful login is expected to have put it;
        // !! fails the test otherwise.
        GlobalContext.get().get<UserDataStore>().token()!!
    }

    /** Whether the server still takes [token] (asked by logging it out). */
    fun tokenValid(token: String) = runBlocking {
        // Probing by logout ends the token if the server still held it, so a token can be probed
        // only once. The empty lambda ignores the reply's data; only Success or not matters.
        JsonHttp.request(settings.baseUrl + "/api/logout", emptyMap<String, String>(), token) { } is NetworkResult.Success
    }

    @After
    fun stopAll() {
        // stop(0) closes the server without waiting for exchanges still open.
        server?.stop(0)
        // Clears the global Koin context, so the next test's App can start it afresh.
        stopKoin()
    }

    private class TeeStream(val first: java.io.OutputStream, val second: java.io.OutputStream) : java.io.OutputStream() {
        /**
         * Only the single-byte write is overridden, so every byte goes to the console first and
         * then to the buffer.
         */
        override fun write(b: Int) { first.write(b); second.write(b) }
    }
}

/** Runs the main looper until [done] holds, for work that goes through a background thread. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        // Throws IllegalStateException after ten seconds, so a condition that never holds fails
        // the test instead of hanging it.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Sleeping lets background threads progress; the idle then runs whatever they posted to
        // the main thread. A condition already true returns at once without idling.
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/** The texts of the visible TextViews under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
    // A view that is not VISIBLE hides its whole subtree, even children that are themselves
    // visible.
    view.visibility != View.VISIBLE -> emptyList()
    // Depth-first in child index order; a row holding "Title" then "有效" yields them in that order.
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    // Buttons and EditTexts are TextViews, so their texts count too; empty TextViews are left out.
    view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
    else -> emptyList()
}
