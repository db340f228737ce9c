package com.fenvolor.drawing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * The reward values of the grid's items, one row per object id 0 to 21. The database ships in
 * assets and is copied into the app's database folder on first use; later copies are skipped, so
 * stored rewards survive restarts. ScrollingActivity opens a new helper for every read and write,
 * so each of those closes the database when done.
 */
public class SQLiteDBHelper {
    private static final String DB_NAME = "rewards.db";
    private static final String TABLE_REWARDS = "rewards";
    private static final String COLUMN_OBJECT_ID = "object_id";
    private static final String COLUMN_REWARD_VALUE = "reward_value";

    private final Context context;
    private SQLiteDatabase database;

    public SQLiteDBHelper(Context context) {
        this.context = context;
    }

    public void createDataBase() throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(dbFile);
        byte[] buffer = new byte[4096];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    public void openDataBase() throws SQLException {
        try {
            database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            throw new SQLException(e);
        }
    }

    /**
     * The stored value for objectId, or 0 when it has no row.
     */
    public int getRewardValue(int objectId) {
        Cursor cursor = database.rawQuery("SELECT " + COLUMN_REWARD_VALUE + " FROM " + TABLE_REWARDS
                + " WHERE " + COLUMN_OBJECT_ID + " = ?", new String[]{String.valueOf(objectId)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            database.close();
        }
    }

    public void updateRewardsValue(Rewards rewards) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_REWARD_VALUE, rewards.getRewardValue());
        database.update(TABLE_REWARDS, values, COLUMN_OBJECT_ID + " = ?",
                new String[]{String.valueOf(rewards.getObjectId())});
        database.close();
    }
}
