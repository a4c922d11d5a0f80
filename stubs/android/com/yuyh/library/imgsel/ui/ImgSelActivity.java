// Stand-in for ImageSelector's camera and list activities (ImageSelector by yuyh, not on Maven Central):
// takes a photo with the system camera (MediaStore.ACTION_IMAGE_CAPTURE) or picks pictures with the system picker
// (ACTION_GET_CONTENT image/*), copies them to files in the cache folder and returns their paths in extra "result"
// (camera: one path; album: an ArrayList of paths).
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImgSelActivity extends Activity {
    public static final String EXTRA_CONFIG = "config";
    public static final String INTENT_RESULT = "result";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PICK = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Object config = getIntent().getSerializableExtra(EXTRA_CONFIG);
        // Only multiSelect is read from the config; maxNum, cropping and the other settings are
        // ignored, unlike ImageSelector, which shows its own album grid and applies them.
        if (config instanceof ISListConfig) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ((ISListConfig) config).multiSelect);
            startActivityForResult(pick, REQUEST_PICK);
        } else {
            // With no EXTRA_OUTPUT the camera returns only a small thumbnail Bitmap in extra
            // "data", and that is what gets saved, while ImageSelector has the camera write the
            // full picture to a file.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_CANCELED);
        if (resultCode == RESULT_OK && data != null) {
            try {
                Bitmap photo = data.getParcelableExtra("data");
                if (requestCode == REQUEST_CAMERA && photo != null) {
                    File file = newFile(0);
                    try (OutputStream out = new FileOutputStream(file)) {
                        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    setResult(RESULT_OK, new Intent().putExtra(INTENT_RESULT, file.getAbsolutePath()));
                } else if (requestCode == REQUEST_PICK) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    ArrayList<String> paths = new ArrayList<>();
                    for (int i = 0; i < uris.size(); i++) {
                        paths.add(copy(uris.get(i), newFile(i)).getAbsolutePath());
                    }
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, paths));
                }
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    private File newFile(int index) {
        return new File(getCacheDir(), "img_sel_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }

    private File copy(Uri uri, File file) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
