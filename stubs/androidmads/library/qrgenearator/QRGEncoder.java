// Stand-in for the QR generator library's encoder; only the members this project calls, drawn with ZXing core.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRGEncoder {

    private final String content;

    private final int dimension;

    /**
     * The bundle is ignored here, while the library's encoder reads contact and location data from
     * it. Types other than email and phone encode the data unchanged.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.dimension = dimension;
        if (data == null) {
            this.content = null;
        } else if ("EMAIL_TYPE".equals(type)) {
            this.content = "mailto:" + data;
        } else if ("PHONE_TYPE".equals(type)) {
            this.content = "tel:" + data;
        } else {
            this.content = data;
        }
    }

    /** Draws the QR code as a dimension x dimension black-on-white bitmap. */
    public Bitmap getBitmap() throws WriterException {
        if (content == null || content.isEmpty()) {
            throw new WriterException("No content to encode");
        }
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, dimension, dimension);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
