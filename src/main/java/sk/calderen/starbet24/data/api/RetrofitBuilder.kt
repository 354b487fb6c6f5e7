/*
 * Creates the ApiService lazily. The first call builds an OkHttp client and a Retrofit instance
 * with a Gson converter, then stores the generated service in a file-private variable, and later
 * calls return that stored instance.
 */
package sk.calderen.starbet24.data.api

import android.content.Context

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private var instance: ApiService? = null

private fun getApiService(context: Context): ApiService {
    if (instance != null) {
        return instance!!
    }

    // The logging interceptor is configured but not attached to the client
    val levelType: HttpLoggingInterceptor.Level
    val interceptor = HttpLoggingInterceptor()
    levelType = HttpLoggingInterceptor.Level.BODY
    interceptor.setLevel(levelType)

    val client = OkHttpClient.Builder()
        .build()
    // Relative paths in ApiService resolve against this base URL, which must end in a slash for
    // Retrofit to accept it.
    instance = Retrofit.Builder()
        .baseUrl("https://mobile.api.example/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(ApiService::class.java)

    return instance!!
}
