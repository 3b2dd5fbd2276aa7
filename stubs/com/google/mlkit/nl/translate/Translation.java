// Stand-in for ML Kit's Translation: hands the text to Debian's apertium (e.g. mode eng-spa for en -> es), off the main thread.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Translation {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "translation");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        // apertium names its modes by 3-letter codes: en -> es is "eng-spa"
        final String mode = Locale.forLanguageTag(options.sourceLanguage).getISO3Language()
                + "-" + Locale.forLanguageTag(options.targetLanguage).getISO3Language();
        return new Translator() {
            // The conditions are ignored and nothing is downloaded, unlike ML Kit, which fetches
            // the model; this only succeeds when apertium -l lists the mode, and otherwise fails
            // the task with an IOException.
            public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
                return inBackground(new Callable<Void>() {
                    public Void call() throws Exception {
                        for (String line : apertium("-l", "").split("\n")) {
                            if (line.trim().equals(mode)) {
                                return null;
                            }
                        }
                        throw new IOException("apertium has no " + mode + " pair installed");
                    }
                });
            }

            public Task<String> translate(final String text) {
                return inBackground(new Callable<String>() {
                    public String call() throws Exception {
                        String output = apertium(mode, text);
                        return output.endsWith("\n") ? output.substring(0, output.length() - 1) : output;
                    }
                });
            }
        };
    }

    // runs "apertium <argument>" with the input on stdin and answers its stdout
    private static String apertium(String argument, String input) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("apertium", argument)
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(input.getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("apertium " + argument + " failed");
        }
        return output;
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
