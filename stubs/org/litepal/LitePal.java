/*
 * Stand-in for LitePal: the calls the app makes, over Android's SQLite. A model's table is named
 * after its class and made on first use: an id, and a column for each int, long or String field.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {
  private static SQLiteDatabase db;
  private static final Set<Class<?>> tables = new HashSet<>();

  public static void initialize(Context context) {
    db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    tables.clear();
  }

  public static <T> List<T> findAll(Class<T> type) {
    return new FluentQuery().find(type);
  }

  public static <T> T find(Class<T> type, long id) {
    List<T> found = where("id=?", String.valueOf(id)).find(type);
    return found.isEmpty() ? null : found.get(0);
  }

  public static FluentQuery order(String column) {
    FluentQuery query = new FluentQuery();
    query.order = column;
    return query;
  }

  public static FluentQuery where(String... conditions) {
    FluentQuery query = new FluentQuery();
    query.conditions = conditions;
    return query;
  }

  public static SQLiteDatabase database(Class<?> type) {
    // Makes a table for each class on first use and never alters it, while LitePal builds tables
    // from the models in litepal.xml and upgrades them when its version rises.
    if (tables.add(type)) {
      StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type)
          + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
      for (Field field : columns(type)) {
        sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
      }
      db.execSQL(sql.append(")").toString());
    }
    return db;
  }

  public static String table(Class<?> type) {
    return type.getSimpleName().toLowerCase();
  }

  public static List<Field> columns(Class<?> type) {
    List<Field> fields = new ArrayList<>();
    for (Class<?> c = type; c != LitePalSupport.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        Class<?> t = field.getType();
        if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")
            && (t == int.class || t == long.class || t == String.class)) {
          field.setAccessible(true);
          fields.add(field);
        }
      }
    }
    return fields;
  }
}
