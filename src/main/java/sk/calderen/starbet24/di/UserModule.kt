/*
 * Hilt module in the singleton component that builds the user API chain. The base URL and a
 * cookie-keeping OkHttpClient feed one Retrofit instance with a Gson converter, which creates
 * UserApiService. UserApiHelperImpl is then exposed as UserApiHelper. Every binding carries a
 * UserApiNetwork qualifier with a TypeEnum value, which keeps it apart from the sports API's
 * bindings of the same types.
 */
package sk.calderen.starbet24.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sk.calderen.starbet24.data.api.UserApiHelper
import sk.calderen.starbet24.data.api.UserApiHelperImpl
import sk.calderen.starbet24.data.api.UserApiService

/**
 * The user API. Its cookies are kept under langCookie2 of the "cookie" preferences. The base URL
 * is the system property user.api.url when it is set.
 */
@Module
@InstallIn(SingletonComponent::class)
class UserModule {

    /**
     * This provider is unscoped, but it is read only when the singleton Retrofit is first built.
     * Retrofit.baseUrl rejects a URL with a path that does not end in a slash.
     */
    @Provides
    @UserApiNetwork(TypeEnum.BASEURL)
    fun provideUserBaseUrl(): String = System.getProperty("user.api.url", "https://sportsbook.example/")

    /**
     * Keeps this API's cookies under langCookie2, a different key from the sports client's, so the
     * two sessions never overwrite each other in the shared preferences file.
     */
    @Provides
    @Singleton
    @UserApiNetwork(TypeEnum.OKHTTP)
    fun provideUserOkHttpClient(@ApplicationContext context: Context): OkHttpClient =
        cookieClient(context, "langCookie2")

    /**
     * Both arguments come from this module's qualified bindings, not from the sports API's.
     */
    @Provides
    @Singleton
    @UserApiNetwork(TypeEnum.RETROFIT)
    fun provideUserRetrofit(
        @UserApiNetwork(TypeEnum.OKHTTP) userOkHttpClient: OkHttpClient,
        @UserApiNetwork(TypeEnum.BASEURL) userBaseUrl: String
    ): Retrofit = Retrofit.Builder()
        .baseUrl(userBaseUrl)
        .client(userOkHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Retrofit builds the service implementation from the UserApiService interface's annotations.
     */
    @Provides
    @Singleton
    @UserApiNetwork(TypeEnum.APISERVICE)
    fun provideUserApiService(@UserApiNetwork(TypeEnum.RETROFIT) retrofit: Retrofit): UserApiService =
        retrofit.create(UserApiService::class.java)

    /**
     * Returns the injected implementation unchanged, binding it to the interface under the
     * qualifier.
     */
    @Provides
    @Singleton
    @UserApiNetwork(TypeEnum.APIHELPER)
    fun provideUserApiHelper(userApiHelper: UserApiHelperImpl): UserApiHelper = userApiHelper
}
