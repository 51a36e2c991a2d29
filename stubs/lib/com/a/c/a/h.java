/*
 * Stand-in for the obfuscated EXIF IFD0 directory that search.ImageTools reads: m(274) describes
 * the orientation the way the library words it, e.g. "Right side, top (Rotate 90 CW)".
 */
package com.a.c.a;

import android.media.ExifInterface;

public class h {

    private final ExifInterface exif;

    public h(ExifInterface exif) {
        this.exif = exif;
    }

    /** The description of a tag; only the orientation (274) is read, null for others. */
    public String m(int tag) {
        if (tag != 274) {
            return null;
        }
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        case ExifInterface.ORIENTATION_ROTATE_90:
            return "Right side, top (Rotate 90 CW)";
        case ExifInterface.ORIENTATION_ROTATE_180:
            return "Bottom, right side (Rotate 180)";
        case ExifInterface.ORIENTATION_ROTATE_270:
            return "Left side, bottom (Rotate 270 CW)";
        default:
            return "Top, left side (Horizontal / normal)";
        }
    }
}
