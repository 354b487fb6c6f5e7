package sk.calderen.starbet24.di

/** Tells apart the bindings of one network qualifier: the helper, the Retrofit service and what builds them. */
enum class TypeEnum {
    APIHELPER,
    APISERVICE,
    BASEURL,
    OKHTTP,
    RETROFIT
}
