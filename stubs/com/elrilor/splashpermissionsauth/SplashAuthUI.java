// Stand-in for the splash permission request library (com.elrilor.splashpermissionsauth, not
// served). SplashAuthUI is a transparent Activity started for a result: requestPermissions opens
// it, it asks Android for the permissions, and the caller gets
// onActivityResult(requestCode, RESULT_OK) when all are granted, RESULT_CANCELED otherwise.
// It must be declared in the manifest.
package com.elrilor.splashpermissionsauth;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SplashAuthUI extends Activity {

    private static final String EXTRA_PERMISSIONS = "com.elrilor.splashpermissionsauth.PERMISSIONS";
    private static final int REQUEST_PERMISSIONS = 1;

    /**
     * Asks for permissions on behalf of activity; the answer comes back to its onActivityResult
     * under requestCode.
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        Intent intent = new Intent(activity, SplashAuthUI.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions == null ? new String[0] : permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A request is already under way (the activity was recreated); its answer still comes.
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            finishWith(true);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        finishWith(granted);
    }

    private void finishWith(boolean granted) {
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
