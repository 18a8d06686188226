/*
 * Room data-access interface for the History table; every method is a suspend function, so callers
 * must run it inside a coroutine.
 */
package com.midavo.internet.browser.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.midavo.internet.browser.history.entite.History

@Dao
interface HistoryDao {

    /**
     * With REPLACE, inserting a History whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
   suspend fun addHistory(history: History)

    /**
     * Returns every row with no ORDER BY, so the order is whatever the database yields.
     */
    @Query("SELECT * FROM history")
    suspend fun getHistory():List<History>

    @Update(onConflict = OnConflictStrategy.REPLACE)
   suspend fun updateHistory(history: History)

    @Delete
   suspend fun deleteHistory(history: History)
}
