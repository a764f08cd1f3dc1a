package com.welritro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Level progress in SQLite: one row a level, with "1" or "0" for unlocked and its stars (0 to 3).
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "levels.db";
	/**
	 * Raising this runs onUpgrade on existing databases, and onUpgrade changes nothing.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_LEVELS = "levels";
	private static final String KEY_ID = "id";
	private static final String KEY_UNLOCKED = "unlocked";
	private static final String KEY_STARS = "stars";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// unlocked is TEXT, so callers pass and compare the strings "1" and "0". Stars are INTEGER
		// but are read back as a string and parsed.
		db.execSQL("CREATE TABLE " + TABLE_LEVELS + " (" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_UNLOCKED + " TEXT, " + KEY_STARS + " INTEGER)");
	}

	/**
	 * There is only the first version of the table, so there is nothing to upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Inserts the level only when it has no row yet, so the stored progress survives every start.
	 */
	public void addLevel(int id, String unlocked, int stars) {
		ContentValues values = new ContentValues();
		values.put(KEY_ID, id);
		values.put(KEY_UNLOCKED, unlocked);
		values.put(KEY_STARS, stars);
		// With CONFLICT_IGNORE, an id that already has a row keeps its stored values. Changes go
		// through updateLevel and updateStars.
		getWritableDatabase().insertWithOnConflict(TABLE_LEVELS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public String getLevel(int id) {
		return getValue(id, KEY_UNLOCKED);
	}

	public int getStars(int id) {
		// The stored value must be a whole number, or parseInt throws.
		return Integer.parseInt(getValue(id, KEY_STARS));
	}

	public void updateLevel(int id, String unlocked) {
		ContentValues values = new ContentValues();
		values.put(KEY_UNLOCKED, unlocked);
		update(id, values);
	}

	public void updateStars(int id, int stars) {
		ContentValues values = new ContentValues();
		values.put(KEY_STARS, stars);
		update(id, values);
	}

	private String getValue(int id, String column) {
		Cursor cursor = getReadableDatabase().query(TABLE_LEVELS, new String[] { column }, KEY_ID + " = ?", new String[] { Integer.toString(id) }, null, null, null);
		try {
			// The level's row must already exist. With no row, the cursor has no first row to
			// read.
			cursor.moveToFirst();
			return cursor.getString(0);
		} finally {
			// The cursor is closed even when the read throws.
			cursor.close();
		}
	}

	private void update(int id, ContentValues values) {
		// Only the columns put in values change. An id with no row changes nothing and adds
		// nothing.
		getWritableDatabase().update(TABLE_LEVELS, values, KEY_ID + " = ?", new String[] { Integer.toString(id) });
	}
}
