/*
 * Registers the Retrofit API service from HttpHelp as one shared Koin instance.
 */
package com.normevex.video.di

import kotlinx.serialization.ExperimentalSerializationApi
import org.koin.dsl.module

/**
 * description ：网络请求Module
 */
@ExperimentalSerializationApi
@Suppress("JAVA_MODULE_DOES_NOT_DEPEND_ON_MODULE")
val netWorkModule = module {
    single {
        HttpHelp().getRetrofit()
    }
}
