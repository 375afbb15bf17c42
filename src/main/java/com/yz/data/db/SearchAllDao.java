/*
 * All search history lives in one SQLite table behind a static SQLiteOpenHelper. init creates the
 * helper, and it must run before addSearch, getSearchAllBeans or delAllSearch, because each of
 * them dereferences the helper and would throw NullPointerException without it.
 */
package com.yz.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yz.data.bean.SearchAllBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史(SQLite)，最近的在前；同一条(type + search_id)只保留最近一次。Application 启动时 init
 */
public class SearchAllDao {
    private static final String DB_NAME = "search_history.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "search_all";

    private static SQLiteOpenHelper helper;

    public static void init(Context context) {
        // The application context keeps the static helper from holding on to an Activity. The
        // database file opens only on the first get*Database call.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " search_id TEXT, name TEXT, remarks TEXT, type TEXT, business_type TEXT)");
            }

            // No migration steps here: raising DB_VERSION alone runs this empty method and leaves
            // the existing table and rows unchanged.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static void addSearch(SearchAllBean bean) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting before inserting gives the entry a new, larger AUTOINCREMENT _id, which moves
        // it to the top. Example: add (2, 7), then (3, 9), then (2, 7) again. The rows end as (3,
        // 9) and (2, 7) and are read back as (2, 7), (3, 9).
        db.delete(TABLE, "type = ? AND search_id = ?", new String[]{bean.getType(), bean.getSearch_id()});
        ContentValues values = new ContentValues();
        // The values come from getters that return "" for null, so stored columns and the delete's
        // = ? arguments always agree. A SQL NULL would never match =.
        values.put("search_id", bean.getSearch_id());
        values.put("name", bean.getName());
        values.put("remarks", bean.getRemarks());
        values.put("type", bean.getType());
        values.put("business_type", bean.getBusinessType());
        db.insert(TABLE, null, values);
    }

    /**
     * 新的可修改列表，最近的在前
     */
    public static List<SearchAllBean> getSearchAllBeans() {
        List<SearchAllBean> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"search_id", "name", "remarks", "type", "business_type"},
                null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                SearchAllBean bean = new SearchAllBean();
                bean.setSearch_id(cursor.getString(0));
                bean.setName(cursor.getString(1));
                bean.setRemarks(cursor.getString(2));
                bean.setType(cursor.getString(3));
                bean.setBusinessType(cursor.getString(4));
                list.add(bean);
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    public static void delAllSearch() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }
}
