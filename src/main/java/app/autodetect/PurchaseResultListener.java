/*
 * Callback that runs after a purchase is consumed. A successful consume marks the user premium in
 * stored settings and raises MainActivity's image limit.
 */
package app.autodetect;

import android.util.Log;

import app.util.Utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import com.dorrito.batchimagetotext.Activities.MainActivity;

public class PurchaseResultListener implements ConsumeResponseListener {
    public final MainActivity activity;

    public PurchaseResultListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onConsumeResponse(BillingResult BillingResult, String purchaseToken) {
        // Only the OK code grants premium; any other code leaves the earlier premium state and
        // limit untouched.
        if (BillingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Premium user: raise the image limit
            Log.i("Payment", "Payment Successful");
            Utils.setPremium(activity.context, true);
            activity.maxImages = 102;
        }
    }
}
