/*
 * Stores and reads browser history rows through Room. Each write method hands its adapter call to
 * inTransaction, which runs it on Room's coroutine executor inside a begin, commit and end
 * transaction and resumes the caller's continuation with Unit. getHistory runs a read query
 * outside a transaction and maps every row into a History. The three adapters are built once in
 * the constructor and share bindColumns, so the name, icon, date column order is fixed in one
 * place.
 */
package com.midavo.internet.browser.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midavo.internet.browser.history.entite.History;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of HistoryDao over the `history` table that BrowserDataBase_Impl creates.
 */
public final class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

    private final EntityDeletionOrUpdateAdapter<History> __deletionAdapterOfHistory;

    private final EntityDeletionOrUpdateAdapter<History> __updateAdapterOfHistory;

    public HistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Id is bound at index 1 and the text columns from 2. Because of INSERT OR REPLACE, a
        // History whose nonzero id already exists replaces that row instead of failing.
        this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite generates the id.
                return "INSERT OR REPLACE INTO `history` (`id`,`historyItemName`,`historyIcon`,`historyDate`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, History value) {
                stmt.bindLong(1, value.getId());
                bindColumns(stmt, value, 2);
            }
        };
        this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `history` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, History value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // The new id at 1 and the matched id at 5 both come from getId, so an update cannot move a
        // row to another id. OR REPLACE resolves a unique conflict by dropping the clashing row.
        this.__updateAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `history` SET `id` = ?,`historyItemName` = ?,`historyIcon` = ?,`historyDate` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, History value) {
                stmt.bindLong(1, value.getId());
                bindColumns(stmt, value, 2);
                stmt.bindLong(5, value.getId());
            }
        };
    }

    /**
     * Binds the three text columns from the given index on; a null value binds NULL.
     */
    private static void bindColumns(SupportSQLiteStatement stmt, History value, int first) {
        // With first = 2, name, icon and date go to indices 2, 3 and 4, the order that both the
        // INSERT and the UPDATE statement list them in.
        final String[] columns = {value.getHistoryItemName(), value.getHistoryIcon(), value.getHistoryDate()};
        for (int i = 0; i < columns.length; i++) {
            if (columns[i] == null) {
                stmt.bindNull(first + i);
            } else {
                stmt.bindString(first + i, columns[i]);
            }
        }
    }

    /**
     * Runs one write in a transaction on Room's transaction executor.
     */
    private Object inTransaction(final Runnable write, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If write throws, setTransactionSuccessful is skipped, so endTransaction in
                // finally rolls the write back and the exception reaches the suspended caller.
                __db.beginTransaction();
                try {
                    write.run();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object addHistory(final History history, final Continuation<? super Unit> continuation) {
        return inTransaction(() -> __insertionAdapterOfHistory.insert(history), continuation);
    }

    @Override
    public Object updateHistory(final History history, final Continuation<? super Unit> continuation) {
        return inTransaction(() -> __updateAdapterOfHistory.handle(history), continuation);
    }

    @Override
    public Object deleteHistory(final History history, final Continuation<? super Unit> continuation) {
        // The delete matches by id alone, so the other fields of the given History need not equal
        // the stored row.
        return inTransaction(() -> __deletionAdapterOfHistory.handle(history), continuation);
    }

    @Override
    public Object getHistory(final Continuation<? super List<History>> continuation) {
        final String _sql = "SELECT * FROM history";
        // Zero arguments are acquired because the query has no placeholders. The statement comes
        // from Room's pool and goes back to it through release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<History>>() {
            @Override
            public List<History> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up by name once, before the loop, and
                    // getColumnIndexOrThrow fails if the table lacks a column. An empty table
                    // yields an empty list, not null.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHistoryItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "historyItemName");
                    final int _cursorIndexOfHistoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "historyIcon");
                    final int _cursorIndexOfHistoryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "historyDate");
                    final List<History> _result = new ArrayList<History>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each text column is checked with isNull first, so SQL NULL becomes null
                        // rather than a string.
                        _result.add(new History(_cursor.getInt(_cursorIndexOfId),
                                _cursor.isNull(_cursorIndexOfHistoryItemName) ? null : _cursor.getString(_cursorIndexOfHistoryItemName),
                                _cursor.isNull(_cursorIndexOfHistoryIcon) ? null : _cursor.getString(_cursorIndexOfHistoryIcon),
                                _cursor.isNull(_cursorIndexOfHistoryDate) ? null : _cursor.getString(_cursorIndexOfHistoryDate)));
                    }
                    return _result;
                } finally {
                    // Both clean-ups run in finally, so a failed read still closes the cursor and
                    // returns the query to the pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because every History column is read as a plain int or string.
        return Collections.emptyList();
    }
}
