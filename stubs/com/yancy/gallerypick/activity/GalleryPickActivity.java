// Stand-in for GalleryPick's picker screen (com.yancy.gallerypick, not served). Instead of its own
// grid it opens Android's picker (ACTION_GET_CONTENT, or ACTION_IMAGE_CAPTURE for the camera),
// copies each chosen image to a file in the config's folder, crops it with uCrop when the config
// asks for a crop, and hands the file paths to the config's IHandlerCallBack. It shows nothing of
// its own and must be declared in the manifest (a translucent theme suits it).
package com.yancy.gallerypick.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.yalantis.ucrop.UCrop;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GalleryPickActivity extends Activity {

    public static final String EXTRA_CAMERA = "com.yancy.gallerypick.CAMERA";
    private static final String TAG = "GalleryPickActivity";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;

    private GalleryConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = GalleryPick.getInstance().getGalleryConfig();
        if (config == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        int requestCode;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // Without EXTRA_OUTPUT the camera returns its picture in the result's "data" extra,
            // which needs no file provider.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            requestCode = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultiSelect() && config.getMaxSize() > 1);
            requestCode = REQUEST_PICK;
        }
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no activity for " + intent.getAction(), e);
            error();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (resultCode == UCrop.RESULT_ERROR) {
                error();
            } else {
                IHandlerCallBack callBack = config.getIHandlerCallBack();
                if (callBack != null) {
                    callBack.onCancel();
                    callBack.onFinish();
                }
                finish();
            }
            return;
        }
        try {
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri output = UCrop.getOutput(data);
                if (output == null) {
                    error();
                    return;
                }
                List<String> paths = new ArrayList<>();
                paths.add(output.getPath());
                success(paths);
                return;
            }
            List<String> paths = new ArrayList<>();
            if (requestCode == REQUEST_CAMERA) {
                // Without EXTRA_OUTPUT the camera's data extra is only a small thumbnail, so the
                // saved JPEG is much smaller than the full-size photo the library writes through
                // its file provider.
                Object shot = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
                if (shot instanceof Bitmap) {
                    File file = newFile("jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    paths.add(file.getAbsolutePath());
                }
            } else if (data != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                int max = config.isMultiSelect() ? Math.max(1, config.getMaxSize()) : 1;
                // Android's picker cannot cap the count, so images past max are dropped here: with
                // maxSize 3 and five chosen, only the first three are kept, whereas the library's
                // own grid stops selection at the limit.
                for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                    paths.add(toPath(uris.get(i)));
                }
            }
            if (paths.isEmpty()) {
                error();
            } else if (config.isCrop() && paths.size() == 1) {
                UCrop.of(Uri.fromFile(new File(paths.get(0))), Uri.fromFile(newFile("jpg")))
                        .withAspectRatio(config.getAspectRatioX(), config.getAspectRatioY())
                        .withMaxResultSize(config.getMaxWidth(), config.getMaxHeight())
                        .start(this);
            } else {
                success(paths);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot read the picked image", e);
            error();
        }
    }

    private void success(List<String> paths) {
        IHandlerCallBack callBack = config.getIHandlerCallBack();
        if (callBack != null) {
            callBack.onSuccess(paths);
            callBack.onFinish();
        }
        finish();
    }

    private void error() {
        IHandlerCallBack callBack = config.getIHandlerCallBack();
        if (callBack != null) {
            callBack.onError();
            callBack.onFinish();
        }
        finish();
    }

    /**
     * A file:// image is used where it is; anything else is copied into the config's folder.
     */
    private String toPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        File file = newFile("jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    private File newFile(String extension) {
        File dir = config.getFilePath() == null ? null : new File(config.getFilePath());
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + "." + extension);
    }
}
