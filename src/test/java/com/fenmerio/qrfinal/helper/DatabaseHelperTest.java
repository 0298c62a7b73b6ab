/*
 * Robolectric tests for DatabaseHelper that write rows and read them back through its list
 * methods. Each test builds its own helper on the application context in a field initialiser. The
 * first test expects empty generate history at the start, so it relies on each test beginning with
 * no stored rows.
 */
package com.fenmerio.qrfinal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmerio.qrfinal.generatehistory.GenerateModel;
import com.fenmerio.qrfinal.scanhistory.ScanModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void generateHistoryListsNewestFirst() {
        assertTrue(db.getAllGenerateHistory().isEmpty());
        db.addGenerateQRBarcode("2026-01-01", "old");
        db.addGenerateQRBarcode("2026-01-02", "new");
        List<GenerateModel> list = db.getAllGenerateHistory();
        assertEquals(2, list.size());
        // The later insert, "new", must come back at index 0, so list order is newest first.
        assertEquals("2026-01-02", list.get(0).getTime());
        assertEquals("new", list.get(0).getSearchText());
        assertEquals("old", list.get(1).getSearchText());
    }

    @Test
    public void scanHistoryListsTimeContentAndImage() {
        db.addScanQRBarcode("2026-01-01", "hello", "QR_CODE", "/img.jpg");
        ScanModel scan = db.getAllScanHistory().get(0);
        assertEquals("2026-01-01", scan.getTime());
        assertEquals("hello", scan.getContent());
        assertEquals("/img.jpg", scan.getImagepath());
    }

    @Test
    public void deleteRemovesOnlyTheListedCode() {
        db.addGenerateQRBarcode("1", "a");
        db.addGenerateQRBarcode("2", "b");
        // Index 0 is "b", the newest entry, given the order checked in the first test.
        GenerateModel b = db.getAllGenerateHistory().get(0);
        db.deleteGenerateCode(b);
        // Deleting the same model twice must neither fail nor remove "a"; the remaining size of
        // one checks that.
        db.deleteGenerateCode(b);
        List<GenerateModel> left = db.getAllGenerateHistory();
        assertEquals(1, left.size());
        assertEquals("a", left.get(0).getSearchText());
    }

    @Test
    public void upgradeEmptiesBothTablesAndKeepsThemWorking() {
        db.addGenerateQRBarcode("1", "a");
        // A null image path must be accepted for a scan row.
        db.addScanQRBarcode("1", "c", "QR_CODE", null);
        // Calls onUpgrade directly from version 1 to 2 on the writable database, then checks that
        // both tables are emptied yet still accept and list new rows.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.getAllGenerateHistory().isEmpty());
        assertTrue(db.getAllScanHistory().isEmpty());
        db.addScanQRBarcode("2", "d", "QR_CODE", null);
        assertEquals("d", db.getAllScanHistory().get(0).getContent());
    }
}
