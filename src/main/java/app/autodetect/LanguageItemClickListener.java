package app.autodetect;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import app.util.Utils;

import c.h.b.b.g.g.k7;
import c.h.b.b.g.g.z6;
import c.h.b.b.g.i.ae;
import c.h.b.b.g.i.d9;
import c.h.b.b.g.i.fo;
import c.h.b.b.g.i.hp;
import c.h.b.b.g.i.ip;
import c.h.b.b.g.i.op;
import c.h.b.b.g.i.rn;
import c.h.b.b.g.i.s9;
import c.h.b.b.g.i.zd;
import c.h.b.b.k.b0;
import c.h.b.b.k.c0;
import c.h.b.b.k.g0;
import c.h.e.a.d.u;
import c.h.e.b.b.a_2;
import c.h.e.b.b.e.a0;
import c.h.e.b.b.e.r;
import c.h.e.b.b.e.s;
import c.h.e.b.b.e.t;
import c.h.e.b.b.q;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;
import com.dorrito.batchimagetotext.R;
import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Executor;

public class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final AutoDetectActivity.LanguageIdentifiedListener sourceContext;
    public final String sourceLanguage;

    public LanguageItemClickListener(AutoDetectActivity.LanguageIdentifiedListener sourceContext, String sourceLanguage) {
        this.sourceContext = sourceContext;
        this.sourceLanguage = sourceLanguage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String targetLang = (String) parent.getItemAtPosition(position);
        String targetLangCode = (String) Utils.getLanguageCodes().get(targetLang);

        AutoDetectActivity outerActivity = sourceContext.outerActivity;
        String capturedCode = sourceContext.capturedCode;
        String sourceLanguage = this.sourceLanguage;

        ProgressDialog progressDialog = new ProgressDialog(AutoDetectActivity.appContext);
        progressDialog.setMessage(outerActivity.getString(R.string.please_wait_downloading));
        progressDialog.show();

        // Build the translator for the selected language pair
        String sourceTag = a_2.a(sourceLanguage);
        String targetTag = a_2.a(targetLangCode);
        Objects.requireNonNull(sourceTag, "null reference");
        Objects.requireNonNull(targetTag, "null reference");
        c.h.e.b.b.d_2 options = new c.h.e.b.b.d_2(sourceTag, targetTag, null);
        TranslatorImpl.a_2 factory = c.h.e.a.d.h_2.c().a(TranslatorImpl.a_2.class);
        c.h.d.k.a_2<a0> modelProvider = factory.a;
        TranslateJni jni = (TranslateJni) factory.b.b(options);
        s loggerFactory = factory.c;
        zd optionsBuilder = ae.j();
        optionsBuilder.j(options.a);
        optionsBuilder.k(options.b);
        ae optionsProto = optionsBuilder.g();
        rn loggerSource = loggerFactory.a;
        t logger = new t(loggerSource, optionsProto);
        Executor executor = factory.e.a(options.c_4);
        r taskQueue = factory.f;
        TranslatorImpl translator = new TranslatorImpl(options, modelProvider, jni, logger, executor, taskQueue);
        c.h.e.a.d.b_2.a_2 closerFactory = factory.g;
        c.h.e.b.b.e.e_2 modelManager = factory.d;
        q cleanupTask = new q(translator);
        z6 commonLogger = k7.a("common");
        c.h.e.a.d.a_2 cleaner = closerFactory.a;
        translator.j_2 = new c.h.e.a.d.b_2(translator, 1, cleaner, cleanupTask, commonLogger);
        translator.e.get().b.incrementAndGet();
        t translatorLogger = translator.f;
        translatorLogger.e(translatorLogger.f(s9.k()), d9.ON_DEVICE_TRANSLATOR_CREATE);

        // Schedule the model update check
        op modelUpdater = modelManager.a;
        long updateInterval = op.p;
        long currentTimeMillis = System.currentTimeMillis();
        Date now = new Date(currentTimeMillis);
        fo stopwatch = new fo();
        stopwatch.a();
        c.h.b.b.k.i_2 completionSource = new c.h.b.b.k.i_2<>();
        modelUpdater.c_4.execute(new ip(modelUpdater, now, updateInterval, stopwatch, completionSource));
        g0 updateTask = completionSource.a;
        Executor updateExecutor = modelUpdater.c_4;
        hp continuation = new hp(modelUpdater);
        g0 continuationTask = new g0<>();
        c0 listenerQueue = updateTask.b;
        listenerQueue.b(new b0<>(updateExecutor, continuation, continuationTask));
        updateTask.r();

        // Download the model if needed, then translate
        c.h.e.a.c.b_2 conditions = new c.h.e.a.c.b_2(false, false);
        u directExecutor = u.INSTANCE;
        translator.h.g(directExecutor, new c.h.e.b.b.r(translator, conditions))
                .d(new DownloadSuccessListener(outerActivity, progressDialog, translator, capturedCode, targetLang))
                .b(new DownloadErrorListener(outerActivity));
    }
}
