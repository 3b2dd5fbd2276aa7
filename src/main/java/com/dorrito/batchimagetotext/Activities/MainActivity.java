package com.dorrito.batchimagetotext.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c.h_2;
import b.i.b.d_2;

import c.b.a.a.e_2;
import c.b.a.a.f_2;
import c.b.a.a.i_2;
import c.b.a.a.j;
import c.b.a.a.k;
import c.b.a.a.p;
import c.b.a.a.r;
import c.b.a.a.t;
import c.b.a.a.u;
import c.b.a.a.v;
import c.b.a.a.z;

import app.autodetect.ImageLoadTask;
import app.autodetect.PurchaseCheckListener;
import app.autodetect.PurchaseResultListener;
import app.imageedit.SelectedImagesAdapter;
import app.model.ImageItem;
import app.share.PermissionChecker;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorrito.batchimagetotext.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends h_2 {
    public static ArrayList<ImageItem> imageItems = new ArrayList<>();

    static {
        System.loadLibrary("NativeImageProcessor");
    }

    public int maxImages = 2;
    public Context context;
    public FloatingActionButton removeButton;
    public TextView showFilesText;
    public String imageFileName = "";
    public Uri photoUri;
    public int CAMERA_REQUEST_CODE = 222;
    public SelectedImagesAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout nextLayout;
    public static File photoFile;
    public static int PICK_IMAGE_REQUEST = 111;

    public c.b.a.a.a_2 billingClient;

    // Consumes every successfully updated purchase
    public i_2 purchasesUpdatedListener = new i_2() {
        public void a(e_2 billingResult, List<Purchase> purchases) {
            if (billingResult.a == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    JSONObject jsonObject = purchase.c;
                    String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        f_2 consumeParams = new f_2();
                        consumeParams.a = purchaseToken;
                        PurchaseResultListener listener = new PurchaseResultListener(MainActivity.this);
                        c.b.a.a.b_2 client = (c.b.a.a.b_2) MainActivity.this.billingClient;
                        if (!client.a()) {
                            listener.a(r.k, consumeParams.a);
                        } else if (client.g(new v(client, consumeParams, listener), 30000L, new z(listener, consumeParams), client.d()) == null) {
                            listener.a(client.f(), consumeParams.a);
                        }
                    }
                }
            }
        }
    };

    public final void limitImagesToEight() {
        showPremiumDialog();
        maxImages = 8;
    }

    public final void addImage(String absolutePath) {
        if (imageItems.size() < maxImages) {
            if (absolutePath != null) {
                Bitmap bitmap = null;
                try {
                    bitmap = d_2.B0(absolutePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = BitmapFactory.decodeFile(absolutePath);
                }
                Bitmap finalBitmap = d_2.U(bitmap, 1920);
                imageFileName = "img_" + System.currentTimeMillis() + ".png";
                File destination = d_2.C0(context, finalBitmap, imageFileName);
                ImageItem imageItem = new ImageItem(destination.getAbsolutePath(),destination.getName());
                imageItems.add(imageItems.size() - 2, imageItem);
                nextLayout.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.VISIBLE);
            }
        } else {

            Toast.makeText(context, getResources().getString(R.string.cant_choose_more_than_6), Toast.LENGTH_SHORT).show();
        }
    }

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

                if (billingClient != null) {
                    try {
                        j params = new j();
                        params.a = "inapp";
                        params.b = skuLists;
                        billingClient.c(params, new k() {
                            public void a(e_2 billingResult, List<SkuDetails> skuDetailsList) {
                                try {
                                    c.b.a.a.d_2.a_2 flowParamsBuilder = new c.b.a.a.d_2.a_2();
                                    SkuDetails skuDetails = skuDetailsList.get(0);
                                    ArrayList<SkuDetails> selectedSkus = new ArrayList<>();
                                    selectedSkus.add(skuDetails);
                                    flowParamsBuilder.a = selectedSkus;
                                    c.b.a.a.d_2 flowParams = flowParamsBuilder.a();
                                    billingClient.b((Activity) context, flowParams);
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
        try {
            String absolutePath = null;
            if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST) {
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri imageUri = clipData.getItemAt(i).getUri();
                        absolutePath = d_2.T(context, imageUri);
                        addImage(absolutePath);
                    }
                    return;
                } else {
                    absolutePath = d_2.T(context, data.getData());
                }
            } else if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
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
            public void onSourceSelected(int id) {
                if (imageItems.size() < maxImages) {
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
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            imageFileName = "img_" + System.currentTimeMillis() + ".png";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            photoFile = new File(context.getCacheDir(), imageFileName);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    androidx.core.content.FileProvider.getUriForFile(getApplicationContext(), getPackageName(), photoFile));
                            startActivityForResult(intent, CAMERA_REQUEST_CODE);
                        } else {
                            imageFileName = "img_" + System.currentTimeMillis() + ".png";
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
        });
        adapter.setDragEnabled(true);
        recyclerView.setItemAnimator(new b.r.b.k());
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AutoDetectActivity.class);
                ArrayList<ImageItem> imagesToText = new ArrayList<>();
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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                imageItems.clear();
                imageItems.add(new ImageItem(null,"gallery"));
                imageItems.add(new ImageItem(null,"camera"));
                recyclerView.setAdapter(adapter);
                File cacheDirectory = getCacheDir();
                d_2.C(cacheDirectory);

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
                        d_2.C(cacheDirectory);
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

        try {
            Intent intent = getIntent();

            ArrayList<Uri> uriArrayList = new ArrayList<>();

            if (intent.getClipData() != null) {
                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                    Uri uri = intent.getClipData().getItemAt(i).getUri();
                    uriArrayList.add(uri);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new ImageLoadTask(MainActivity.this, uriArrayList), 200);
            }
            if (uriArrayList.size() > 0) {
                nextLayout.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                        d_2.C(cacheDirectory);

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
            int clipDataItemCount = clipData.getItemCount();

            for (int i = 0; i < clipDataItemCount; i++) {

                Uri uri = clipData.getItemAt(i).getUri();
                uriList.add(uri);
            }
            new Handler(Looper.getMainLooper()).postDelayed(new ImageLoadTask(MainActivity.this, uriList), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        i_2 updatesListener = purchasesUpdatedListener;
        if (updatesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        c.b.a.a.b_2 client = new c.b.a.a.b_2(null, true, this, updatesListener);
        billingClient = client;
        PurchaseCheckListener stateListener = new PurchaseCheckListener(this);
        // Connects to the Play billing service
        if (client.a()) {
            c.h.b.b.g.m.a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            stateListener.a(r.j);
        } else if (client.a == 1) {
            c.h.b.b.g.m.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            stateListener.a(r.c);
        } else if (client.a == 3) {
            c.h.b.b.g.m.a_2.f("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            stateListener.a(r.k);
        } else {
            client.a = 1;
            u broadcastManager = client.d;
            t receiver = broadcastManager.b;
            Context receiverContext = broadcastManager.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            if (!receiver.b) {
                receiverContext.registerReceiver(receiver.c_4.b, filter);
                receiver.b = true;
            }
            c.h.b.b.g.m.a_2.e("BillingClient", "Starting in-app billing setup.");
            client.g = new p(client, stateListener);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(serviceIntent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName componentName = new ComponentName(packageName, serviceName);
                        Intent bindIntent = new Intent(serviceIntent);
                        bindIntent.setComponent(componentName);
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);
                        if (client.e.bindService(bindIntent, client.g, 1)) {
                            c.h.b.b.g.m.a_2.e("BillingClient", "Service was bonded successfully.");
                        } else {
                            c.h.b.b.g.m.a_2.f("BillingClient", "Connection to Billing service is blocked.");
                            client.a = 0;
                            c.h.b.b.g.m.a_2.e("BillingClient", "Billing service unavailable on device.");
                            stateListener.a(r.b);
                        }
                    } else {
                        c.h.b.b.g.m.a_2.f("BillingClient", "The device doesn't have valid Play Store.");
                        client.a = 0;
                        c.h.b.b.g.m.a_2.e("BillingClient", "Billing service unavailable on device.");
                        stateListener.a(r.b);
                    }
                } else {
                    client.a = 0;
                    c.h.b.b.g.m.a_2.e("BillingClient", "Billing service unavailable on device.");
                    stateListener.a(r.b);
                }
            } else {
                client.a = 0;
                c.h.b.b.g.m.a_2.e("BillingClient", "Billing service unavailable on device.");
                stateListener.a(r.b);
            }
        }
        if (!billingClient.a()) {
            d_2.J0(context, false);
            limitImagesToEight();
            Log.i("Payment", "Payment not paid");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        recyclerView.setAdapter(adapter);
        try {
            if (d_2.i0()) {
                maxImages = 102;
            } else {
                limitImagesToEight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
