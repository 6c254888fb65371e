/*
 * Serializable pair of strings, file and filename, with plain accessors and no checks, so it can
 * travel in intents and bundles.
 */
package com.cyvomex.phone_runze.setting.model;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private String file;
    private String filename;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
