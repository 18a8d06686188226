/*
 * Room database that holds the History table and is shared as one instance per process. Callers go
 * through getDatabase, which builds the database on the first call under a lock and returns that
 * same instance on every later call, so every HistoryDao handed out comes from one database.
 */
package com.midavo.internet.browser.datasource

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.midavo.internet.browser.history.HistoryDao
import com.midavo.internet.browser.history.entite.History

@Database(entities = [History::class], version = 1)
abstract class BrowserDataBase : RoomDatabase(){

    abstract fun HistoryDao(): HistoryDao

    companion object {

        private const val dataBaseName = "BrowserDataBase"

        @Volatile
        private var INSTANCE: BrowserDataBase? = null
        fun getDatabase(context: Context): BrowserDataBase {

            if (INSTANCE == null) {
                synchronized(this) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each building a database.
                    if (INSTANCE == null) INSTANCE = buildDatabase(context)
                }
            }
            return INSTANCE!!
        }

        private fun buildDatabase(appContext: Context): BrowserDataBase {
            // The application context is used, so the singleton never keeps a reference to an
            // Activity context passed in by a caller.
            return Room.databaseBuilder(
                appContext.applicationContext,
                BrowserDataBase::class.java,
                dataBaseName
            ).build()
        }
    }


}
