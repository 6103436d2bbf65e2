// Stand-in for PictureSelector 2.x: starts the system gallery or camera for a result and reads
// the chosen pictures back as files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static Context appContext;
    static int maxSelectNum = Integer.MAX_VALUE;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    // Gallery answers carry content:// or file:// uris (one in getData(), several in
    // getClipData()); content is copied into the cache dir. The camera, started without an
    // output file, answers with a small bitmap in the "data" extra, saved the same way.
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // The system picker enforces no count, so the last forResult's limit is applied here, and
        // unreadable uris are skipped without using it up: with limit 2 and uris a, b, c where b
        // fails, a and c are kept.
        for (int i = 0; i < uris.size() && result.size() < maxSelectNum; i++) {
            String path = toFilePath(uris.get(i), i);
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        Object bitmap = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && bitmap instanceof Bitmap) {
            File file = new File(appContext.getCacheDir(), "camera_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) bitmap).compress(Bitmap.CompressFormat.PNG, 100, out);
                result.add(new LocalMedia(file.getPath()));
            } catch (IOException e) {
                return result;
            }
        }
        return result;
    }

    private static String toFilePath(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The library gives back the media's own path, but this copies the content into a new
        // cache file named .jpg, whatever its type.
        File file = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return file.getPath();
    }
}
