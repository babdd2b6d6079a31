// Stand-in for LitePal (see LitePal): save inserts a row, or updates the row it was read from.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {
  private long baseObjId;

  public void save() {
    ContentValues values = new ContentValues();
    try {
      for (Field field : LitePal.columns(getClass())) {
        Object value = field.get(this);
        values.put(field.getName(), value == null ? null : value.toString());
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    SQLiteDatabase db = LitePal.database(getClass());
    if (baseObjId > 0) {
      db.update(LitePal.table(getClass()), values, "id=?", new String[] {String.valueOf(baseObjId)});
    } else {
      assignId(db.insert(LitePal.table(getClass()), null, values));
    }
  }

  public void assignId(long id) {
    baseObjId = id;
    try {
      Field field = getClass().getDeclaredField("id");
      field.setAccessible(true);
      field.setLong(this, id);
    } catch (NoSuchFieldException e) {
      // the model keeps no id of its own
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
