// Stand-in for LitePal (org.litepal), which no registry serves: a small replacement with the members this app
// calls. It keeps the models in a real SQLite database through android.database.sqlite, named and listed by
// assets/litepal.xml (<dbname value>, <version value>, <list><mapping class>): a table per model class (its
// simple name), a column per field (its name in lower case, quoted in SQL, so a keyword such as "index" works)
// beside the row's "id".
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static synchronized void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        if (helper != null) helper.close();
        helper = null;
    }

    /** Opens the database of assets/litepal.xml on first use, with a table for each mapped model. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            final List<Class<?>> models = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equals(parser.getName())) name = value;
                    if ("version".equals(parser.getName())) version = Integer.parseInt(value.trim());
                    if ("mapping".equals(parser.getName())) models.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml can't be read", e);
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    onUpgrade(db, 0, 0);
                }

                /** A new model gets its table, a field added to a model its column; the rows stay. */
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (Class<?> model : models) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + tableName(model) + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT)");
                        List<String> present = new ArrayList<>();
                        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + tableName(model) + "\")", null)) {
                            while (c.moveToNext()) present.add(c.getString(1));
                        }
                        for (Field field : columns(model)) {
                            String column = field.getName().toLowerCase();
                            if (present.contains(column)) continue;
                            Class<?> type = field.getType();
                            String sqlType = type == String.class ? "TEXT"
                                    : type == float.class || type == Float.class || type == double.class || type == Double.class ? "REAL" : "INTEGER";
                            db.execSQL("ALTER TABLE \"" + tableName(model) + "\" ADD COLUMN \"" + column + "\" " + sqlType);
                            Column annotation = field.getAnnotation(Column.class);
                            if (annotation != null && annotation.unique()) {
                                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS \"" + tableName(model) + "_" + column
                                        + "\" ON \"" + tableName(model) + "\" (\"" + column + "\")");
                            }
                        }
                    }
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static String tableName(Class<?> model) {
        return model.getSimpleName().toLowerCase();
    }

    /** The fields a model stores: its own and its superclasses' up to DataSupport, of a type SQLite keeps. */
    public static List<Field> columns(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = model; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                boolean stored = type.isPrimitive() && type != char.class && type != byte.class || type == String.class
                        || Number.class.isAssignableFrom(type) || type == Boolean.class;
                if (stored && !field.isSynthetic() && (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
