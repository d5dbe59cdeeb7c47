/*
 * Each query makes sure the shipped data.db has a file copy, opens it read-only, reads the rows of
 * one category in id order and closes it again.
 */
package com.tordatia.lkejla.bofang.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tordatia.lkejla.bofang.App;
import com.tordatia.lkejla.bofang.entity.DataModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Reads the articles shipped in assets/data.db (table data: title, content, category). */
public class SQLdm {
    private static final String DB_NAME = "data.db";

    public static List<DataModel> queryDataList(String category) {
        List<DataModel> list = new ArrayList<>();
        // The database and the cursor both close when the block ends, even on an exception.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copyDatabase().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT title, content, category FROM data WHERE category = ? ORDER BY id",
                     new String[]{category})) {
            while (cursor.moveToNext()) {
                list.add(new DataModel(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** SQLite opens files only: the asset is copied to the app's database folder once. */
    private static File copyDatabase() throws IOException {
        File file = App.getContext().getDatabasePath(DB_NAME);
        // Once the copy exists it is reused as it is, so a changed asset is not copied again.
        if (!file.exists()) {
            // The databases folder may not exist yet, so it is made before the copy.
            file.getParentFile().mkdirs();
            try (InputStream in = App.getContext().getAssets().open(DB_NAME)) {
                Files.copy(in, file.toPath());
            }
        }
        return file;
    }
}
