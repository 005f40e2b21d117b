/*
 * Keeps the finds (Troballa objects) in one SQLite table and converts between table rows and
 * Troballa objects for adding, listing, reading, updating and deleting them. Each method opens the
 * database through the helper, which creates the table on first use and recreates it when the
 * version changes. Finds are matched by their integer id. The find's date is stored as epoch
 * milliseconds by persistDate and turned back into a Date by loadDate.
 */
package com.miviza.floracat.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miviza.floracat.domine.Troballa;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBHandler extends SQLiteOpenHelper {

    /**
     * The helper compares this number with the stored schema version; raising it makes onUpgrade
     * run.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "FloraCat";

    private static final String TABLE_TROBALLES = "troballes";

    // Columnes de la taula de troballes

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "nom";
    private static final String KEY_COMENTARIS = "comentaris";
    private static final String KEY_CODITAXON = "codiTaxon";
    private static final String KEY_COORD_X = "coordX";
    private static final String KEY_COORD_Y = "coordY";
    private static final String KEY_FREQ = "freq";
    private static final String KEY_VEGETACIO = "vegetacio";
    private static final String KEY_ESTAT = "estat";
    private static final String KEY_DATA = "dataTroballa";
    private static final String KEY_FOTO_PATH = "fotoPath";

    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The readers fetch columns by position (0 to 10), so this column order must stay in step
        // with getAllTroballa and getTroballa. Because id is an INTEGER PRIMARY KEY, SQLite
        // assigns it when an insert leaves it out.
        String CREATE_TROBALLES_TABLE = "CREATE TABLE " + TABLE_TROBALLES + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_COMENTARIS + " TEXT, " + KEY_CODITAXON + " TEXT, "
                + KEY_COORD_X + " REAL, "
                + KEY_COORD_Y + " REAL, "
                + KEY_FREQ + " INTEGER, "
                + KEY_VEGETACIO + " INTEGER, "
                + KEY_ESTAT + " INTEGER, "
                + KEY_DATA + " INTEGER NOT NULL DEFAULT (strftime('%s','now')), "
                + KEY_FOTO_PATH + " TEXT"
                + " );";
        db.execSQL(CREATE_TROBALLES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the table discards every stored find whenever the version goes
        // up.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TROBALLES);
        onCreate(db);
    }

    /**
     * No id is put here, so the new row's id comes from SQLite and the passed Troballa keeps
     * whatever id it had.
     */
    public void addTroballa(Troballa troballa) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, troballa.getNom());
        values.put(KEY_COMENTARIS, troballa.getComentaris());
        values.put(KEY_CODITAXON, troballa.getCodiTaxon());
        values.put(KEY_COORD_X, troballa.getCoordX());
        values.put(KEY_COORD_Y, troballa.getCoordY());
        values.put(KEY_FREQ, troballa.getFreq());
        values.put(KEY_VEGETACIO, troballa.getVegetacio());
        values.put(KEY_ESTAT, troballa.getEstat());
        values.put(KEY_FOTO_PATH, troballa.getFotoPath());
        // A find without a date gets the current time, as the column's default means; the default
        // itself counts seconds, not the milliseconds stored here, and NULL would fail the insert.
        values.put(KEY_DATA, persistDate(troballa.getDataTroballa() != null ? troballa.getDataTroballa() : new Date()));
        db.insert(TABLE_TROBALLES, null, values);
        db.close();
    }

    public void deleteTroballa(Troballa trb) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by id only; if no row has that id, nothing is removed.
        db.delete(TABLE_TROBALLES, KEY_ID + " = ?", new String[] { String.valueOf(trb.getId()) });
        db.close();
    }

    // -- Helper per a les dates
    public static Long persistDate(Date date) {
        // Milliseconds since the epoch, so a Date whose getTime() is 1500 is stored as 1500; a
        // null date gives a null Long.
        return date != null ? date.getTime() : null;
    }

    public static Date loadDate(Cursor cursor, int index) {
        // A SQL NULL yields a null Date; otherwise the long is read as milliseconds, so a stored
        // 1500 becomes Date(1500).
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }

    /**
     * Returns an empty list when the table has no rows.
     */
    public List<Troballa> getAllTroballa(int order) {
        List<Troballa> trobList = new ArrayList<Troballa>();
        // Ordre: 0=alphabetically; 1=by date of the finding, newest first
        String selectQuery = "SELECT * FROM " + TABLE_TROBALLES;

        // Any other order value adds no ORDER BY, so rows come back in whatever order SQLite
        // returns them. NOCASE ignores case, but only for ASCII letters.
        if (order == 0)
            selectQuery += " ORDER BY " + KEY_NAME + " COLLATE NOCASE";
        else if (order == 1)
            selectQuery += " ORDER BY " + KEY_DATA + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Troballa tr = new Troballa();
                // The id comes back as text and is parsed to an int; the index numbers below rely
                // on the column order set in onCreate.
                tr.setId(Integer.parseInt(cursor.getString(0)));
                tr.setNom(cursor.getString(1));
                tr.setComentaris(cursor.getString(2));
                tr.setCodiTaxon(cursor.getString(3));
                tr.setCoordX(cursor.getDouble(4));
                tr.setCoordY(cursor.getDouble(5));
                tr.setFreq(cursor.getInt(6));
                tr.setVegetacio(cursor.getInt(7));
                tr.setEstat(cursor.getInt(8));
                tr.setDataTroballa(loadDate(cursor, 9));
                tr.setFotoPath(cursor.getString(10));
                trobList.add(tr);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return trobList;
    }

    /**
     * The id is bound as a text parameter, so it is never pasted into the SQL string.
     */
    public Troballa getTroballa(String id) {
        Troballa trb = new Troballa();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_TROBALLES + " WHERE id = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });
        // If no row matches, a new Troballa is returned with its fields left at their defaults
        // instead of null.
        if (cursor.moveToFirst()) {
            trb.setId(Integer.parseInt(cursor.getString(0)));
            trb.setNom(cursor.getString(1));
            trb.setComentaris(cursor.getString(2));
            trb.setCodiTaxon(cursor.getString(3));
            trb.setCoordX(cursor.getDouble(4));
            trb.setCoordY(cursor.getDouble(5));
            trb.setFreq(cursor.getInt(6));
            trb.setVegetacio(cursor.getInt(7));
            trb.setEstat(cursor.getInt(8));
            trb.setDataTroballa(loadDate(cursor, 9));
            trb.setFotoPath(cursor.getString(10));
        }
        cursor.close();
        return trb;
    }

    /**
     * The row is chosen by trb's id. Every column except the id is rewritten, and the date is
     * rewritten only when one is set.
     */
    public int updateTroballa(Troballa trb) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, trb.getNom());
        values.put(KEY_COMENTARIS, trb.getComentaris());
        values.put(KEY_CODITAXON, trb.getCodiTaxon());
        values.put(KEY_COORD_X, trb.getCoordX());
        values.put(KEY_COORD_Y, trb.getCoordY());
        values.put(KEY_FREQ, trb.getFreq());
        values.put(KEY_VEGETACIO, trb.getVegetacio());
        values.put(KEY_ESTAT, trb.getEstat());
        // Without a date the stored one is kept: the column takes no NULL.
        if (trb.getDataTroballa() != null)
            values.put(KEY_DATA, persistDate(trb.getDataTroballa()));
        values.put(KEY_FOTO_PATH, trb.getFotoPath());
        // SQLite reports how many rows changed, which is 1 when the id exists and 0 when it does
        // not.
        return db.update(TABLE_TROBALLES, values, KEY_ID + " = ?", new String[] { String.valueOf(trb.getId()) });
    }
}
