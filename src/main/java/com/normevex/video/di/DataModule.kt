/*
 * Registers one shared DataManage with Koin, built on first lookup.
 */
package com.normevex.video.di

import com.normevex.video.manage.DataManage
import org.koin.dsl.module

/**
 * 数据管理
 */
@Suppress("JAVA_MODULE_DOES_NOT_DEPEND_ON_MODULE")
val dataModules = module {
    single {
        DataManage()
    }
}
