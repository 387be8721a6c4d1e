package com.hd.videoplayer.saxvideoplayers.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores names in a single table with no uniqueness constraint, so the same name can be inserted
 * more than once.
 */
public class Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "like_video_name";  // Database Name

    private static final int DATABASE_VERSION = 1; // Database Version

    private static final String TABLE_SUMMARY_RECORDS = "liketable";

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "networkname";



    // Database handler Constructor
    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /*
     * creating tables
     */
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "+ TABLE_SUMMARY_RECORDS +
                "("+ KEY_ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_NAME +" TEXT )");

    }

    /*
     * upgrading existing table
     */
     public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version bump drops the table and every stored name with it.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_SUMMARY_RECORDS);
        onCreate(db);

    }

    /*
     * adding records to the table
     */
    public void addSUMMARYdata(String name) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_NAME, name);


        // insert row
        db.insert(TABLE_SUMMARY_RECORDS, null, values);

        // Closes the handle after every insert, so each call reopens the database.
        db.close();

    }

    /*
     * checking whether a record with the given name exists
     */


    public boolean selectOneRecord(String name) {
        SQLiteDatabase sql = this.getWritableDatabase();
        // The name is bound as a parameter, not concatenated into the SQL. A null name becomes the
        // text "null" through String.valueOf and matches only rows holding that text.
        Cursor c = sql.rawQuery("select * from " + TABLE_SUMMARY_RECORDS +
                " where " + KEY_NAME + "=?", new String[]{String.valueOf(name)});

        try {
            // True when at least one row matches. The cursor is closed in finally on both paths.
            if (c.moveToNext()) {
                return true;
            }
            return false;
        } finally {
            c.close();
        }
    }






}
