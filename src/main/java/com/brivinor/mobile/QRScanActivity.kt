/*
 * Scans QR codes from the camera preview and returns the server address to the caller. onCreate
 * shows a full-screen SurfaceView and asks for camera permission; onResume opens the camera once
 * permission is held, and surfaceCreated starts the preview on that surface. Each preview frame is
 * decoded with ZXing; the first frame that yields text becomes a result carrying server_ip and
 * server_port, and the activity finishes. onPause stops and releases the camera, so it is opened
 * again on each resume.
 */
package com.brivinor.mobile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.ui.BaseActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * 扫码连接 — 二维码内容: host、host:port 或 http URL
 */
@Suppress("DEPRECATION")
class QRScanActivity : BaseActivity(), Camera.PreviewCallback, SurfaceHolder.Callback {
    lateinit var preview: SurfaceView
    var camera: Camera? = null
    val reader = QRCodeReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preview = SurfaceView(this)
        preview.holder.addCallback(this)
        setContentView(preview)
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    override fun onResume() {
        super.onResume()
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            camera = Camera.open().apply { setPreviewCallback(this@QRScanActivity) }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Does nothing if the surface appears before a camera is open.
        camera?.apply {
            setPreviewDisplay(holder)
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        // Reads the first width×height bytes of the frame, its luminance plane, with no crop or
        // rotation.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (_: ReaderException) {
            // No code found in this frame; wait for the next one.
            return
        }
        val uri = Uri.parse(if (text.contains("://")) text else "http://$text")
        setResult(RESULT_OK, Intent()
            .putExtra("server_ip", uri.host)
            .putExtra("server_port", if (uri.port > 0) uri.port else 5000))
        finish()
    }

    override fun onPause() {
        super.onPause()
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }
}
