// Stand-in for the LitePal ORM (not served by a registry): keeps each model class in a real SQLite
// table named after the class, one TEXT column per (String) field. Only the members the app calls.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each model class in one SQLite file with a fixed name, "litepal.db", whereas LitePal takes
 * the database name and version from litepal.xml.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        db = null;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(new String[]{null}).find(modelClass);
    }

    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    /** The database, with the model's table made when missing. */
    static synchronized SQLiteDatabase table(Class<?> modelClass) {
        if (db == null) db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        // Every field becomes a TEXT column, whereas LitePal maps each Java type to its own column
        // type.
        for (Field field : columns(modelClass)) sql.append(", ").append(field.getName()).append(" TEXT");
        db.execSQL(sql.append(")").toString());
        return db;
    }

    public static boolean insert(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return table(model.getClass()).insert(model.getClass().getSimpleName(), null, values) != -1;
    }

    static <T> List<T> read(Class<T> modelClass, Cursor cursor) throws ReflectiveOperationException {
        List<T> list = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        while (cursor.moveToNext()) {
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : fields) {
                // Only String fields can be filled: setting a String into a field of another type
                // throws, unlike LitePal, which converts each column to its field's type.
                field.set(model, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
            }
            list.add(model);
        }
        return list;
    }
}
