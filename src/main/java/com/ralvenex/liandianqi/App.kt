package com.ralvenex.liandianqi

import android.app.Application
import app.di.AppModules
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Starts Koin with the app's view models; the Application itself is the one binding they take.
 * The editor kits take the app's context here, as their SDKs are given it at the app's start.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        HVEEditorLibraryApplication.setContext(this)
        HAEEditorLibraryApplication.setContext(this)
        // A process runs one App; stopping an earlier Koin keeps a restarted App (as in tests) valid.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(AppModules.viewModelModule)
        }
    }
}
