package com.brivinor.mobile

import android.Manifest
import android.app.Activity.RESULT_OK
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QRScanActivityTest {
    @Test
    fun qrCodeOfAServerConnectsToIt() {
        val connectController = Robolectric.buildActivity(ConnectActivity::class.java).setup()
        val connect = connectController.get()
        connect.qrBtn.performClick()
        val forResult = shadowOf(connect).nextStartedActivityForResult
        assertEquals(200, forResult.requestCode)

        // Granted before the scanner is built, so its onResume opens a camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(QRScanActivity::class.java, forResult.intent).setup().get()
        val camera = scan.camera!!
        val size = camera.parameters.previewSize
        // Every byte -1 is full brightness, a blank frame with no code, so the scanner stays open.
        shadowOf(camera).invokePreviewCallback(ByteArray(size.width * size.height) { -1 })
        assertFalse(scan.isFinishing)

        val code = QRCodeWriter().encode("http://127.0.0.1:8080", BarcodeFormat.QR_CODE, size.width, size.height)
        // Byte i is pixel (i % width, i / width); a set module becomes 0, black, and every other
        // pixel stays white.
        shadowOf(camera).invokePreviewCallback(ByteArray(size.width * size.height) {
            if (code[it % size.width, it / size.width]) 0 else -1
        })
        assertEquals(RESULT_OK, shadowOf(scan).resultCode)
        val result = shadowOf(scan).resultIntent
        assertEquals("127.0.0.1", result.getStringExtra("server_ip"))
        assertEquals(8080, result.getIntExtra("server_port", 0))

        shadowOf(connect).receiveResult(forResult.intent, RESULT_OK, result)
        assertEquals("http://127.0.0.1:8080", shadowOf(connect).nextStartedActivity.getStringExtra("server_url"))
        connectController.destroy()
    }
}
