package app.autodetect;

import android.util.Log;

import app.util.Utils;

import com.dorrito.batchimagetotext.Activities.MainActivity;

public class PurchaseResultListener implements c.b.a.a.g_2 {
    public final MainActivity activity;

    public PurchaseResultListener(MainActivity activity) {
        this.activity = activity;
    }

    public void a(c.b.a.a.e_2 BillingResult, String purchaseToken) {
        if (BillingResult.a == 0) {
            // Premium user: raise the image limit
            Log.i("Payment", "Payment Successful");
            Utils.setPremium(activity.context, true);
            activity.maxImages = 102;
        }
    }
}
