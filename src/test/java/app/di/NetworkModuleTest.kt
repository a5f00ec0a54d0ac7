/*
 * Starts a local HTTP server that records each request's headers and answers 500. The client is
 * pointed at it through a system property, and the repository is built from the NetworkModule
 * providers. One test reads the headers sent for three user types; the other checks that the error
 * status surfaces as an exception.
 */
package app.di

import android.app.Application
import app.util.KvStore
import com.sun.net.httpserver.HttpServer
import config.ApiConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.net.InetAddress
import java.net.InetSocketAddress

/** The client's common headers, as a server sees them, and an HTTP error through the repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkModuleTest {
    private val seen = mutableListOf<Map<String, String>>()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, read back from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            seen += exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            // A length of -1 sends no body.
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        server.stop(0)
        // Cleared so that later tests don't send requests to the stopped server.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
    }

    private fun repository() = NetworkModule.provideMacaoRepository(
        NetworkModule.provideMacaoApi(
            NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(RuntimeEnvironment.getApplication()))
        )
    )

    private fun headersFor(userType: Int): Map<String, String> {
        KvStore.put("USER_TYPE", userType)
        KvStore.put("USER_KEY_ID", "K-1")
        // The 500 makes the flow throw, and runCatching drops that because only the headers matter
        // here; the last recorded entry is the one this request added.
        runCatching { runBlocking { repository().getAppHomeModuleConfig().first() } }
        return seen.last()
    }

    @Test
    fun keyIdGoesOutAsUserOrStaffByUserType() {
        val user = headersFor(0)
        assertEquals("K-1", user["userkeyid"])
        assertEquals("", user["staffkeyid"])
        val staff = headersFor(1)
        assertEquals("", staff["userkeyid"])
        assertEquals("K-1", staff["staffkeyid"])
        val other = headersFor(2)
        // Type 2 sends both key headers empty but still sends the platform header and a non-empty
        // signature header.
        assertEquals("", other["userkeyid"])
        assertEquals("", other["staffkeyid"])
        assertEquals("Android", other["phonetype"])
        assertTrue(other["centa_sign"]!!.isNotEmpty())
    }

    @Test(expected = HttpException::class)
    fun anHttpErrorReachesTheCollector() {
        // Without runCatching, the HttpException built from the 500 leaves first() and
        // runBlocking, which is what the test expects.
        runBlocking { repository().getAppHomeModuleConfig().first() }
    }
}
