/*
 * Checks how AccountViewModel stores the login type and key in KvStore, and how the next request's
 * headers change with them. The view model is built on the app's OkHttp client and Retrofit with
 * one more interceptor added. That interceptor records each request and answers with a user or a
 * staff body, chosen by the path. The databases are in memory. An await helper drives the main
 * looper until a LiveData emits. The calls must run in this order: user login, then staff login,
 * then user again. Each request carries the key stored by the login before it.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.di.NetworkModule
import app.repository.PelvaDorRepository
import app.repository.UserKeyRepository
import app.util.KvStore
import com.cyrotor.centalinemacau.data.database.PelvaDorDatabase
import com.cyrotor.centalinemacau.data.database.UserDatabase
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resource.Resource
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The login type that a user or staff login stores in KvStore decides which key the header
 * interceptor sends with every later request.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTypeTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * The interceptor adds to this list on OkHttp's threads while the test reads it on the main
     * thread, so the list must be safe to use from both.
     */
    private val sent = CopyOnWriteArrayList<okhttp3.Request>()

    // Answers in place of the backend, after the app's own interceptors have run.
    private val backend = Interceptor { chain ->
        val request = chain.request()
        sent += request
        val body = when {
            // Any path containing Staff gets the staff body. Every other request gets the user
            // body.
            request.url.encodedPath.contains("Staff") ->
                """{"success":true,"data":{"Staff":{"Name":"Agent","IMaccid":"im-s"},"Branch":{"BranchName":"","Telephone":"853"}}}"""
            else -> """{"success":true,"data":{"KeyId":"U","Favorite":0,"Name":"User","IMaccid":"im-u","MobileNumber":"66000000"}}"""
        }
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    private fun viewModel(): AccountViewModel {
        // addInterceptor appends, so this interceptor runs after the app's own and sees the
        // headers they set.
        val client = NetworkModule.provideOkHttpClient(app).newBuilder().addInterceptor(backend).build()
        val retrofit = NetworkModule.provideRetrofit(client)
        // In-memory databases start empty in each test. Main-thread queries are allowed because
        // the test waits on the main thread.
        val users = Room.inMemoryDatabaseBuilder(app, UserDatabase::class.java).allowMainThreadQueries().build()
        val pelvaDor = Room.inMemoryDatabaseBuilder(app, PelvaDorDatabase::class.java).allowMainThreadQueries().build()
        return AccountViewModel(
            NetworkModule.provideMacaoRepository(NetworkModule.provideMacaoApi(retrofit)),
            UserKeyRepository(users),
            PelvaDorRepository(pelvaDor),
            NetworkModule.provideWxRepository(NetworkModule.provideWxApi(retrofit)),
        )
    }

    /**
     * Observes forever and runs the main looper's work every 10 ms until a value arrives. It fails
     * with a null error if nothing arrives within ten seconds.
     */
    private fun <T> LiveData<Resource<T>>.await(): Resource<T> {
        var result: Resource<T>? = null
        observeForever { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun userThenStaffLoginSwitchesTheKeyTheHeadersCarry() {
        val vm = viewModel()

        assert(vm.getUserInfo("U-1").await() is Resource.Success)
        assertEquals(0, KvStore.getInt("USER_TYPE", -1))
        // The user login stores type 0 and the user's key.
        assertEquals("U-1", KvStore.getString("USER_KEY_ID"))

        assert(vm.getStaffInfo("S-9").await() is Resource.Success)
        // the staff request went out as the user's
        assertEquals("U-1", sent.last().header("UserKeyId"))
        // The staff request was sent while type 0 was stored, so it carries the user key and an
        // empty StaffKeyId.
        assertEquals("", sent.last().header("StaffKeyId"))
        assertEquals(1, KvStore.getInt("USER_TYPE", -1))
        // After the staff login, type 1 and the staff key are stored.
        assertEquals("S-9", KvStore.getString("USER_KEY_ID"))

        vm.getUserInfo("U-2").await()
        assertEquals("", sent.last().header("UserKeyId"))
        // A user request sent after the staff login carries the staff key and an empty UserKeyId.
        assertEquals("S-9", sent.last().header("StaffKeyId"))
    }
}
