package com.midavo.internet.browser.history.entite

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for one history row; the id is generated by the database on insert, and the other
 * columns are nullable strings.
 */
@Entity
class History(

    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "history_item_name")
    val historyItemName: String? = null,
    @ColumnInfo(name = "icon")
    val historyIcon: String? = null,
    @ColumnInfo(name = "history_date")
    val historyDate: String? = null,
)
