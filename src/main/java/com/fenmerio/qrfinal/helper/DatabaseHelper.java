/*
 * Stores two history lists in one SQLite database: codes the user generated (time and text) and
 * codes the user scanned (time, content, format and image URI). Each add method opens a writable
 * connection, inserts one row and closes it. The read methods return every row of a table, ordered
 * by the time column descending, and generated codes can be deleted one at a time by id. Both
 * tables are created on first open and are dropped and recreated when the version changes.
 */
package com.fenmerio.qrfinal.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenmerio.qrfinal.generatehistory.GenerateModel;
import com.fenmerio.qrfinal.scanhistory.ScanModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number runs onUpgrade on existing installs, which deletes both tables and all
     * saved history.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "database_qr";

    private static final String KEY_ID = "id";

    private static final String DB_GENERATE = "table_generate";
    private static final String KEY_ADDED_TIME = "time";
    private static final String KEY_GEN_TEXT = "text";

    private static final String DB_SCAN = "table_scan";
    /**
     * Same column name as the generate table's time column; that is fine because the two live in
     * separate tables.
     */
    private static final String KEY_SCAN_ADDED_TIME = "time";
    private static final String KEY_SCAN_CODE_CONTENT = "content";
    private static final String KEY_SCAN_CODE_FORMAT = "format";
    private static final String KEY_SCAN_CODE_IMAGE = "imageuri";


    /**
     * Column order id, time, text fixes the cursor indexes 0, 1 and 2 read in
     * getAllGenerateHistory, so reordering columns here shifts those reads.
     */
    private static final String CREATE_TABLE_GENERATE = "CREATE TABLE "
            + DB_GENERATE + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_ADDED_TIME
            + " TEXT," + KEY_GEN_TEXT+ " TEXT);";

    /**
     * Column order id, time, content, format, imageuri gives the indexes 0 to 4 that
     * getAllScanHistory reads by position.
     */
    private static final String CREATE_TABLE_SCAN = "CREATE TABLE "
            + DB_SCAN + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_SCAN_ADDED_TIME
            + " TEXT," + KEY_SCAN_CODE_CONTENT+ " TEXT,"
            + KEY_SCAN_CODE_FORMAT+ " TEXT,"
            + KEY_SCAN_CODE_IMAGE+ " TEXT);";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so both tables are created
        // together.
        db.execSQL(CREATE_TABLE_GENERATE);
        db.execSQL(CREATE_TABLE_SCAN);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older tables if existed
        db.execSQL("DROP TABLE IF EXISTS " + DB_GENERATE);
        db.execSQL("DROP TABLE IF EXISTS " + DB_SCAN);

        // Create tables again
        onCreate(db);
    }

    /**
     * add generate qr code
     */
    public void addGenerateQRBarcode(String time,String text){
        SQLiteDatabase db = this.getWritableDatabase();

        // The id column is not set here; AUTOINCREMENT assigns it, and ids are never reused after
        // deletes.
        ContentValues values = new ContentValues();
        values.put(KEY_ADDED_TIME,time);
        values.put(KEY_GEN_TEXT,text);

        // Inserting Row
        db.insert(DB_GENERATE, null, values);
        db.close(); // Closing database connection
    }
    /**
     * add scan qr code
     */
    public void addScanQRBarcode(String time,String content,String format,String image){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SCAN_ADDED_TIME,time);
        values.put(KEY_SCAN_CODE_CONTENT,content);
        values.put(KEY_SCAN_CODE_FORMAT,format);
        values.put(KEY_SCAN_CODE_IMAGE,image);

        // Inserting Row
        db.insert(DB_SCAN, null, values);
        db.close(); // Closing database connection
    }

    /**
     * get all generate history
     */
    public List<GenerateModel> getAllGenerateHistory() {
        List<GenerateModel> generateCodeList = new ArrayList<GenerateModel>();

        // Time is stored as TEXT, so the order is by string, not by time: "9:30" sorts before
        // "10:00" in DESC order because '9' is greater than '1'.
        String selectQuery = "SELECT  * FROM " + DB_GENERATE +" ORDER BY " + KEY_ADDED_TIME +" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // On an empty table moveToFirst returns false, so an empty list is returned, never null.
        if (cursor.moveToFirst()) {
            do {
                GenerateModel genCode = new GenerateModel();
                genCode.set_id(cursor.getInt(0));
                genCode.setTime(cursor.getString(1));
                genCode.setSearchText(cursor.getString(2));

                generateCodeList.add(genCode);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return generateCodeList;
    }
    /**
     * get all scan history
     */
    public List<ScanModel> getAllScanHistory() {
        List<ScanModel> scanCodeList = new ArrayList<ScanModel>();

        String selectQuery = "SELECT  * FROM " + DB_SCAN +" ORDER BY " + KEY_SCAN_ADDED_TIME +" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                ScanModel scanCode = new ScanModel();
                // Only time, content and image path are copied; id at index 0 and format at index
                // 3 are not read.
                scanCode.setTime(cursor.getString(1));
                scanCode.setContent(cursor.getString(2));
                scanCode.setImagepath(cursor.getString(4));

                scanCodeList.add(scanCode);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return scanCodeList;
    }
    /**
     * delete single generate code
     */
    public void deleteGenerateCode(GenerateModel generateModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on the value from get_id, which getAllGenerateHistory fills from column 0; if no
        // row has that id, nothing is deleted.
        db.delete(DB_GENERATE, KEY_ID + " = ?", new String[] { String.valueOf(generateModel.get_id()) });
        db.close();
    }
}
