package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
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
            if (PackageManager.PERMISSION_GRANTED != b.i.c.a_2.a(context, per)) {
                PermissionList.add(per);
            }
        }
        if (!PermissionList.isEmpty()) {
            // Assumes the context is an Activity; any other context fails this cast with
            // ClassCastException.
            Activity activity = (Activity) context;
            String[] perStr = PermissionList.toArray(new String[PermissionList.size()]);
            int requestCode = b.i.b.c_2.c;
            // Rejects a null or empty entry before any request is sent, naming the whole array in
            // the message.
            for (String str : perStr) {
                if (TextUtils.isEmpty(str)) {
                    throw new IllegalArgumentException(c.b.b.a.a_2.u(c.b.b.a.a_2.B("Permission request for permissions "), Arrays.toString(perStr), " must not contain null or empty values"));
                }
            }
            // Runtime requests exist only from API 23; older versions fall back to a main-thread
            // post.
            if (Build.VERSION.SDK_INT >= 23) {
                if (activity instanceof b.i.b.c_2.b_2) {
                    ((b.i.b.c_2.b_2) activity).b(100);
                }
                // Request code is fixed at 100 here, not the local requestCode, so result handling
                // must match 100.
                activity.requestPermissions(perStr, 100);
            } else if (activity instanceof b.i.b.c_2.a_2) {
                new Handler(Looper.getMainLooper()).post(new b.i.b.a_2(perStr, activity, 100));
            }
            // False tells the caller permissions are pending, even when no request could be issued
            // below API 23.
            return false;
        }

        return true;
    }
}
