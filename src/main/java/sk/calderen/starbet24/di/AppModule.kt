package sk.calderen.starbet24.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sk.calderen.starbet24.data.api.ApiHelper
import sk.calderen.starbet24.data.api.ApiHelperImpl
import sk.calderen.starbet24.data.api.ApiService

/**
 * The sports API. Its session lives in a cookie, kept in the "cookie" preferences under
 * langCookie (blanked on logout and when the activity is destroyed). The base URL is the system
 * property sports.api.url when it is set.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @SportsApiNetwork(TypeEnum.BASEURL)
    fun provideBaseUrl(): String = System.getProperty("sports.api.url", "https://mobile.api.example/")

    @Provides
    @Singleton
    @SportsApiNetwork(TypeEnum.OKHTTP)
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient =
        cookieClient(context, "langCookie")

    @Provides
    @Singleton
    @SportsApiNetwork(TypeEnum.RETROFIT)
    fun provideRetrofit(
        @SportsApiNetwork(TypeEnum.OKHTTP) okHttpClient: OkHttpClient,
        @SportsApiNetwork(TypeEnum.BASEURL) baseUrl: String
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    @SportsApiNetwork(TypeEnum.APISERVICE)
    fun provideApiService(@SportsApiNetwork(TypeEnum.RETROFIT) retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    @SportsApiNetwork(TypeEnum.APIHELPER)
    fun provideApiHelper(apiHelper: ApiHelperImpl): ApiHelper = apiHelper
}

/**
 * A client that sends the cookies stored under [key] of the "cookie" preferences and stores
 * those that the server sets, so that the session survives the client and the process.
 */
fun cookieClient(context: Context, key: String): OkHttpClient {
    val preferences = context.getSharedPreferences("cookie", Context.MODE_PRIVATE)
    return OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
        val stored = preferences.getString(key, "").orEmpty()
        val request = if (stored.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Cookie", stored).build()
        val response = chain.proceed(request)
        val set = response.headers("Set-Cookie")
        if (set.isNotEmpty()) synchronized(preferences) {
            val current = preferences.getString(key, "").orEmpty()
            val cookies = LinkedHashMap<String, String>()
            for (pair in current.split("; ").filter { it.contains('=') } + set.map { it.substringBefore(';') })
                cookies[pair.substringBefore('=')] = pair
            preferences.edit().putString(key, cookies.values.joinToString("; ")).commit()
        }
        response
    }).build()
}
