package com.huawei.hms.videoeditor;

/**
 * The app's application.
 */
public class App extends HVEEditorLibraryApplication {

    /**
     * Runs once the user has agreed to the terms. The ad platform is set up by the splash when the
     * app config arrives, so nothing else waits for the agreement.
     */
    public void initSDK() {
    }
}
