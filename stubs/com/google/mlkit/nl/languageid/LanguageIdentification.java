// Stand-in for ML Kit's LanguageIdentification: hands the text to lingua, limited to the languages TranslateLanguage lists, off the main thread.
package com.google.mlkit.nl.languageid;

import com.github.pemistahl.lingua.api.Language;
import com.github.pemistahl.lingua.api.LanguageDetector;
import com.github.pemistahl.lingua.api.LanguageDetectorBuilder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.nl.translate.TranslateLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class LanguageIdentification {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "language-identification");
            thread.setDaemon(true);
            return thread;
        }
    });

    // built on first use, on the executor's one thread only
    private static LanguageDetector detector;

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier() {
            public Task<String> identifyLanguage(final String text) {
                return inBackground(new Callable<String>() {
                    public String call() {
                        if (detector == null) {
                            detector = buildDetector();
                        }
                        Language language = detector.detectLanguageOf(text);
                        if (language == Language.UNKNOWN) {
                            return UNDETERMINED_LANGUAGE_TAG;
                        }
                        return language.getIsoCode639_1().toString();
                    }
                });
            }
        };
    }

    /**
     * Unlike ML Kit, which identifies over a hundred languages, this detector knows only the
     * languages whose ISO 639-1 code TranslateLanguage lists, so text in any other language is
     * reported as one of those or as und.
     */
    private static LanguageDetector buildDetector() {
        List<String> codes = TranslateLanguage.getAllLanguages();
        List<Language> languages = new ArrayList<>();
        for (Language language : Language.values()) {
            if (codes.contains(language.getIsoCode639_1().toString())) {
                languages.add(language);
            }
        }
        return LanguageDetectorBuilder.fromLanguages(languages.toArray(new Language[0])).build();
    }

    // runs the work on the executor and completes the task with its result or failure
    private static <T> Task<T> inBackground(final Callable<T> work) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        EXECUTOR.execute(new Runnable() {
            public void run() {
                try {
                    source.setResult(work.call());
                } catch (Throwable e) {
                    source.setException(e instanceof Exception ? (Exception) e : new RuntimeException(e));
                }
            }
        });
        return source.getTask();
    }
}
