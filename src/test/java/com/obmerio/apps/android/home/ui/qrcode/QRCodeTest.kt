/*
 * Exercises QR code creation and the screen that shows it, with native graphics so the drawn
 * bitmap has real pixels that ZXing can decode. One test drives the home screen's QR tab: each of
 * the text, email and phone fields must produce an intent for NewShowQRCodeActivity. That activity
 * is then built, and its bitmap is decoded to check the content and size. The same test checks
 * that the inputs are saved as history rows and that empty fields start nothing. The other tests
 * start the display activity directly and check JPEG saving with and without storage permission,
 * sharing through a chooser, and finishing when there is no content. Every test starts on a fresh
 * database.
 */
package com.obmerio.apps.android.home.ui.qrcode

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.obmerio.apps.android.home.ui.HomeActivity
import com.obmerio.apps.rngandroid.R
import controllers.CollectRepository
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRCodeTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The same array, in this order, is granted to the shadow app and compared with the permission
     * request.
     */
    private val permissions = arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)

    @Before
    fun freshDatabase() {
        context.deleteDatabase("history.db")
        CollectRepository.instance = CollectRepository(context)
    }

    /**
     * Up to 600 rounds of 10 ms looper time plus 5 ms real sleep, so the history save running off
     * the main thread can finish.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Copies the bitmap's ARGB pixels, builds a luminance source and a hybrid binarizer, and
     * decodes; ZXing throws if no code is found.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /**
     * Passes the content and a TEXT_TYPE kind as extras; null content is allowed, for the test
     * where the screen must close.
     */
    private fun show(content: String?) = Robolectric.buildActivity(NewShowQRCodeActivity::class.java,
        Intent(context, NewShowQRCodeActivity::class.java).putExtra("content_qr_code", content)
            .putExtra("content_type_qr_code", "TEXT_TYPE")).setup().get()

    /**
     * Lists .jpg files in the first external RNG folder and returns an empty list when listFiles
     * gives null, for example when the folder has not been created.
     */
    private fun savedFiles(activity: NewShowQRCodeActivity): List<File> =
        activity.getExternalFilesDirs("RNG")[0].listFiles { f -> f.name.endsWith(".jpg") }?.toList() ?: listOf()

    @Test
    fun qrTabGeneratesTheCodeOfEachInputKindAndSavesIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.new_navigation_qrcode).performClick()
        shadowOf(getMainLooper()).idle()
        val host = home.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as QRCodeFragment
        val fields = listOf(R.id.qr_text_edit, R.id.qr_email_edit, R.id.qr_phone_edit).map { fragment.requireView().findViewById<EditText>(it) }

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focuses the email field and shows the keyboard, then checks that Enter on that field
        // hides it.
        fields[1].requestFocus()
        imm.showSoftInput(fields[1], 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        fields[1].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertTrue(!shadowOf(imm).isSoftInputVisible)

        val inputs = listOf("https://example.com/a?b=1", "someone@example.com", "+55 11 98765-4321")
        // Email is prefixed with mailto: and phone with tel:, while the URL is encoded unchanged.
        val expected = listOf(inputs[0], "mailto:" + inputs[1], "tel:" + inputs[2])
        for (i in 0..2) {
            // All fields are cleared each round, so only one kind of input is filled when generate
            // is pressed.
            fields.forEach { it.setText("") }
            fields[i].setText(inputs[i])
            fragment.requireView().findViewById<View>(R.id.qr_generate_button).performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(NewShowQRCodeActivity::class.java.name, intent.component!!.className)
            val shown = Robolectric.buildActivity(NewShowQRCodeActivity::class.java, intent).setup().get()
            assertEquals(expected[i], decode(shown.qrBitmap!!))
            // Three quarters of the shorter side of the 320 x 470 screen.
            assertEquals(240, shown.qrBitmap!!.width)
        }

        // The home tab saves its own rows too.
        val qrRows = { CollectRepository.instance!!.database.dataCollectDao.page(50, 0).filter { it.category == "QR_CODE" } }
        waitFor { qrRows().size == 3 }
        // The rows hold the raw inputs, without the mailto: or tel: prefixes.
        assertEquals(inputs.toSet(), qrRows().map { it.value }.toSet())

        fields.forEach { it.setText("") }
        fragment.requireView().findViewById<View>(R.id.qr_generate_button).performClick()
        // With every field empty, generate starts no activity.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun saveWritesAJpegWhenPermittedAndToastsTheFolder() {
        shadowOf(context).grantPermissions(*permissions)
        val activity = show("hello")
        activity.findViewById<View>(R.id.qr_save_button).performClick()
        val file = savedFiles(activity).single()
        val bytes = file.readBytes()
        // Every JPEG file starts with the bytes FF D8.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), bytes.copyOf(2))
        assertEquals("Saved to " + file.parent, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun saveAsksForPermissionsAndSavesOnceGranted() {
        val activity = show("hello")
        activity.findViewById<View>(R.id.qr_save_button).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // Without permission the save only sends request code 301 and writes no file.
        assertEquals(301, request.requestCode)
        assertArrayEquals(permissions, request.requestedPermissions)
        assertTrue(savedFiles(activity).isEmpty())

        shadowOf(context).grantPermissions(*permissions)
        // The grant is applied to the shadow app before the callback, and the callback alone must
        // then perform the save.
        activity.onRequestPermissionsResult(301, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals(1, savedFiles(activity).size)
    }

    @Test
    fun shareSendsTheImageThroughAChooser() {
        val activity = show("hello")
        activity.findViewById<View>(R.id.qr_share_button).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The image is sent as a JPEG stream URI inside a chooser.
        assertEquals("image/jpeg", send.type)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun nothingToEncodeClosesTheScreen() {
        // Null content makes the activity finish during setup.
        assertTrue(show(null).isFinishing)
    }
}
