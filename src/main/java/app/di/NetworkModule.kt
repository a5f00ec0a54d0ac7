/*
 * Sets up the HTTP stack in a fixed order: an OkHttp client, then Retrofit on top of it, then API
 * interfaces from that Retrofit, then repositories around those APIs or around Room databases. The
 * client adds a shared set of headers to every request through a private interceptor. That
 * interceptor reads KvStore on each call, so user and version values follow whatever is stored at
 * the moment the request is sent. Retrofit gets ApiConfig.root() plus a trailing slash, because
 * Retrofit rejects a base URL that does not end in "/".
 */
package app.di

import android.app.Application
import app.navigation.DesCipher
import app.repository.UserKeyRepository
import app.repository.PelvaDorRepository
import app.repository.WeChatRepository
import app.util.KvStore
import app.util.getAndroidId
import config.ApiConfig
import com.cyrotor.centalinemacau.data.database.UserDatabase
import com.cyrotor.centalinemacau.data.database.PelvaDorDatabase
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.network.WxApi
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {

    /**
     * User repository backed by the user database
     */
    fun provideUserRepository(
        userDatabase: UserDatabase
    ): UserKeyRepository = UserKeyRepository(userDatabase)

    /**
     * Create the Macao api instance
     */
    fun provideMacaoApi(retrofit: Retrofit): MacaoApi = retrofit.create(MacaoApi::class.java)

    /**
     * Macao repository
     */
    fun provideMacaoRepository(macaoApi: MacaoApi): MacauRepository = MacauRepository(macaoApi)

    /**
     * PelvaDor repository backed by the PelvaDor database
     */
    fun providePelvaDorRepository(
        pelvaDorDatabase: PelvaDorDatabase,
    ): PelvaDorRepository = PelvaDorRepository(pelvaDorDatabase)

    /**
     * Wechat api
     */
    fun provideWxApi(retrofit: Retrofit): WxApi = retrofit.create(WxApi::class.java)

    /**
     * Wechat repository
     */
    fun provideWxRepository(wxApi: WxApi): WeChatRepository = WeChatRepository(wxApi)

    /**
     * OkHttpClient interceptor that adds the common request headers
     */
    private class CommonHeadersInterceptor(
        private val application: Application
    ) : Interceptor {
        // Runs once per outgoing request, so after a login or user-type change the next call
        // carries the new values without rebuilding the client.
        override fun intercept(chain: Interceptor.Chain): Response {
            // USER_KEY_ID goes into only one of the two key headers. With USER_TYPE 1 and key
            // "abc", StaffKeyId is "abc" and UserKeyId is "". With 0 it is the reverse, and any
            // other type sends both empty.
            val staffNo = if (KvStore.getInt("USER_TYPE") == 1) KvStore.getString("USER_KEY_ID") else ""
            val userKeyId = if (KvStore.getInt("USER_TYPE") == 0) KvStore.getString("USER_KEY_ID") else ""

            // Encrypted timestamp in seconds
            val centaSignContent = "Northwind|" + System.currentTimeMillis().div(1000)
            // The plain text is a fixed prefix, a pipe and the epoch time in whole seconds, cut
            // down by integer division (12345678 ms gives 12345). The sign therefore changes at
            // most once a second.
            val centaSign = DesCipher.encrypt(centaSignContent)

            // header() replaces any header of the same name already on the request, so these
            // values win over ones set by an individual API call.
            val requestBuilder = chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("PhoneType", "Android")
                .header("VersionNumber", KvStore.getString("APP_VERSION_NAME"))
                .header("PhoneID", application.applicationContext.getAndroidId())
                .header("UserKeyId", userKeyId)
                .header("StaffKeyId", staffNo)
                .header("StaffNo", KvStore.getString("STAFF_NO"))
                .header("centa_sign", centaSign)

            // Sends the rebuilt request on and returns the server's response unchanged.
            return chain.proceed(requestBuilder.build())
        }
    }
    /**
     * Create OkHttpClient instance
     */
    fun provideOkHttpClient(application: Application): OkHttpClient {

        // The cache limit is 100 × 1024 × 1024 = 104,857,600 bytes; the L suffix keeps the product
        // a Long. The cache lives in the app's cache directory, which the system may clear.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(Cache(application.cacheDir, 100L * 1024 * 1024))
            .addInterceptor(CommonHeadersInterceptor(application))
            .build()
    }

    /**
     * Creating a Retrofit instance; the backend address is ApiConfig's one setting.
     *
     * @param okHttpClient OkHttpClient instance
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(ApiConfig.root() + "/")
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
}
