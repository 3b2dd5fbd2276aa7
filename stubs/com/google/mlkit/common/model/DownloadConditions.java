// Stand-in for ML Kit's DownloadConditions: nothing is downloaded (translation runs on the installed apertium), so it holds no conditions.
package com.google.mlkit.common.model;

public class DownloadConditions {
    private DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
