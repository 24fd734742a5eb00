package com.zendezo.dinesh.zendezo1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Converts images between downloaded bytes, Bitmap and the Base64 text carried in intent extras.
 * A null Base64 string throws NullPointerException, which the description screens catch. No
 * downloaded bytes, as a failed download gives, convert to null, so no image is passed on.
 */
public class BitmapConverter {

    public static Bitmap getBitmap(byte[] bytes) {
        // decodeByteArray also returns null for bytes it cannot decode.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getBitmap(String base64) {
        return getBitmap(Base64.decode(base64, Base64.DEFAULT));
    }

    public static String getBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG keeps no alpha channel, so transparent areas of an image do not survive this round
        // trip.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }
}
