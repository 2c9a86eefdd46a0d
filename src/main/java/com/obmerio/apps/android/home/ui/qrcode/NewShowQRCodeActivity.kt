/*
 * Renders a QR code bitmap from intent extras, displays it, and lets the user save it as a JPEG in
 * app-specific external storage or share it through a chooser. onCreate builds the bitmap once
 * into qrBitmap, which save and share then read. When either storage permission is missing, save
 * requests both with code 301 and returns. onRequestPermissionsResult calls save(null) again once
 * the first result is granted. If encoding throws WriterException, the activity finishes.
 */
package com.obmerio.apps.android.home.ui.qrcode

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidmads.library.qrgenearator.QRGEncoder

import com.obmerio.apps.android.commons.applications.GNAApp
import com.obmerio.apps.rngandroid.R

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

import com.google.zxing.WriterException

class NewShowQRCodeActivity : AppCompatActivity() {
    var qrBitmap: Bitmap? = null
    var qrImageView: ImageView? = null

    /**
     * view is never read, which lets onRequestPermissionsResult call save(null).
     */
    fun save(view: View?) {
        val permissionGranted: Boolean
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
            && androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        ) {
            permissionGranted = true
        } else {
            // Below API 23 no request is made, so a missing permission leaves save doing nothing
            // further.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ), 301
                )
            }
            permissionGranted = false
        }

        if (permissionGranted) {
            // getExternalFilesDirs returns one app-specific directory per storage volume; only
            // index 0, the primary volume, is used.
            val mediaDirs = getExternalFilesDirs(getString(R.string.app_name_abbreviated))

            if (!mediaDirs[0].exists()) mediaDirs[0].mkdirs()
            if (!mediaDirs[0].exists()) mediaDirs[0].createNewFile()

            // Writes the bitmap as a JPEG file into the chosen folder
            val folderPath = mediaDirs[0].path
            // The name is a slash, the abbreviated app name, a dash and the current Date's
            // toString text, which contains spaces and colons.
            val fileName = '/' + getString(R.string.app_name_abbreviated) + '-' + Calendar.getInstance().time
            val bitmap = qrBitmap
            val filePath = folderPath + fileName + ".jpg"
            val folder = File(folderPath)
            if (!folder.exists()) {
                folder.mkdir()
            } else {
                Log.v("QRGSaver", "Folder Exists")
            }
            // The result is true only when compress, flush and close all finish without an
            // IOException. JPEG quality is 100.
            val saved = try {
                val stream = FileOutputStream(filePath)
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
                stream.close()
                true
            } catch (e: IOException) {
                Log.d("QRGSaver", e.toString())
                false
            }

            // The success message shows the folder path, not the full file path.
            val message = if (saved) {
                "${getString(R.string.object_saved_to)} ${mediaDirs[0].path}"
            } else {
                getString(R.string.could_not_save_object)
            }
            Toast.makeText(GNAApp.appContext, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_show_qrcode)

        qrImageView = findViewById(R.id.qr_code_image_view)

        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)
        val width = point.x
        val height = point.y
        // The QR side is three quarters of the shorter screen side. For example, 1080x1920 gives
        // 1080, then 1080 * 3 / 4 = 810 px.
        var smallerDimension = if (width < height) width else height
        smallerDimension = smallerDimension * 3 / 4

        val qrContent = intent.getCharSequenceExtra("content_qr_code")
        val bundle = intent.getBundleExtra("content_bundle_qr_code")
        val qrType = intent.getStringExtra("content_type_qr_code")

        val qrgEncoder = QRGEncoder(qrContent?.toString(), bundle, qrType, smallerDimension)
        try {
            qrBitmap = qrgEncoder.bitmap
            qrImageView?.setImageBitmap(qrBitmap)
        } catch (e: WriterException) {
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; it belongs to WRITE_EXTERNAL_STORAGE, the first
        // permission requested in save.
        if (requestCode == 301 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            save(null)
        }
    }

    fun share(v: View) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            this.type = "image/jpeg"
        }

        // insertImage copies the bitmap into the shared MediaStore and returns a content URI
        // string, or null on failure. A null or empty path skips the share.
        val path: String? = MediaStore.Images.Media.insertImage(
            contentResolver, qrBitmap,
            getString(R.string.app_name), null
        )

        if (!TextUtils.isEmpty(path)) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.app_name)
                )
            )
        }
    }
}
