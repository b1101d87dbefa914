/*
 * A content provider that exists only for its onCreate, which Android runs at process start before
 * Application.onCreate, to attach a Firebase Remote Config realtime update listener; every data
 * method is a no-op returning null or 0.
 */
package com.ralvolia.config

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import configupdate.ConfigUpdateListener

class RemoteConfigProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Runs when the provider is created, so the listener is added early in each process and is
        // not kept for later removal.
        Firebase.remoteConfig.addOnConfigUpdateListener(ConfigUpdateListener())

        // Returning true reports the provider as loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

}
