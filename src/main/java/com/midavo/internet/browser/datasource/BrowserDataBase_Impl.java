/*
 * Room database implementation for a single history table. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema, and hands it to the configured
 * SQLite helper factory. onOpen records the opened database and starts the invalidation tracker,
 * which watches only history. clearAllTables empties that table and compacts the file, and
 * HistoryDao lazily builds one DAO shared by all callers of this instance.
 */
package com.midavo.internet.browser.datasource;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.midavo.internet.browser.history.HistoryDao;
import com.midavo.internet.browser.history.HistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BrowserDataBase_Impl extends BrowserDataBase {
    /**
     * The field is volatile so that threads reading it without the lock see a DAO that is fully
     * built.
     */
    private volatile HistoryDao _historyDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1; the first hash string passed after it is the
        // same value createAllTables writes into room_master_table.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `historyItemName` TEXT, `historyIcon` TEXT, `historyDate` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps room_master_table at one row, even when
                // this runs more than once.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18823b0d55b959b9239f89961bab5789')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only history is dropped; registered callbacks are then told of the destructive
                // migration, in list order.
                db.execSQL("DROP TABLE IF EXISTS `history`");
                if (BrowserDataBase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = BrowserDataBase_Impl.this.mCallbacks.size(); i < size; i++) {
                        BrowserDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (BrowserDataBase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = BrowserDataBase_Impl.this.mCallbacks.size(); i < size; i++) {
                        BrowserDataBase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The open database is stored first, so the instance already refers to it when the
                // tracker is set up and the callbacks run.
                BrowserDataBase_Impl.this.mDatabase = db;
                BrowserDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (BrowserDataBase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = BrowserDataBase_Impl.this.mCallbacks.size(); i < size; i++) {
                        BrowserDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // This removes full-text-search sync triggers before a migration; onPostMigrate
                // below does nothing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            protected RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull SupportSQLiteDatabase db) {
                // Expected columns: id is INTEGER, not null, at primary-key position 1. The three
                // TEXT columns are nullable and sit outside the key (position 0). No foreign keys
                // or indices are expected.
                final HashMap<String, TableInfo.Column> _columnsHistory =
                        new HashMap<String, TableInfo.Column>(4);
                _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("historyItemName", new TableInfo.Column("historyItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("historyIcon", new TableInfo.Column("historyIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("historyDate", new TableInfo.Column("historyDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                // This reads the live table definition; any difference in columns, types,
                // nullability or key positions makes equals fail.
                final TableInfo _existingHistory = TableInfo.read(db, "history");
                if (!_infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "history(com.midavo.internet.browser.history.entite.History).\n"
                            + " Expected:\n" + _infoHistory + "\n"
                            + " Found:\n" + _existingHistory);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "18823b0d55b959b9239f89961bab5789", "9abd06346c11d5c015ed60b9f5b6f1ff");
        // openHelper is installed as the SQLite callback, so the factory-built helper sends
        // create, migrate and open events to the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so only history is tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history");
    }

    @Override
    public void clearAllTables() {
        // This blocking work is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs in a transaction, and the finally block always ends it; without
            // setTransactionSuccessful, the delete is rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves committed changes into the main file. VACUUM then
            // shrinks the file, but it is skipped while an outer transaction is still open,
            // because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Only HistoryDao contributes converters, taken from its own list.
        _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations; this list is empty and fixed-size.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public HistoryDao HistoryDao() {
        if (_historyDao != null) {
            return _historyDao;
        } else {
            synchronized(this) {
                if(_historyDao == null) {
                    _historyDao = new HistoryDao_Impl(this);
                }
                return _historyDao;
            }
        }
    }
}
