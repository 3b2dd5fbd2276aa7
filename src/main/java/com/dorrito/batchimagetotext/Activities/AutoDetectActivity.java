/*
 * Runs ML Kit text recognition on each image passed in the intent, shows each image next to its
 * recognized text, and lets the user edit, translate or export the combined text. onCreate fills
 * texts with one empty entry per image so that each asynchronous result can write into its own
 * slot. The adapter, the editor listener and joinTexts all read and change that same list.
 * Translation first identifies the language of the joined text and then opens a searchable list of
 * target languages, while export writes it as PDF, TXT or DOCX. Free users see a banner, a
 * rewarded ad after each export and an interstitial when leaving, and premium users see none of
 * these.
 */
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

import androidx.appcompat.app.AppCompatActivity;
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
import app.util.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrito.batchimagetotext.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * The activity is the click listener for the three export buttons and is also handed to the
 * adapter as its listener.
 */
public class AutoDetectActivity extends AppCompatActivity implements FileExporter, View.OnClickListener {

    public FloatingActionButton backButton;
    /**
     * Read from the intent extra "images" with no null check, so that extra must be present for
     * onCreate to finish.
     */
    public ArrayList<ImageItem> images;
    /**
     * Holds one text per image at the same index as images. Entries start empty and are then
     * changed by recognition results and by editor edits.
     */
    public ArrayList<String> texts = new ArrayList<>();

    /**
     * Static and set to this activity in onCreate. Listeners, dialogs and toasts use it as their
     * context.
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
    /**
     * Supplies the rewarded ad shown after exports and the interstitial field read on exit.
     */
    public RewardedAdLoader adController;
    public String lastText = "";
    /**
     * The index in texts that editor changes overwrite. It starts at 0.
     */
    public int selectedIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_detect);
        appContext = this;
        adView = findViewById(R.id.adView);
        // For premium users the banner is hidden and no ad request is made.
        if (Utils.isPremium()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }

        adController = new RewardedAdLoader(appContext);

        recyclerView = findViewById(R.id.recycler_view);
        textEditor = findViewById(R.id.textEditor);
        docxButton = findViewById(R.id.docx);
        translateButton = findViewById(R.id.tranlate);

        pdfButton = findViewById(R.id.pdf);

        txtButton = findViewById(R.id.txtFile);
        backButton = findViewById(R.id.back_btn);

        // All three export buttons go to this activity's onClick, which switches on the view id.
        pdfButton.setOnClickListener(this::onClick);
        txtButton.setOnClickListener(this::onClick);
        docxButton.setOnClickListener(this::onClick);


        images = getIntent().getParcelableArrayListExtra("images");

        lottieLayout = findViewById(R.id.lottieLayout);
        mainLayout = findViewById(R.id.main_layout);

        progressBar = findViewById(R.id.progressBar);

        backButton.setOnClickListener(new BackPressListener(this));

        // The adapter gets the same images and texts lists, so a write into texts shows up once
        // notifyDataSetChanged is called.
        ImageTextAdapter adapter = new ImageTextAdapter(appContext, images, texts);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        // Recognition runs asynchronously for each image. Each image holds its own entry in texts,
        // in image order, which its result fills in whenever it arrives.
        for (ImageItem image : images) {
            // index is the size before the add. With three images the loop reserves slots 0, 1 and
            // 2, and no result can arrive before that, because the listeners run on the main
            // thread only after onCreate returns.
            final int index = texts.size();
            texts.add("");

            try {
                Context context = appContext;
                // A content Uri is built with the package name as authority. If loading throws
                // IOException, that image's entry stays empty.
                Uri photoUri = FileProvider.getUriForFile(context,
                        getPackageName(),
                        new File(image.path));

                InputImage inputImage = InputImage.fromFilePath(context, photoUri);

                // The recognition task runs in the background. The listeners attached below are
                // called on the main thread through TaskExecutors.MAIN_THREAD, so they can touch
                // views and texts directly.
                Task<Text> result = TextRecognition.getClient().process(inputImage);

                OnSuccessListener<Text> successListener = new OnSuccessListener<Text>() {

                    @Override
                    public void onSuccess(Text visionText) {


                        // The result is written at the image's own index, so results that arrive
                        // out of order still land in the right slot.
                        texts.set(index, visionText.getText());

                        // stop the loading animation
                        progressBar.cancelAnimation();

                        // The first result to arrive, success or failure, swaps the loading view
                        // for the main layout. Later results only repeat the same swap.
                        lottieLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);

                        // A full refresh makes the adapter rebind every row with the current
                        // texts.
                        recyclerView.getAdapter().notifyDataSetChanged();

                    }
                };
                Executor mainExecutor = TaskExecutors.MAIN_THREAD;
                result.addOnSuccessListener(mainExecutor, successListener);
                // A failure leaves that image's entry empty, stops the loading view and tells the
                // user.
                result.addOnFailureListener(mainExecutor, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        progressBar.cancelAnimation();
                        lottieLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(AutoDetectActivity.appContext, R.string.text_not_recognized, Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is joined when the button is pressed, so it includes any edits made so
                // far.
                String text = joinTexts();
                // Each entry adds two newlines, so the length is above zero whenever there is at
                // least one image, even if every recognized text is empty. The empty-text toast
                // shows only when texts has no entries.
                if (text.length() > 0) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AutoDetectActivity.appContext);
                    builder.setTitle(R.string.alert);
                    // Language identification starts only after the user confirms this dialog.
                    builder.setMessage(R.string.it_will_use_internel);
                    builder.setPositiveButton(R.string.ok_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            identifyLanguage(text);

                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    // Cancel only closes the dialog.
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
                    // On each change, the entry at selectedIndex is replaced with the editor's
                    // whole text. If selectedIndex is out of range, remove throws before add runs,
                    // and the catch leaves texts as it was.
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
     * Identifies the language of the text, then offers the languages to translate it into.
     * Results arrive on the main executor.
     */
    public void identifyLanguage(String text) {

        // ML Kit language identification returns a task that yields a single language code for the
        // whole text.
        LanguageIdentifier identifier = LanguageIdentification.getClient();
        Task<String> result = identifier.identifyLanguage(text);

        LanguageIdentifiedListener successListener = new LanguageIdentifiedListener(AutoDetectActivity.this, text) {
            @Override
            public void onSuccess(String languageCode) {
                // ML Kit returns "und" when it cannot identify a language. In that case the result
                // is only logged and shown as a toast, and no dialog opens.
                if (languageCode.equals("und")) {
                    Log.i("LangID", getString(R.string.cant_identify_language));
                    Toast.makeText(AutoDetectActivity.appContext, getResources().getString(R.string.cant_identify_language), Toast.LENGTH_SHORT).show();
                } else {
                    Log.i("LangID", getString(R.string.language) + languageCode);

                    // The language choices are the keys of the map returned by getLanguageCodes.
                    ArrayList<String> entrySet = new ArrayList<>(Utils.getLanguageCodes().keySet());
                    AutoDetectActivity activity = AutoDetectActivity.this;
                    Context context = AutoDetectActivity.appContext;
                    // Here this is the LanguageIdentifiedListener, so the item listener gets the
                    // activity and the text along with the detected code.
                    LanguageItemClickListener itemClickListener = new LanguageItemClickListener(this, languageCode);

                    // show a searchable list of languages
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_listview);
                    ((TextView) dialog.findViewById(R.id.title)).setText(R.string.choose_language);
                    ListView listView = (ListView) dialog.findViewById(R.id.listview_dialog);
                    EditText searchText = (EditText) dialog.findViewById(R.id.search_et);
                    searchText.setHint(R.string.enter_language_name);
                    // The window attributes are copied and widened to full width, then applied
                    // after show().
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, entrySet));
                    // The search watcher gets the same list view and entrySet list that the
                    // adapter was built from, so it works on the full set of language names.
                    searchText.addTextChangedListener(new LanguageSearchWatcher(activity, listView, context, entrySet));
                    ((ImageButton) dialog.findViewById(R.id.bt_close))
                            .setOnClickListener(new DismissDialogListener(activity, dialog));
                    listView.setOnItemClickListener(itemClickListener);
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);


                }
            }
        };
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        // Both outcomes are delivered on the main thread, so the dialog and toasts can be created
        // directly.
        result.addOnSuccessListener(mainExecutor, successListener);
        result.addOnFailureListener(mainExecutor, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(AutoDetectActivity.appContext, R.string.cant_identify_language, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Told the identified language code; it carries the activity and the text to translate.
     */
    public abstract static class LanguageIdentifiedListener implements OnSuccessListener<String> {
        public final AutoDetectActivity outerActivity;
        public final String text;

        public LanguageIdentifiedListener(AutoDetectActivity outerActivity, String text) {
            this.outerActivity = outerActivity;
            this.text = text;
        }
    }


    /**
     * Back opens a confirmation dialog instead of leaving. Only its Yes button finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {


        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.go_back_dialog);

        // The dialog is not cancelable, so tapping outside it or pressing back does not close it.
        // Only its two buttons do.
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
                // only to free users and only when an ad is already loaded.
                finish();
                dialog.dismiss();

                if (!Utils.isPremium()) {

                    RewardedAdLoader loader = adController;
                    // If an interstitial is already loaded, it is shown on the loader's context
                    // cast to an Activity. Otherwise a load is started with an
                    // InterstitialLoadCallback that wraps the loader.
                    InterstitialAd interstitialAd = loader.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show((Activity) loader.context);
                    } else {
                        // no ad loaded yet, request a new one
                        Context context = loader.context;
                        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoadCallback(loader));
                    }
                }
            }
        });
        dialog.findViewById(R.id.no_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No only closes the dialog and stays on the screen.
                dialog.dismiss();

            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);


    }


    /**
     * Each export button writes the joined texts. For free users, a wait toast appears first and
     * a rewarded ad follows the export. The reward callback does nothing.
     */
    @Override
    public void onClick(View v) {

        // Only the three export ids are handled. A click from any other view does nothing.
        switch (v.getId()) {


            case R.id.pdf:

                if (Utils.isPremium()) {


                    try {
                        String text = joinTexts();
                        // Writes the PDF. An error is printed and the user is told the file was
                        // not saved.
                        Utils.exportPdf(AutoDetectActivity.appContext, text);


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(AutoDetectActivity.appContext, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                    } catch (DocumentException documentException) {
                        documentException.printStackTrace();
                        Toast.makeText(AutoDetectActivity.appContext, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                    }
                } else

                {
                    Toast.makeText(AutoDetectActivity.appContext, getResources().getString(R.string.please_wait_saved), Toast.LENGTH_SHORT).show();
                    try {
                        String text = joinTexts();

                        Utils.exportPdf(AutoDetectActivity.appContext, text);


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(AutoDetectActivity.appContext, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                    } catch (DocumentException documentException) {
                        documentException.printStackTrace();
                        Toast.makeText(AutoDetectActivity.appContext, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                    }
                    // The rewarded ad sits after the try, so it is requested whether or not the
                    // export succeeded.
                    adController.showRewardedAd(new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {


                        }
                    });
                }
                break;
            // The TXT export catches IOException as well as ExceptionConverter, and both show the
            // same toast.
            case R.id.txtFile:
                if (Utils.isPremium()) {


                    try {
                        String text = joinTexts();

                        // Writes the text file. An error is printed and the user is told.
                        Utils.exportTxt(AutoDetectActivity.appContext, text);


                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(AutoDetectActivity.appContext, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                    } catch (ExceptionConverter documentException) {
                        documentException.printStackTrace(System.err);
                        Toast.makeText(AutoDetectActivity.appContext, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                    }
                } else

                {
                    Toast.makeText(AutoDetectActivity.appContext, getResources().getString(R.string.please_wait_saved), Toast.LENGTH_SHORT).show();
                    try {
                        String text = joinTexts();

                        Utils.exportTxt(AutoDetectActivity.appContext, text);


                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(AutoDetectActivity.appContext, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                    } catch (ExceptionConverter documentException) {
                        documentException.printStackTrace(System.err);
                        Toast.makeText(AutoDetectActivity.appContext, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                    }
                    adController.showRewardedAd(new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {


                        }
                    });
                }
                break;


            case R.id.docx:
                if (Utils.isPremium()) {


                    try {
                        String text = joinTexts();

                        // Writes the DOCX file. Only the ExceptionConverter exception is caught here,
                        // and the user is told.
                        Utils.exportDocx(AutoDetectActivity.appContext, text);


                    } catch (ExceptionConverter documentException) {
                        documentException.printStackTrace(System.err);
                        Toast.makeText(AutoDetectActivity.appContext, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                    }


                } else

                {
                    Toast.makeText(AutoDetectActivity.appContext, getResources().getString(R.string.please_wait_saved), Toast.LENGTH_SHORT).show();
                    try {
                        String text = joinTexts();

                        Utils.exportDocx(AutoDetectActivity.appContext, text);


                    } catch (ExceptionConverter documentException) {
                        documentException.printStackTrace(System.err);
                        Toast.makeText(AutoDetectActivity.appContext, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                    }

                    // As with the other formats, the rewarded ad follows the export even when the
                    // export failed.
                    adController.showRewardedAd(new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {


                        }
                    });
                }
                break;


        }


    }

    @Override
    public void onResume() {
        super.onResume();


        // Rebinds the list each time the activity comes back to the front, picking up any change
        // to texts.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Each entry is followed by a blank line, so texts ["a", "b"] gives "a\n\nb\n\n". An empty
     * list gives an empty string.
     */
    public final String joinTexts() {
        String text = "";
        for (int i = 0; i < texts.size(); i++) {
            text += texts.get(i) + "\n\n";
        }

        return text;
    }
}
