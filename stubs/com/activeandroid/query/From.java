// Stand-in for the ORM library's query clause: an optional where clause run over one model's table.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private String where;
    private Object[] args = new Object[0];

    From(Class<? extends Model> type) {
        this.type = type;
    }

    /**
     * The clause takes its values as ? parameters.
     */
    public From where(String clause, Object... args) {
        this.where = clause;
        this.args = args;
        return this;
    }

    /**
     * All matching rows in id order.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        return (List<T>) ActiveAndroid.query(type, where, args);
    }

    /**
     * The first matching row, or null.
     */
    public <T extends Model> T executeSingle() {
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
