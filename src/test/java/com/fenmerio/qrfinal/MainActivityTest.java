/*
 * Robolectric tests that run MainActivity and AnyOrientationCaptureActivity without a device. The
 * first test catches the scan intent MainActivity starts during setup, feeds back one successful
 * and one cancelled result, and checks that only the successful one reaches the scan history. The
 * second grants camera permission and then checks the capture screen's layout and its declared
 * orientation.
 */
package com.fenmerio.qrfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.fenmerio.qrfinal.helper.DatabaseHelper;
import com.fenmerio.qrfinal.scancode.AnyOrientationCaptureActivity;
import com.fenmerio.qrfinal.scanhistory.ScanModel;
import com.google.zxing.client.android.Intents;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void scansThroughCaptureScreenAndRecordsResult() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AnyOrientationCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The default of true means this only passes if the extra is present and false, matching
        // setOrientationLocked(false).
        assertFalse(scan.getBooleanExtra(Intents.Scan.ORIENTATION_LOCKED, true));

        shadow.receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "hello").putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        // Null data with RESULT_CANCELED leaves the contents null, so this result must add no row;
        // the size check of one below proves it.
        shadow.receiveResult(scan, Activity.RESULT_CANCELED, null);
        List<ScanModel> history = new DatabaseHelper(main).getAllScanHistory();
        assertEquals(1, history.size());
        assertEquals("hello", history.get(0).getContent());
    }

    @Test
    public void captureScreenShowsScannerAndFollowsDevice() throws Exception {
        // Camera permission is granted before setup so the capture screen can start its scanner
        // view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity capture = Robolectric.buildActivity(AnyOrientationCaptureActivity.class).setup().get();
        assertNotNull(capture.findViewById(R.id.zxing_barcode_scanner));
        // Reads the orientation declared for the activity rather than its current rotation, so
        // this checks that full-sensor rotation is configured.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
                capture.getPackageManager().getActivityInfo(capture.getComponentName(), 0).screenOrientation);
    }
}
