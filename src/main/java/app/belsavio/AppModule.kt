/*
 * Hilt's singleton component builds each of these objects once and hands the same instance to
 * everything that injects it. ModelStore is rooted at filesDir/model. RecognizerHolder receives
 * that store, and ModelDownload receives its modelDir along with cacheDir, so both work on one
 * folder. BelsavioRepository and ItemHolder receive the same EntitlementChecker, and ItemHolder
 * also receives that repository and recognizer.
 */
package app.belsavio

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.BelsavioRepository
import unnamed.BluetoothMicSelector
import unnamed.DatabaseProvider
import unnamed.EntitlementChecker
import unnamed.ItemHolder
import unnamed.ModelDownload
import unnamed.ModelStore
import unnamed.RecognizerHolder
import unnamed.RecordingController
import unnamed.SessionRepository
import unnamed.SettingsStore
import unnamed.VaultRepository

/** The app's single instances, shared by RecordingService, BelsavioApp and the screen. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The controller takes no dependencies. The screen reads its state to choose between start and
     * stop and to find the session to transcribe.
     */
    @Provides @Singleton
    fun controller() = RecordingController()

    @Provides @Singleton
    fun settings(@ApplicationContext context: Context) = SettingsStore(context)

    @Provides @Singleton
    fun entitlements() = EntitlementChecker()

    @Provides @Singleton
    fun router(@ApplicationContext context: Context) = BluetoothMicSelector(context)

    @Provides @Singleton
    fun modelStore(@ApplicationContext context: Context) = ModelStore(File(context.filesDir, "model"))

    @Provides @Singleton
    fun recognizer(modelStore: ModelStore) = RecognizerHolder(modelStore)

    @Provides @Singleton
    fun modelDownload(@ApplicationContext context: Context, modelStore: ModelStore) =
        ModelDownload(context.cacheDir, modelStore.modelDir)

    /**
     * SessionRepository, DatabaseProvider and VaultRepository are built inline rather than
     * provided, so only this repository holds them.
     */
    @Provides @Singleton
    fun sessions(@ApplicationContext context: Context, entitlements: EntitlementChecker) =
        BelsavioRepository(context, entitlements, SessionRepository(context), VaultRepository(DatabaseProvider(context)))

    /** Batch transcription runs in its own app-wide scope, so it outlives the screen. */
    @Provides @Singleton
    fun batch(entitlements: EntitlementChecker, sessions: BelsavioRepository, recognizer: RecognizerHolder) =
        ItemHolder(CoroutineScope(SupervisorJob() + Dispatchers.Default), entitlements, sessions, recognizer)
}
