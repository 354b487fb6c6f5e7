package sk.calderen.starbet24.di

import javax.inject.Qualifier

/** Bindings of the sports API (ApiService, AppModule). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SportsApiNetwork(val value: TypeEnum)
