package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the permission list the app needs and asks the user for any still missing; false means a
 * request is in flight and the caller must wait for the result.
 */
public class PermissionChecker {
    public static String[] PERMISSIONS = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public static int requestCode;

    public static boolean checkPermissions(Context context) {

        List<String> PermissionList = new ArrayList<>();
        for (String per : PERMISSIONS) {
            // Collects every permission not yet granted, so only the missing ones are requested.
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, per)) {
                PermissionList.add(per);
            }
        }
        if (!PermissionList.isEmpty()) {
            // Assumes the context is an Activity; any other context fails this cast with
            // ClassCastException.
            Activity activity = (Activity) context;
            String[] perStr = PermissionList.toArray(new String[PermissionList.size()]);
            // Null or empty entries are rejected, and older versions answer through a main-thread
            // post. The request code is 100, so result handling must match 100.
            ActivityCompat.requestPermissions(activity, perStr, 100);
            // False tells the caller permissions are pending.
            return false;
        }

        return true;
    }
}
