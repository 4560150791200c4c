// Stand-in for the ORM library's model base class: a row of the table named by the subclass.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    private Long id;

    /**
     * Null until the first save.
     */
    public final Long getId() {
        return id;
    }

    /**
     * Inserts the row on the first call and updates it afterwards. A model field is stored as the
     * referenced row's id.
     */
    public void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                String name = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value instanceof Model) {
                    value = ((Model) value).id;
                }
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else {
                    values.put(name, (Boolean) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        SQLiteDatabase database = ActiveAndroid.database(getClass());
        String table = ActiveAndroid.tableName(getClass());
        if (id == null) {
            id = database.insertOrThrow(table, null, values);
        } else {
            database.update(table, values, "id = ?", new String[]{id.toString()});
        }
    }

    /**
     * Rows of type whose foreignKey column holds this model's id.
     */
    public <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        return ActiveAndroid.query(type, foreignKey + " = ?", new Object[]{id});
    }

    /**
     * Sets the id and the column fields from the cursor's current row; a model field is read back
     * by its id.
     */
    void load(Cursor cursor) throws ReflectiveOperationException {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        for (Field field : columns(getClass())) {
            int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
            if (cursor.isNull(index)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == String.class) {
                field.set(this, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(this, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(this, cursor.getLong(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(this, cursor.getInt(index) != 0);
            } else {
                List<? extends Model> rows = ActiveAndroid.query(type.asSubclass(Model.class), "id = ?", new Object[]{cursor.getLong(index)});
                field.set(this, rows.isEmpty() ? null : rows.get(0));
            }
        }
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
