package app.autodetect;

import android.util.Log;

import app.util.Utils;

import c.b.a.a.a0;
import c.b.a.a.r;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.dorrito.batchimagetotext.Activities.MainActivity;

import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseCheckListener implements c.b.a.a.c_2 {
    public final MainActivity activity;

    public PurchaseCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    public void a(c.b.a.a.e_2 billingResult) {
        if (billingResult.a == 0) {


            c.b.a.a.h_2 listener = new c.b.a.a.h_2() {
                @Override
                public void a(c.b.a.a.e_2 billingResult, List<PurchaseHistoryRecord> list) {

                    if (billingResult.a == 0) {

                        if (list.size() > 0) {
                            for (PurchaseHistoryRecord purchase : list) {
                                try {
                                    JSONObject obj = new JSONObject(purchase.a);
                                    String pid = obj.getString("productId");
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
            c.b.a.a.b_2 client = (c.b.a.a.b_2) activity.billingClient;
            String skuType = "inapp";
            if (!client.a()) {
                listener.a(r.k, null);

            } else {

                final c.b.a.a.l runnable = new c.b.a.a.l(client, skuType, listener);

                if ((Future) client.g(runnable, 30000L, new a0(listener), client.d()) == null) {
                    listener.a(client.f(), null);
                }
            }

        } else {

            Utils.setPremium(activity.context, false);
            activity.limitImagesToEight();
            Log.i("Payment", "Payment not paid");
        }
    }
}
