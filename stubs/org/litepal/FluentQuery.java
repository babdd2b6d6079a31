// Stand-in for LitePal (see LitePal): a query with where conditions and an order.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FluentQuery {
  String order;
  String[] conditions;

  public <T> List<T> find(Class<T> type) {
    String selection = conditions == null ? null : conditions[0];
    String[] args = conditions == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    List<T> rows = new ArrayList<>();
    try (Cursor cursor = LitePal.database(type).query(LitePal.table(type), null, selection, args, null, null, order)) {
      while (cursor.moveToNext()) {
        T row = type.newInstance();
        for (Field field : LitePal.columns(type)) {
          String value = cursor.getString(cursor.getColumnIndexOrThrow(field.getName()));
          // Only int, long and String fields are filled in this stub, while LitePal also maps
          // boolean, double, Date and other types.
          field.set(row, field.getType() == int.class ? Integer.valueOf(value)
              : field.getType() == long.class ? Long.valueOf(value) : value);
        }
        ((LitePalSupport) row).assignId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        rows.add(row);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return rows;
  }
}
