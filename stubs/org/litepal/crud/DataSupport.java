// Stand-in for LitePal's org.litepal.crud.DataSupport (LitePal is not served): the base of the models, with the
// save and the finders this app calls, on the SQLite database that org.litepal.LitePal opens.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {
    /** The row id: 0 until the model is saved or when it was not loaded from the database. */
    private long baseObjId;

    /** Inserts the model, or updates its row when it was saved or loaded before; false when the database refuses it. */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                String column = "\"" + field.getName().toLowerCase() + "\"";
                if (value == null) values.putNull(column);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else values.put(column, value.toString());
            }
            String table = LitePal.tableName(getClass());
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) return false;
            baseObjId = id;
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return find(modelClass, null);
    }

    /** The first row saved, or null when the table is empty. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = find(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Deletes every row of the model's table and returns how many went. */
    public static int deleteAll(Class<?> modelClass) {
        return LitePal.getDatabase().delete(LitePal.tableName(modelClass), null, null);
    }

    private static <T> List<T> find(Class<T> modelClass, String limit) {
        List<T> list = new ArrayList<>();
        List<Field> fields = LitePal.columns(modelClass);
        try (Cursor cursor = LitePal.getDatabase().query(LitePal.tableName(modelClass), null, null, null, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : fields) {
                    int i = cursor.getColumnIndexOrThrow(field.getName().toLowerCase());
                    Class<?> type = field.getType();
                    if (cursor.isNull(i)) {
                        if (!type.isPrimitive()) field.set(model, null);
                    } else if (type == String.class) field.set(model, cursor.getString(i));
                    else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(i) != 0);
                    else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(i));
                    else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(i));
                    else if (type == short.class || type == Short.class) field.set(model, cursor.getShort(i));
                    else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(i));
                    else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(i));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't build " + modelClass.getName(), e);
        }
        return list;
    }

    /** Builds a model through its shortest constructor with default arguments; the row's values are set after. */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> shortest = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (shortest == null || constructor.getParameterCount() < shortest.getParameterCount()) shortest = constructor;
        }
        shortest.setAccessible(true);
        Class<?>[] types = shortest.getParameterTypes();
        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            arguments[i] = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
        }
        return modelClass.cast(shortest.newInstance(arguments));
    }
}
