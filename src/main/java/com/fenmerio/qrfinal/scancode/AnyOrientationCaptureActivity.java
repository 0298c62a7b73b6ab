package com.fenmerio.qrfinal.scancode;

import com.journeyapps.barcodescanner.CaptureActivity;

// Empty subclass of the library's capture screen.
public class AnyOrientationCaptureActivity extends CaptureActivity {
}
