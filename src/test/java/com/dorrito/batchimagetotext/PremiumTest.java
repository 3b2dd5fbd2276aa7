/*
 * Checks how billing decides the premium state and what that state changes. Each test opens the
 * main screen through MainScreenTest.start, and free clears the static Utils.premium afterwards,
 * since it outlives the activity and would carry into later tests. Store is a BillingClient whose
 * purchase history holds one premium purchase and whose consume succeeds at once; tests assign it
 * to activity.billingClient and then call PurchaseCheckListener or the activity's
 * purchasesUpdatedListener by hand. assertPremium gathers the visible effects: the item limit
 * rises to 102, the ad views are gone and the text button shows no toast.
 */
package com.dorrito.batchimagetotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.autodetect.PurchaseCheckListener;
import app.model.ImageItem;
import app.util.Utils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.Activities.FullScreenViewActivity;
import com.dorrito.batchimagetotext.Activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Jobs 15 and 17: billing at start, the premium offer, a premium purchase, and the ads. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * One OK result is shared by every stubbed response.
     */
    static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    /**
     * Purchase JSON for the premium product; both the history record and the completed purchase
     * are built from this string with a signature.
     */
    static final String PREMIUM = "{\"productId\":\"premium_btn_008\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}";
    MainActivity activity;

    @Before
    public void open() {
        activity = MainScreenTest.start(new Intent());
    }

    @After
    public void free() {
        Utils.premium = false;
    }

    /** What the store would answer for a user who bought premium. */
    static class Store extends BillingClient {
        public boolean isReady() { return true; }
        /**
         * Answers synchronously on the calling thread, so the listener's effects are visible as
         * soon as the triggering call returns.
         */
        public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
            try {
                // The PurchaseHistoryRecord constructor declares JSONException; wrapping it in
                // AssertionError keeps this override's signature free of checked exceptions.
                listener.onPurchaseHistoryResponse(OK, Collections.singletonList(new PurchaseHistoryRecord(PREMIUM, "signature")));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        /**
         * Hands the token straight back with OK, so a consume completes at once.
         */
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { listener.onConsumeResponse(OK, params.getPurchaseToken()); }
        public int getConnectionState() { return ConnectionState.CONNECTED; }
        public BillingResult isFeatureSupported(String feature) { return OK; }
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return OK; }
        /**
         * The remaining members do nothing or give fixed answers; queryPurchases returns null.
         */
        public Purchase.PurchasesResult queryPurchases(String type) { return null; }
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { }
        public void endConnection() { }
        public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) { }
        public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { }
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { }
        public void startConnection(BillingClientStateListener listener) { }
    }

    /**
     * Without Store the activity's own client is not ready, the free limit of eight applies, and
     * the join button in the offer dialog, open since start, ends in the "No account logged in"
     * toast without making the user premium.
     */
    @Test
    public void withNoStoreTheUserStaysFreeAndTheBuyButtonEndsInTheToast() {
        assertFalse(activity.billingClient.isReady());
        assertFalse(Utils.isPremium());
        // Eight items are six images plus the two frames.
        assertEquals(8, activity.maxImages);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_join).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No account logged in", ShadowToast.getTextOfLatestToast());
        assertFalse(Utils.isPremium());
    }

    void assertPremium() {
        assertTrue(Utils.isPremium());
        assertEquals(102, activity.maxImages);
        // Calling onResume again proves the limit is not recomputed back to the free value.
        activity.onResume();
        assertEquals(102, activity.maxImages);
        // Both screens are built after premium was set and must hide their adView.
        AutoDetectActivity recognition = Robolectric.buildActivity(AutoDetectActivity.class,
                new Intent().putExtra("images", new ArrayList<ImageItem>())).setup().get();
        assertEquals(View.GONE, recognition.adView.getVisibility());
        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class,
                new Intent().putExtra("list", new ArrayList<ImageItem>())).setup().get();
        assertEquals(View.GONE, viewer.adView.getVisibility());

        // Cleared so only toasts caused by the text button are counted.
        ShadowToast.reset();
        // A text is added first so the button has something to act on.
        recognition.texts.add("premium text");
        recognition.txtButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aPremiumPurchaseInTheHistoryMakesThePremiumUser() {
        activity.billingClient = new Store();
        // The setup callback is called directly with OK, which makes the listener query the
        // Store's history.
        new PurchaseCheckListener(activity).onBillingSetupFinished(OK);
        assertPremium();
    }

    @Test
    public void aCompletedPurchaseIsConsumedAndMakesThePremiumUser() throws Exception {
        activity.billingClient = new Store();
        // A completed purchase is delivered to the activity's listener as if the store had sent
        // it; Store consumes it at once.
        activity.purchasesUpdatedListener.onPurchasesUpdated(OK, Arrays.asList(new Purchase(PREMIUM, "signature")));
        assertPremium();
    }

    @Test
    public void aHistoryWithoutPremiumKeepsTheFreeLimit() {
        // The anonymous subclass changes only the history query, which answers with an empty list.
        activity.billingClient = new Store() {
            public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
                listener.onPurchaseHistoryResponse(OK, new ArrayList<PurchaseHistoryRecord>());
            }
        };
        new PurchaseCheckListener(activity).onBillingSetupFinished(OK);
        assertFalse(Utils.isPremium());
        // No premium purchase in the history keeps the free limit of eight.
        assertEquals(8, activity.maxImages);
    }

    @Test
    public void freeUsersSeeTheBannerPlace() {
        AutoDetectActivity recognition = Robolectric.buildActivity(AutoDetectActivity.class,
                new Intent().putExtra("images", new ArrayList<ImageItem>())).setup().get();
        // Free users keep the banner visible, where assertPremium expects it gone.
        assertEquals(View.VISIBLE, recognition.adView.getVisibility());
    }
}
