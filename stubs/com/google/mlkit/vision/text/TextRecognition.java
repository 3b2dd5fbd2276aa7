// Stand-in for ML Kit's TextRecognition: hands the image to Tesseract ("eng") through tess4j, off the main thread.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

/**
 * Unlike ML Kit, which reads text with its own on-device model, this stub runs Tesseract with
 * English only, so results and failures differ: an image ImageIO cannot decode fails the task with
 * IOException, and a missing eng.traineddata fails it with IllegalStateException.
 */
public class TextRecognition {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "text-recognition");
            thread.setDaemon(true);
            return thread;
        }
    });

    private TextRecognition() {
    }

    public static TextRecognizer getClient() {
        return new TextRecognizer() {
            public Task<Text> process(final InputImage image) {
                return inBackground(new Callable<Text>() {
                    public Text call() throws Exception {
                        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image.bytes));
                        if (picture == null) {
                            throw new IOException("not an image format Java can read");
                        }
                        Tesseract tesseract = new Tesseract();
                        tesseract.setDatapath(tessdata());
                        tesseract.setLanguage("eng");
                        // Tesseract ends its text with a line break
                        return new Text(tesseract.doOCR(picture).stripTrailing());
                    }
                });
            }
        };
    }

    // the installed tessdata folder holding eng.traineddata, e.g. /usr/share/tesseract-ocr/5/tessdata
    private static String tessdata() {
        File[] versions = new File("/usr/share/tesseract-ocr").listFiles();
        if (versions != null) {
            for (File version : versions) {
                File dir = new File(version, "tessdata");
                if (new File(dir, "eng.traineddata").isFile()) {
                    return dir.getPath();
                }
            }
        }
        throw new IllegalStateException("no eng.traineddata under /usr/share/tesseract-ocr (package tesseract-ocr-eng)");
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
