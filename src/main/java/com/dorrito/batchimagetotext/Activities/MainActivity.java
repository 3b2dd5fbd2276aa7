/*
 * Lets the user collect a batch of images from the gallery, the camera or the intent that started
 * it, shows them in a draggable list and passes the real images to AutoDetectActivity. The static
 * imageItems list is shared with SelectedImagesAdapter and is kept ending with two path-less
 * placeholder entries, "gallery" and "camera". addImage inserts new entries ahead of them, and the
 * reset code rebuilds them. Each picked image is decoded, run through Utils.scaleBitmap, saved as
 * a new PNG and only then listed. Play Billing sets the cap: maxImages becomes 102 once Utils
 * reports premium, otherwise 8 along with the purchase dialog.
 */
package com.dorrito.batchimagetotext.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.autodetect.ImageLoadTask;
import app.autodetect.PurchaseCheckListener;
import app.autodetect.PurchaseResultListener;
import app.imageedit.SelectedImagesAdapter;
import app.model.ImageItem;
import app.share.PermissionChecker;
import app.util.Utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dorrito.batchimagetotext.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * This list is static, so it outlives this activity instance. Its size includes the two
     * placeholder entries, which is why the limit checks compare size() against maxImages
     * directly.
     */
    public static ArrayList<ImageItem> imageItems = new ArrayList<>();

    /**
     * This is the limit on imageItems.size() with the placeholders included: 8 leaves room for 6
     * images and 102 for 100. The starting value of 2 admits no image until limitImagesToEight or
     * onResume raises it.
     */
    public int maxImages = 2;
    public Context context;
    public FloatingActionButton removeButton;
    public TextView showFilesText;
    /**
     * It is reassigned before each camera capture and each saved PNG, as img_ followed by the
     * current milliseconds and .png.
     */
    public String imageFileName = "";
    public Uri photoUri;
    /**
     * This code and PICK_IMAGE_REQUEST (111) tell camera results apart from gallery results in
     * onActivityResult.
     */
    public int CAMERA_REQUEST_CODE = 222;
    public SelectedImagesAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout nextLayout;
    /**
     * Set just before the camera app is launched and read back in onActivityResult, because the
     * capture is written to this file rather than returned in the result intent.
     */
    public static File photoFile;
    public static int PICK_IMAGE_REQUEST = 111;

    public BillingClient billingClient;

    // Consumes every successfully updated purchase
    public PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Other response codes and a null list are ignored. Consuming each purchase lets the
            // same in-app product be bought again, and the outcome of each consume goes to
            // PurchaseResultListener.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    PurchaseResultListener listener = new PurchaseResultListener(MainActivity.this);
                    MainActivity.this.billingClient.consumeAsync(consumeParams, listener);
                }
            }
        }
    };

    /**
     * Called from onResume each time Utils.isPremium() is false, so the purchase dialog reappears
     * on every such resume. A cap of 8 means six images plus the two placeholders.
     */
    public final void limitImagesToEight() {
        showPremiumDialog();
        maxImages = 8;
    }

    /**
     * A null path adds nothing. When the list is full, only the limit toast is shown. The item
     * that gets listed points to the saved copy, not to the source file.
     */
    public final void addImage(String absolutePath) {
        if (imageItems.size() < maxImages) {
            if (absolutePath != null) {
                Bitmap bitmap = null;
                try {
                    // If Utils.decodeBitmap throws, the stack trace is printed and the plain
                    // BitmapFactory decode of the same path is used instead.
                    bitmap = Utils.decodeBitmap(absolutePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = BitmapFactory.decodeFile(absolutePath);
                }
                Bitmap finalBitmap = Utils.scaleBitmap(bitmap, 1920);
                imageFileName = "img_" + System.currentTimeMillis() + ".png";
                File destination = Utils.saveBitmap(context, finalBitmap, imageFileName);
                ImageItem imageItem = new ImageItem(destination.getAbsolutePath(),destination.getName());
                // Inserting at size()-2 keeps the placeholders last. For example, [gallery,
                // camera] puts the first image at index 0, giving [img, gallery, camera].
                imageItems.add(imageItems.size() - 2, imageItem);
                // Once any real image is listed, the next and remove controls are shown; the
                // adapter's onFewImagesLeft callback hides them again.
                nextLayout.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.VISIBLE);
            }
        } else {

            Toast.makeText(context, getResources().getString(R.string.cant_choose_more_than_6), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a cancelable dialog with no title on a transparent window. Declining only dismisses
     * it, and accepting starts the purchase of one in-app product.
     */
    public final void showPremiumDialog() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_header_polygon);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        Button bt_accept = (Button) dialog.findViewById(R.id.bt_join);
        bt_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<String> skuList = new ArrayList<>();
                skuList.add("premium_btn_008");
                ArrayList<String> skuLists = new ArrayList<>(skuList);

                // With a client, the SKU lookup runs asynchronously and the billing flow starts
                // from its callback. If the client is null, or the query throws right away, the
                // system add-account screen opens, filtered to Google accounts.
                if (billingClient != null) {
                    try {
                        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                                .setType(BillingClient.SkuType.INAPP)
                                .setSkusList(skuLists)
                                .build();
                        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                try {
                                    // Only the first returned product is used. An empty or null
                                    // list throws here, and the user gets the toast below instead
                                    // of a billing flow.
                                    SkuDetails skuDetails = skuDetailsList.get(0);
                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetails)
                                            .build();
                                    // The cast holds because onCreate set context to this
                                    // activity.
                                    billingClient.launchBillingFlow((Activity) context, flowParams);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(MainActivity.this, "No account logged in", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        Toast.makeText(context, "Please login gmail in your phone", Toast.LENGTH_SHORT).show();
                        Intent goToSettings = new Intent(Settings.ACTION_ADD_ACCOUNT);
                        goToSettings.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] {
                                "com.google"
                        });
                        startActivity(goToSettings);
                    }
                } else {
                    Toast.makeText(context, "Please login gmail in your phone", Toast.LENGTH_SHORT).show();
                    Intent goToSettings = new Intent(Settings.ACTION_ADD_ACCOUNT);
                    goToSettings.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] {
                            "com.google"
                    });
                    startActivity(goToSettings);
                }
            }
        });

        Button bt_decline = (Button) dialog.findViewById(R.id.bt_decline);
        bt_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in this method, such as a null data intent, is printed and the result is
        // dropped.
        try {
            String absolutePath = null;
            if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST) {
                // A multi-select from the picker arrives as ClipData. Each Uri is turned into a
                // file path and added on its own, each under the limit. The early return keeps the
                // shared addImage call below from adding the last path twice.
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri imageUri = clipData.getItemAt(i).getUri();
                        absolutePath = Utils.getPath(context, imageUri);
                        addImage(absolutePath);
                    }
                    return;
                } else {
                    absolutePath = Utils.getPath(context, data.getData());
                }
            } else if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
                // The camera wrote into photoFile through EXTRA_OUTPUT, so its path is used
                // directly. For cancelled results or other request codes, absolutePath stays null
                // and addImage adds nothing.
                absolutePath = photoFile.getAbsolutePath();
            }
            addImage(absolutePath);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recycler_view);
        nextLayout = findViewById(R.id.fab_next);
        nextLayout.setVisibility(View.GONE);
        removeButton = findViewById(R.id.remove_btn);
        showFilesText = findViewById(R.id.show_files);
        context = this;
        PermissionChecker.checkPermissions(this);

        imageItems.add(new ImageItem(null,"gallery"));
        imageItems.add(new ImageItem(null,"camera"));
        adapter = new SelectedImagesAdapter(recyclerView, context, imageItems, new SelectedImagesAdapter.SelectionActionListener() {
            @Override
            public void onAddImageRequested(int id) {
                // The limit is checked before any picker opens. At the cap, a toast and the
                // purchase dialog are shown instead.
                if (imageItems.size() < maxImages) {
                    // Request id 2 opens the gallery picker with multiple selection allowed; any
                    // other id opens the camera.
                    if (id == 2) {
                        {
                            try {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                startActivityForResult(intent, PICK_IMAGE_REQUEST);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // From Marshmallow on, the capture file is shared through a FileProvider.
                        // A provider whose authority equals the package name, with paths covering
                        // the cache directory, must be declared, or getUriForFile throws.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            imageFileName = "img_" + System.currentTimeMillis() + ".png";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            photoFile = new File(context.getCacheDir(), imageFileName);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    androidx.core.content.FileProvider.getUriForFile(getApplicationContext(), getPackageName(), photoFile));
                            startActivityForResult(intent, CAMERA_REQUEST_CODE);
                        } else {
                            imageFileName = "img_" + System.currentTimeMillis() + ".png";
                            // Below Marshmallow, a VmPolicy built with no checks replaces the
                            // current one. The empty file is created, and then a plain file Uri
                            // with write permission is given to the camera app.
                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                            StrictMode.setVmPolicy(builder.build());
                            photoFile = new File(context.getCacheDir(), imageFileName);
                            try {
                                photoFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            photoUri = Uri.fromFile(photoFile);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivityForResult(intent, CAMERA_REQUEST_CODE);
                        }
                    }
                } else {
                    Toast.makeText(MainActivity.this, R.string.cant_choose_more_than_6, Toast.LENGTH_SHORT).show();
                    showPremiumDialog();
                }
            }

            @Override
            public void onFewImagesLeft() {
                // The adapter calls this to hide the next and remove controls that addImage
                // showed.
                nextLayout.setVisibility(View.GONE);
                removeButton.setVisibility(View.GONE);
            }
        });
        adapter.setDragEnabled(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AutoDetectActivity.class);
                ArrayList<ImageItem> imagesToText = new ArrayList<>();
                // Only entries with a path are sent, which drops the two placeholders. The list
                // goes out under the "images" extra through the Serializable overload of putExtra.
                for (int i = 0; i < imageItems.size(); i++) {
                     ImageItem imageItem= imageItems.get(i);
                    if (imageItem.path != null) {
                        imagesToText.add(imageItem);
                    }
                }
                intent.putExtra("images", imagesToText);

                startActivity(intent);
            }
        });
        // This runs after onCreate returns. Because imageItems is static and may still hold
        // entries from an earlier instance, it is cut back to the two placeholders, the adapter is
        // attached, and the cache directory holding camera captures is emptied. The ImageLoadTask
        // posted 200 ms later therefore adds its images to the fresh list.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                imageItems.clear();
                imageItems.add(new ImageItem(null,"gallery"));
                imageItems.add(new ImageItem(null,"camera"));
                recyclerView.setAdapter(adapter);
                File cacheDirectory = getCacheDir();
                Utils.clearDir(cacheDirectory);

            }
        });
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.list_remove_dialog);

                dialog.setCancelable(false);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // custom action on yes btn
                View yes = dialog.findViewById(R.id.yes_btn);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageItems.clear();
                        imageItems.add(new ImageItem(null,"gallery"));
                        imageItems.add(new ImageItem(null,"camera"));
                        recyclerView.setAdapter(adapter);
                        File cacheDirectory = getCacheDir();
                        Utils.clearDir(cacheDirectory);
                        dialog.dismiss();
                    }
                });

                View no = dialog.findViewById(R.id.no_btn);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //dialoge cencel action
                        dialog.dismiss();
                    }
                });

                dialog.show();
                dialog.getWindow().setAttributes(lp);
            }
        });
        showFilesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, FileManagerActivity.class);
                startActivity(intent);
            }
        });

        // When the launching intent carries ClipData, the next and remove controls are shown at
        // once. The Uris collected here only decide that.
        try {
            Intent intent = getIntent();

            ArrayList<Uri> uriArrayList = new ArrayList<>();

            if (intent.getClipData() != null) {
                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                    Uri uri = intent.getClipData().getItemAt(i).getUri();
                    uriArrayList.add(uri);
                }
            }
            if (uriArrayList.size() > 0) {
                nextLayout.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asks for confirmation in a wrap-content dialog that can't be cancelled. On yes, the
        // static list is reset to the two placeholders, the adapter is reattached so the list
        // redraws, and the cache directory is emptied.
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.list_remove_dialog);

                dialog.setCancelable(false);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // custom action on yes btn
                View yes = dialog.findViewById(R.id.yes_btn);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageItems.clear();
                        imageItems.add(new ImageItem(null,"gallery"));
                        imageItems.add(new ImageItem(null,"camera"));
                        recyclerView.setAdapter(adapter);
                        File cacheDirectory = getCacheDir();
                        Utils.clearDir(cacheDirectory);

                        dialog.dismiss();
                    }
                });

                View no = dialog.findViewById(R.id.no_btn);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //dialoge cencel action
                        dialog.dismiss();
                    }
                });

                dialog.show();
                dialog.getWindow().setAttributes(lp);
            }
        });
        try {
            Intent intent = getIntent();

            ClipData clipData = intent.getClipData();
            ArrayList<Uri> uriList = new ArrayList<>();
            // Without ClipData, getItemCount throws on the null and the catch skips loading.
            // Otherwise the Uris go to ImageLoadTask, delayed 200 ms so that it runs after the
            // reset posted above.
            int clipDataItemCount = clipData.getItemCount();

            for (int i = 0; i < clipDataItemCount; i++) {

                Uri uri = clipData.getItemAt(i).getUri();
                uriList.add(uri);
            }
            new Handler(Looper.getMainLooper()).postDelayed(new ImageLoadTask(MainActivity.this, uriList), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pending purchases are enabled, and purchase results go to purchasesUpdatedListener,
        // which consumes them.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener)
                .build();
        PurchaseCheckListener stateListener = new PurchaseCheckListener(this);
        // Connects to the Play billing service
        billingClient.startConnection(stateListener);
        // startConnection is asynchronous, so isReady is read before the connection callback has
        // necessarily run. A false result clears the stored premium flag and applies the cap of 8
        // along with the purchase dialog.
        if (!billingClient.isReady()) {
            Utils.setPremium(context, false);
            limitImagesToEight();
            Log.i("Payment", "Payment not paid");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaching the adapter on each resume redraws the list from the current contents of the
        // static imageItems.
        recyclerView.setAdapter(adapter);
        try {
            // Premium raises the cap to 102, which is 100 images plus the placeholders. Otherwise
            // the cap goes back to 8 and the purchase dialog is shown again. If the premium check
            // throws, maxImages is left unchanged.
            if (Utils.isPremium()) {
                maxImages = 102;
            } else {
                limitImagesToEight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
