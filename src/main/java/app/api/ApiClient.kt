package app.api

import app.di.AppBuildConfig
import app.util.UserSession
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one ApiService of the app with Retrofit. The server is the one the setting
 * [BASE_URL_SETTING] (a system property) names, else AppBuildConfig.BASE_URL; every request
 * carries the signed-in member's token in the "token" header.
 */
object ApiClient {

    const val BASE_URL_SETTING = "kitty.base_url"

    fun baseUrl(): String = System.getProperty(BASE_URL_SETTING) ?: AppBuildConfig.BASE_URL

    @Volatile
    private var built: Pair<String, ApiService>? = null

    /** The service for the server the setting names now; built again when the setting changes. */
    val apiService: ApiService
        get() {
            val url = baseUrl()
            return built?.takeIf { it.first == url }?.second ?: create(url).also { built = url to it }
        }

    fun create(baseUrl: String): ApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = UserSession.currentUser()?.token
                val request = if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("token", token).build()
                chain.proceed(request)
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
