/*
 * Loads a local image file as a Bitmap. decodeSampledBitmap first reads the image bounds, then
 * decodes it subsampled so its shorter side lands near 600 pixels. loadRotatedBitmap takes that
 * result and rotates it by the angle readRotationDegrees takes from the file's EXIF orientation
 * description, also consulting the shared static CameraPurchaseActivity.category. Failures are
 * swallowed, and printed only when Log.D is set, so callers get null or an unrotated bitmap rather
 * than an exception.
 */
package com.weltetia.app.mall.search;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.drew.imaging.jpeg.JpegMetadataReader;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.weltetia.app.mall.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageTools
{
    public static boolean isLargeFile(File file)
    {
        // True only for an existing regular file strictly longer than 8192000 bytes; a directory
        // or a missing path gives false.
        return file.isFile() && (file.exists() && (file.length() > 8192000));
    }

    /**
     * Returns null when decoding fails; otherwise the sampled bitmap, or a rotated copy of it when
     * the orientation calls for one.
     */
    public static Bitmap loadRotatedBitmap(File file)
    {
        Bitmap bitmap = null;
        Bitmap decoded = decodeSampledBitmap(file);
        int width;
        int height;
        int min;
        Matrix matrix;
        int degrees;
        boolean rotate;
        if (decoded != null)
        {
            width = decoded.getWidth();
            height = decoded.getHeight();
            bitmap = decoded;
            // min feeds only the debug output below.
            min = Math.min(width, height);
            if (Log.D)
                System.err.println((new StringBuilder("3#\u538b\u7f29\u540e\u5bbd\u9ad8:w:")).append(width).append("\th:").append(height).append("\n\u6700\u77ed\u8fb9:min:").append(min).toString());
            matrix = new Matrix();
            if (Log.D)
                System.err.println("4#A \u8ba1\u7b97\u4fee\u6b63\u56fe\u50cf\u65b9\u5411");
            // The angle is read from the file itself; when it can't be read, 0 comes back and the
            // 0 case below applies.
            degrees = readRotationDegrees(file);
            if (Log.D)
                System.err.println((new StringBuilder("X#X \u539f\u56fe\u89d2\u5ea6:")).append(degrees).toString());
            rotate = false;
            switch (degrees)
            {
            // Any angle other than 0, 90, 180 or 270 leaves rotate false, so the bitmap is
            // returned as decoded.
            default:
                if (Log.D)
                    System.err.println((new StringBuilder("5#B \u975e\u5e38\u89c4\u89d2\u5ea6 ")).append(degrees).toString());
                break;
            case 90:
            case 270:
                rotate = true;
                // The bitmap is turned by exactly that angle, so width and height swap in the
                // result; e.g. 800x600 with 90 becomes 600x800.
                matrix.setRotate(degrees);
                break;
            case 0:
            case 180:
                // Landscape pictures in category 0 are turned upright
                if (CameraPurchaseActivity.category == 0 && width > height)
                {
                    rotate = true;
                    // This also applies to an image tagged 180, which is turned by 90 rather than
                    // 180 when it is landscape and category is 0.
                    matrix.setRotate(90F);
                    if (Log.D)
                        System.err.println("\u56fe\u4e66\u7c7b\u522b\uff1a\u4fee\u6b63\u56fe\u7247\u65b9\u5411");
                    break;
                }
                // Reached when category isn't 0 or the image is not wider than tall; only 180 then
                // needs a turn, while 0 keeps rotate false.
                if (degrees == 180)
                {
                    rotate = true;
                    matrix.setRotate(degrees);
                }
                break;
            }
            if (Log.D)
                System.err.println((new StringBuilder("5#B \u9700\u8981\u4fee\u6b63\u56fe\u7247\u65b9\u5411\trotate:")).append(degrees).toString());
            if (rotate)
            {
                if (Log.D)
                    System.err.println("6#C \u521b\u5efa\u65b0\u56fe...");
                try
                {
                    // The filter flag smooths the rotated pixels; if this throws, for example on
                    // running out of memory, decoded keeps the unrotated bitmap, which is what
                    // gets returned.
                    decoded = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true);
                    if (Log.D)
                        System.err.println("7#D \u521b\u5efa\u65b0\u56fe\u6210\u529f!");
                }
                catch (Throwable throwable)
                {
                    if (Log.D)
                        System.err.println("7#D \u521b\u5efa\u65b0\u56fe\u5931\u8d25\uff0c\u5185\u5b58\u6cc4\u9732!");
                }
                bitmap = decoded;
            }
            if (Log.D)
                System.err.println((new StringBuilder("8#E \u4fee\u6b63\u540e\u65b0\u56fe\u5bbd\u9ad8\tw:")).append(bitmap.getWidth()).append("\th:").append(bitmap.getHeight()).toString());
        }
        return bitmap;
    }

    /** Reads the EXIF orientation tag (274) and returns its leading number, or 0. */
    public static int readRotationDegrees(File file)
    {
        int degrees = 0;
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(file);
            // A failure anywhere in this chain, such as a non-JPEG file or a missing EXIF IFD0
            // directory, is caught below and leaves degrees at 0.
            String orientation = JpegMetadataReader.readMetadata(in).getFirstDirectoryOfType(ExifIFD0Directory.class).getDescription(ExifIFD0Directory.TAG_ORIENTATION);
            if (orientation != null)
            {
                // Takes the first run of one to three digits in the description, so text
                // containing "90" yields 90, and text with no digits leaves 0.
                Matcher matcher = Pattern.compile("(\\d{1,3})").matcher(orientation);
                if (matcher.find())
                {
                    String value = matcher.group(1);
                    if (value != null)
                        degrees = Integer.parseInt(value);
                }
            }
        }
        catch (Throwable throwable)
        {
            if (Log.D)
                throwable.printStackTrace();
        }
        finally
        {
            if (in != null)
                try {
                    in.close();
                } catch (IOException ioexception) {
                    ioexception.printStackTrace();
                }
        }
        return degrees;
    }

    /** Decodes the image scaled down so that its shorter side is about 600 pixels. */
    public static Bitmap decodeSampledBitmap(File file) {
        if (Log.D)
            System.err.println((new StringBuilder("ImageTools reduce() count = ")).append(decodeCount++).toString());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        FileInputStream fileinputstream = null;
        try {
            if (Log.D)
                System.err.println("1#\u8bfb\u53d6\u56fe\u7247");
            fileinputstream = new FileInputStream(file);
            BitmapFactory.decodeStream(fileinputstream, null, options);
        }catch (FileNotFoundException filenotfoundexception) {
            if (Log.D)
                filenotfoundexception.printStackTrace();
        } finally {
            if (fileinputstream != null)
                try {
                    fileinputstream.close();
                } catch (IOException ioexception) {
                    ioexception.printStackTrace();
                }
        }
        if (Log.D)
            System.err.println((new StringBuilder("2#\u539f\u56fe\u5bbd\u9ad8:w:")).append(options.outWidth).append("\th:").append(options.outHeight).toString());
        // Integer division: a 3000x4000 image gives 3000/600 = 5, and a 1000x1500 image gives 1.
        int ratio = Math.min(options.outWidth, options.outHeight) / 600;
        int sampleSize;
        Bitmap bitmap;
        // A ratio of 0 or below falls back to 1, meaning no subsampling. This happens when the
        // shorter side is under 600 pixels or the bounds couldn't be read.
        if (ratio <= 0)
            sampleSize = 1;
        else
            sampleSize = ratio;
        // A fresh Options leaves inJustDecodeBounds false, so this pass decodes pixels; the
        // 16384-byte inTempStorage is the decoder's scratch buffer.
        options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        options.inSampleSize = sampleSize;
        fileinputstream = null;
        try {
            fileinputstream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
        }catch (Throwable throwable) {
            if (Log.D)
                throwable.printStackTrace();
            // Retry once with a coarser sample size
            try {
                // For example, a failed decode at sample size 5 is retried at 6. The used stream
                // is closed and a new one opened so the retry reads from the start of the file.
                options.inSampleSize++;
                if (fileinputstream != null)
                    fileinputstream.close();
                fileinputstream = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
            }catch (Throwable throwable1) {
                throwable1.printStackTrace();
                // A second failure gives null, which makes loadRotatedBitmap return null as well.
                bitmap = null;
            }
        } finally {
            // Closes whichever stream is current, which is the retry's stream if one was opened.
            if (fileinputstream != null)
                try {
                    fileinputstream.close();
                } catch (IOException ioexception) {
                    ioexception.printStackTrace();
                }
        }
        return bitmap;
    }

    /**
     * Counts calls to decodeSampledBitmap only while Log.D is set, because the increment sits
     * inside the debug print.
     */
    private static int decodeCount = 0;


}
