/*
 * Hands out one lazily built OsDatabase per provider, created from the application's context on
 * the first read of os.
 */
package app.storage

import application.ApplicationService
import com.onesignal.session.internal.outcomes.impl.m
import sqlite.database.DatabaseAccess
import sqlite.database.DatabaseProvider

class OsDatabaseProvider(private val _application: ApplicationService) : DatabaseProvider {
    private val lock = Any()
    @Volatile
    private var osDatabase: OsDatabase? = null

    override val os: DatabaseAccess
        get() {
            // The volatile field is read without the lock, then checked again inside it, so
            // concurrent first calls build only one instance.
            if (osDatabase == null) {
                synchronized(lock) {
                    if (osDatabase == null) {
                        osDatabase = OsDatabase(m(), _application.appContext)
                    }
                }
            }
            return osDatabase!!
        }
}
