package sk.calderen.starbet24.di

import javax.inject.Qualifier

/** Bindings of the user API (UserApiService, UserModule). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserApiNetwork(val value: TypeEnum)
