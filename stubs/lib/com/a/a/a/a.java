/*
 * Stand-in for the obfuscated image metadata reader (reader and its result in one) that
 * search.ImageTools calls: it reads a picture's EXIF through android.media.ExifInterface.
 */
package com.a.a.a;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class a {

    private final ExifInterface exif;

    private a(ExifInterface exif) {
        this.exif = exif;
    }

    /** Reads the metadata of a picture. */
    public static a a(InputStream in) throws IOException {
        return new a(new ExifInterface(in));
    }

    /** The directory of the given type; only the EXIF IFD0 directory is kept. */
    public <T> T a(Class<T> type) {
        return type.cast(new com.a.c.a.h(exif));
    }
}
