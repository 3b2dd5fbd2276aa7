package com.dorrito.batchimagetotext.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.autodetect.BackPressListener;
import app.autodetect.DismissDialogListener;
import app.autodetect.LanguageItemClickListener;
import app.autodetect.LanguageSearchWatcher;
import app.imageedit.FileExporter;
import app.imageedit.ImageTextAdapter;
import app.model.ImageItem;
import app.share.InterstitialLoadCallback;
import app.share.RewardedAdLoader;

import b.b.c.h_2;

import c.h.b.b.a.n;
import c.h.b.b.d.k;
import c.h.b.b.g.h.c7;
import c.h.b.b.g.h.g_2;
import c.h.b.b.g.h.o7;
import c.h.b.b.g.h.x0;
import c.h.b.b.g.h.x6;
import c.h.b.b.g.h.y0;
import c.h.b.b.g.k.d9;
import c.h.b.b.k.e_2;
import c.h.b.b.k.j;
import c.h.b.b.k.m;
import c.h.e.b.a.f_2;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrito.batchimagetotext.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs text recognition on each image passed in, then shows, edits and exports the texts, and can
 * identify their language.
 */
public class AutoDetectActivity extends h_2 implements FileExporter, View.OnClickListener {

    public FloatingActionButton backButton;
    public ArrayList<ImageItem> images;
    public ArrayList<String> texts = new ArrayList<>();

    /**
     * Holds this activity and is used as the context for dialogs and toasts. It is replaced each
     * time an instance is created.
     */
    public static Context appContext;
    public ImageButton translateButton;
    public AdView adView;
    public EditText textEditor;
    public Button pdfButton, txtButton, docxButton;
    public LottieAnimationView progressBar;
    public LinearLayout lottieLayout;
    public LinearLayout mainLayout;
    public RecyclerView recyclerView;
    public RewardedAdLoader adController;
    public String lastText = "";
    /**
     * Index in texts that the editor writes back to. It starts at the first entry.
     */
    public int selectedIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_detect);
        appContext = this;
        adView = findViewById(R.id.adView);
        // When i0 returns true, the banner is hidden and no ad request is made.
        if (b.i.b.d_2.i0()) {
            adView.setVisibility(View.GONE);
        } else {
            c.h.b.b.a.f_2 adRequest = new c.h.b.b.a.f_2(new c.h.b.b.a.f_2.a_2());
            adView.a(adRequest);
        }

        adController = new RewardedAdLoader(appContext);

        recyclerView = findViewById(R.id.recycler_view);
        textEditor = findViewById(R.id.textEditor);
        docxButton = findViewById(R.id.docx);
        translateButton = findViewById(R.id.tranlate);

        pdfButton = findViewById(R.id.pdf);

        txtButton = findViewById(R.id.txtFile);
        ArrayList<String> browsedList = new ArrayList<>();
        backButton = findViewById(R.id.back_btn);

        pdfButton.setOnClickListener(this::onClick);
        txtButton.setOnClickListener(this::onClick);
        docxButton.setOnClickListener(this::onClick);


        // The loop below needs this list to be non-null, so the intent must carry it.
        images = getIntent().getParcelableArrayListExtra("images");

        lottieLayout = findViewById(R.id.lottieLayout);
        mainLayout = findViewById(R.id.main_layout);

        progressBar = findViewById(R.id.progressBar);

        backButton.setOnClickListener(new BackPressListener(this));

        // The adapter gets the same texts list, so entries added later show up once it is
        // notified.
        ImageTextAdapter adapter = new ImageTextAdapter(appContext, images, texts);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        // Recognition runs asynchronously for each image. Texts are appended in the order the
        // success callbacks run, which need not match the image order.
        for (ImageItem image : images) {

            try {
                Context context = appContext;
                // A content Uri is built with the package name as authority. If loading throws
                // IOException, that image adds no text.
                Uri photoFile = FileProvider.b(context,
                        getPackageName(),
                        new File(image.imagePath));

                c.h.e.c.a.a_2 image2 = c.h.e.c.a.a_2.a(context, photoFile);

                c.h.e.c.b.c.i_2 recognizerFactory = c.h.e.a.d.h_2.c().a(c.h.e.c.b.c.i_2.class);

                c.h.b.b.k.h_2<c.h.e.c.b.a_2> result =
                        new TextRecognizerImpl(recognizerFactory.a, recognizerFactory.b.a(null),
                                d9.a("play-services-mlkit-text-recognition"))
                                .k(image2);

                c.h.b.b.k.f_2<c.h.e.c.b.a_2> successListener = new c.h.b.b.k.f_2<c.h.e.c.b.a_2>() {

                    @Override
                    public void a(c.h.e.c.b.a_2 visionText) {


                        // Each success stops the animation and swaps layouts. Repeating this for
                        // later images has no further visible effect.
                        texts.add(visionText.b);

                        // stop the loading animation
                        progressBar.k = false;
                        c.a.a.j drawable = progressBar.g_3;
                        drawable.h.clear();
                        drawable.e.cancel();
                        progressBar.d();

                        lottieLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);

                        // Tells the adapter its data changed, so the new text is shown.
                        recyclerView.getAdapter().a.b();

                    }
                };
                Executor mainExecutor = j.a;
                result.e(mainExecutor, successListener);
                // Failures are ignored. That image gets no entry, and if every image fails, the
                // loading view stays up.
                result.c(mainExecutor, new e_2() {
                    @Override
                    public void d(Exception e) {
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = joinTexts();
                // An empty result means no text was recognized, so no network dialog is shown.
                if (text.length() > 0) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AutoDetectActivity.appContext);
                    builder.setTitle(R.string.alert);
                    builder.setMessage(R.string.it_will_use_internel);
                    builder.setPositiveButton(R.string.ok_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Identification only runs after the user confirms the internet-use
                            // alert.
                            identifyLanguage(text);

                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    builder.show();


                } else
                    Toast.makeText(AutoDetectActivity.appContext, R.string.empty_text_box, Toast.LENGTH_SHORT).show();
            }

        });
        textEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                try {
                    // Remove then add keeps the list size the same while replacing one entry. If
                    // selectedIndex is out of range, remove throws, the exception is caught and
                    // the edit is not stored.
                    texts.remove(selectedIndex);
                    texts.add(selectedIndex, textEditor.getText().toString());


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        });
    }

    /**
     * Builds a language identifier, posts its creation event for logging, then identifies the
     * text. Results arrive on the main executor.
     */
    public void identifyLanguage(String text) {

        // create the language identifier and log its creation event
        LanguageIdentifierImpl.a_2 identifierFactory = c.h.e.a.d.h_2.c().a(LanguageIdentifierImpl.a_2.class);
        c.h.e.b.a.a_2 identifierOptions = c.h.e.b.a.a_2.c_4;
        LanguageIdentificationJni factoryJni = identifierFactory.b;
        x0 eventLogger = identifierFactory.a;
        c.h.e.a.d.d_2 executorProvider = identifierFactory.c;
        LanguageIdentifier identifier = null;
        LanguageIdentifierImpl identifierImpl = new LanguageIdentifierImpl(identifierOptions, factoryJni, eventLogger, executorProvider.a(null));
        x6.a_2 eventBuilder = x6.v();
        // The builder is copied before its first change so shared state is not modified.
        if (eventBuilder.e) {
            eventBuilder.g();
            eventBuilder.e = false;
        }
        x6.r((x6) eventBuilder.d);
        o7.a_2 optionsBuilder = o7.o();
        c7 optionsProto = identifierImpl.c_4.a();
        if (optionsBuilder.e) {
            optionsBuilder.g();
            optionsBuilder.e = false;
        }
        o7.r(optionsBuilder.d, optionsProto);
        eventBuilder.l(optionsBuilder);
        g_2 eventType = g_2.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE;
        y0 logTask = new y0(eventLogger, eventBuilder, eventType);
        c.h.e.a.d.g_2.a().a.post(logTask);
        // The counter on the current jni object is increased before it is used below.
        identifierImpl.f.get().b.incrementAndGet();

        // run the identification on the identifier's executor
        k.i(text, "Text can not be null");
        LanguageIdentificationJni jni = identifierImpl.f.get();
        // A closed identifier leaves the reference null, and this check fails with that message.
        k.k(jni != null, "LanguageIdentification has been closed");
        boolean notLoaded = !jni.b();
        Executor identifierExecutor = identifierImpl.e;
        f_2 identifyCall = new f_2(identifierImpl, jni, text, notLoaded);
        m cancellationToken = identifierImpl.g.a;
        // The caller thread is recorded only while the call is being scheduled and is cleared
        // right after.
        AtomicReference<Thread> callerThread = new AtomicReference<>(Thread.currentThread());
        c.h.b.b.k.h_2 result = jni.a(new c.h.e.b.a.b.b_2(jni, callerThread, identifierExecutor), identifyCall, cancellationToken);
        callerThread.set(null);

        c.h.b.b.k.f_2<String> successListener = new c.h.b.b.k.f_2<String>() {
            @Override
            public void a(String languageCode) {
                // "und" means the language could not be determined; only a message is shown then.
                if (languageCode.equals("und")) {
                    Log.i("LangID", getString(R.string.cant_identify_language));
                    Toast.makeText(AutoDetectActivity.appContext, getResources().getString(R.string.cant_identify_language), Toast.LENGTH_SHORT).show();
                } else {
                    Log.i("LangID", getString(R.string.language) + languageCode);

                    // The language choices are the keys of the map returned by J.
                    ArrayList<String> entrySet = new ArrayList<>(b.i.b.d_2.J().keySet());
                    AutoDetectActivity activity = AutoDetectActivity.this;
                    Context context = AutoDetectActivity.appContext;
                    // The detected code is passed to the item listener along with the list choice.
                    LanguageItemClickListener itemClickListener = new LanguageItemClickListener(this, languageCode);

                    // show a searchable list of languages
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_listview);
                    ((TextView) dialog.findViewById(R.id.title)).setText(R.string.choose_language);
                    ListView listView = (ListView) dialog.findViewById(R.id.listview_dialog);
                    EditText searchText = (EditText) dialog.findViewById(R.id.search_et);
                    searchText.setHint(R.string.enter_language_name);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    // Starts from the dialog's current window attributes so only the width and
                    // height change.
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, entrySet));
                    searchText.addTextChangedListener(new LanguageSearchWatcher(activity, listView, context, entrySet));
                    ((ImageButton) dialog.findViewById(R.id.bt_close))
                            .setOnClickListener(new DismissDialogListener(activity, dialog));
                    listView.setOnItemClickListener(itemClickListener);
                    dialog.show();
                    // Attributes are applied after show, once the window exists.
                    dialog.getWindow().setAttributes(lp);


                }
            }
        };
        Executor mainExecutor = j.a;
        result.e(mainExecutor, successListener);
        result.c(mainExecutor, new c.h.b.b.k.e_2() {
            @Override
            public void d(Exception e) {
            }
        });
    }


    /**
     * Asks the user to confirm before leaving. Back and outside touches do not close this dialog.
     */
    @Override
    public void onBackPressed() {


        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.go_back_dialog);

        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow()
                .getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.yes_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The activity finishes before the dialog is dismissed. An interstitial is shown
                // only when i0 is false and an ad is already loaded.
                finish();
                dialog.dismiss();

                if (!b.i.b.d_2.i0()) {

                    RewardedAdLoader loader = adController;
                    c.h.b.b.a.z.a_2 interstitialAd = loader.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.d((Activity) loader.context);
                    } else {
                        // no ad loaded yet, request a new one
                        Context context = loader.context;
                        c.h.b.b.a.f_2.a_2 requestBuilder = new c.h.b.b.a.f_2.a_2();
                        ((c.h.b.b.a.z.a_2) null)
                                .a(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new c.h.b.b.a.f_2(requestBuilder), new InterstitialLoadCallback(loader));
                    }
                }
            }
        });
        dialog.findViewById(R.id.no_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);


    }


    /**
     * Each export button writes the joined texts. When i0 is false, a wait toast appears first and
     * a rewarded ad follows the export. The reward callback does nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.pdf:

                if (b.i.b.d_2.i0()) {


                    try {
                        String text = joinTexts();
                        // Writes the PDF. Errors are only printed, so the user gets no failure
                        // message.
                        b.i.b.d_2.x(AutoDetectActivity.appContext, text);


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (c.j.b.k documentException) {
                        documentException.printStackTrace();
                    }
                } else

                {
                    Toast.makeText(AutoDetectActivity.appContext, getResources().getString(R.string.please_wait_saved), Toast.LENGTH_SHORT).show();
                    try {
                        String text = joinTexts();

                        b.i.b.d_2.x(AutoDetectActivity.appContext, text);


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (c.j.b.k documentException) {
                        documentException.printStackTrace();
                    }
                    adController.showRewardedAd(new n() {
                        @Override
                        public void c(c.h.b.b.a.d0.a_2 rewardItem) {


                        }
                    });
                }
                break;
            case R.id.txtFile:
                if (b.i.b.d_2.i0()) {


                    try {
                        String text = joinTexts();

                        // Writes the text file. Errors are only printed to standard error.
                        b.i.b.d_2.y(AutoDetectActivity.appContext, text);


                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (c.j.b.m documentException) {
                        documentException.printStackTrace(System.err);
                    }
                } else

                {
                    Toast.makeText(AutoDetectActivity.appContext, getResources().getString(R.string.please_wait_saved), Toast.LENGTH_SHORT).show();
                    try {
                        String text = joinTexts();

                        b.i.b.d_2.y(AutoDetectActivity.appContext, text);


                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (c.j.b.m documentException) {
                        documentException.printStackTrace(System.err);
                    }
                    adController.showRewardedAd(new n() {
                        @Override
                        public void c(c.h.b.b.a.d0.a_2 rewardItem) {


                        }
                    });
                }
                break;


            case R.id.docx:
                if (b.i.b.d_2.i0()) {


                    try {
                        String text = joinTexts();

                        // Writes the DOCX file. Only the c.j.b.m exception is caught here.
                        b.i.b.d_2.u(AutoDetectActivity.appContext, text);


                    } catch (c.j.b.m documentException) {
                        documentException.printStackTrace(System.err);
                    }


                } else

                {
                    Toast.makeText(AutoDetectActivity.appContext, getResources().getString(R.string.please_wait_saved), Toast.LENGTH_SHORT).show();
                    try {
                        String text = joinTexts();

                        b.i.b.d_2.u(AutoDetectActivity.appContext, text);


                    } catch (c.j.b.m documentException) {
                        documentException.printStackTrace(System.err);
                    }

                    adController.showRewardedAd(new n() {
                        @Override
                        public void c(c.h.b.b.a.d0.a_2 rewardItem) {


                        }
                    });
                }
                break;


        }


    }

    @Override
    public void onResume() {
        super.onResume();


        // Refreshes the list on resume so edits made elsewhere appear.
        recyclerView.getAdapter().a.b();
    }

    /**
     * Each text is followed by a blank line. For example, ["a", "b"] gives "a\n\nb\n\n", and an
     * empty list gives "".
     */
    public final String joinTexts() {
        String text = "";
        for (int i = 0; i < texts.size(); i++) {
            text += texts.get(i) + "\n\n";
        }

        return text;
    }
}
