// Stand-in for ML Kit's TextRecognizer: see TextRecognition for the Tesseract behind it.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {
    Task<Text> process(InputImage image);
}
