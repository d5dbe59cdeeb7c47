// Stand-in for LitePal's query builder (see LitePal.java): conditions[0] is the WHERE clause with
// '?' marks, the rest its values.
package org.litepal;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/**
 * Always sorts results by id, whereas LitePal leaves them unordered unless order() is called.
 */
public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        try (Cursor cursor = LitePal.table(modelClass).query(modelClass.getSimpleName(), null, conditions[0],
                args, null, null, "id")) {
            return LitePal.read(modelClass, cursor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
