/*
 * Opens the barcode scanner as soon as the activity is created. When a scan returns text, it
 * stores that text through DatabaseHelper along with a timestamp, the format name and the saved
 * image path. The scan intent is built from ScanOptions and shown by
 * AnyOrientationCaptureActivity, and its result comes back through onActivityResult.
 */
package com.fenmerio.qrfinal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenmerio.qrfinal.helper.DatabaseHelper;
import com.fenmerio.qrfinal.scancode.AnyOrientationCaptureActivity;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanOptions options = new ScanOptions();
        options.setCaptureActivity(AnyOrientationCaptureActivity.class);
        options.setOrientationLocked(false);
        // Asks the scanner to save a picture of the barcode, which is what gives
        // getBarcodeImagePath a value to store.
        options.setBarcodeImageEnabled(true);
        startActivityForResult(options.createScanIntent(this), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ScanIntentResult result = ScanIntentResult.parseActivityResult(resultCode, data);
        // A cancelled scan gives null contents, so nothing is written.
        if (result.getContents() != null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            new DatabaseHelper(this).addScanQRBarcode(time, result.getContents(),
                    result.getFormatName(), result.getBarcodeImagePath());
        }
    }
}
