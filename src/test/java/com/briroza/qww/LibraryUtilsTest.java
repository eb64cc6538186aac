/*
 * Checks two FileUtils helpers under Robolectric. One writes a small file into the app's cache
 * directory and inserts bytes at its front. The other switches the shadowed external storage to an
 * unmounted, removable, non-emulated state and expects the disk cache path to be the internal
 * cache directory.
 */
package com.briroza.qww;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import com.briroza.qclibrary.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LibraryUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Bytes inserted at the start of a file keep what it held; with removable storage unmounted the disk cache is internal. */
    @Test
    public void fileUtilsInsertAndDiskCache() throws Exception {
        // The file sits in the internal cache so that no external storage setup is needed before
        // the insert.
        File file = new File(context.getCacheDir(), "bytes");
        Files.write(file.toPath(), "CDEF".getBytes(StandardCharsets.UTF_8));
        // Offset 0 puts the two bytes ahead of all four existing ones, so "CDEF" becomes "ABCDEF"
        // and no byte is lost or overwritten.
        FileUtils.insertBytes(file.getPath(), 0, "AB".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals("ABCDEF".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(file.toPath()));

        // All three storage flags are set before the call, so the only case left is internal
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
        ShadowEnvironment.setIsExternalStorageEmulated(false);
        assertEquals(context.getCacheDir().getAbsolutePath(), FileUtils.getDiskCacheDir(context));
    }
}
