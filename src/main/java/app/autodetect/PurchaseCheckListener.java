/*
 * Restores the premium state when the billing client connects. On a successful connection it asks
 * for the in-app purchase history. A record whose product ID contains the premium product name
 * marks the user premium and raises MainActivity's image limit. Other records, an empty history,
 * unreadable JSON or a failed connection clear the premium flag and call limitImagesToEight. The
 * flag is stored through Utils.setPremium, and the activity's limit is changed in place.
 */
package app.autodetect;

import android.util.Log;

import app.util.Utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.dorrito.batchimagetotext.Activities.MainActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseCheckListener implements BillingClientStateListener {
    public final MainActivity activity;

    public PurchaseCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any setup result other than OK takes the else branch and treats the user as not premium.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


            PurchaseHistoryResponseListener listener = new PurchaseHistoryResponseListener() {
                @Override
                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {

                    // A history result other than OK changes nothing, so the stored flag and the
                    // limit stay as they were.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        if (list != null && list.size() > 0) {
                            // Each record overwrites the flag, so the last record decides: a
                            // premium record followed by a record for another product ends as not
                            // premium.
                            for (PurchaseHistoryRecord purchase : list) {
                                try {
                                    JSONObject obj = new JSONObject(purchase.getOriginalJson());
                                    String pid = obj.getString("productId");
                                    // The check uses contains rather than equals, so any product
                                    // ID that contains this name counts as premium.
                                    if (pid.contains("premium_btn_008")) {
                                        // Premium user: raise the image limit
                                        Utils.setPremium(activity.context, true);
                                        activity.maxImages = 102;
                                        Log.i("Payment", "Payment paid");
                                    } else {
                                        Utils.setPremium(activity.context, false);
                                        activity.limitImagesToEight();
                                        Log.i("Payment", "Payment not paid");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Utils.setPremium(activity.context, false);
                                    activity.limitImagesToEight();
                                    Log.i("Payment", "Payment not paid");
                                }
                            }
                        } else {
                            Utils.setPremium(activity.context, false);
                            activity.limitImagesToEight();
                            Log.i("Payment", "Payment not paid");
                        }
                    }
                }
            };
            // The history arrives later on the listener, so this method returns before the premium
            // state is known.
            activity.billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, listener);

        } else {

            Utils.setPremium(activity.context, false);
            activity.limitImagesToEight();
            Log.i("Payment", "Payment not paid");
        }
    }
}
