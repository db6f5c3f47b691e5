/*
 * Turns the rows of a prepared 'language' query into a list of Language entities.
 * LanguageDaoImpl.observeLanguages passes it to CoroutinesRoom.createFlow, which may call it again
 * after each table change. The bound query is therefore kept across calls and released only when
 * this callable is finalized, so it must not be released by anyone else in the meantime.
 */
package app.language.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.zallerel.driver.base.entity.Language;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class QueryLanguagesCallable implements Callable {
    public final LanguageDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryLanguagesCallable(LanguageDaoImpl languageDaoImpl, RoomSQLiteQuery query) {
        this.dao = languageDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        // Each call opens a fresh cursor on the same bound query.
        Cursor cursor = this.dao.database.query(this.statement, null);
        try {
            int keyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyId");
            int langIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int screenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screen");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            // The list is sized from the cursor, so no matching rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String screen = null;
                String keyId = cursor.isNull(keyIdIndex) ? null : cursor.getString(keyIdIndex);
                String lang = cursor.isNull(langIndex) ? null : cursor.getString(langIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                if (!cursor.isNull(screenIndex)) {
                    screen = cursor.getString(screenIndex);
                }
                // The Language constructor takes version first, then keyId, lang, value and
                // screen, which differs from the column order.
                arrayList.add(new Language(cursor.getInt(versionIndex), keyId, lang, value, screen));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here. The query stays open because later calls reuse it.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The pooled query is returned only when this callable is garbage collected.
        this.statement.release();
    }
}
