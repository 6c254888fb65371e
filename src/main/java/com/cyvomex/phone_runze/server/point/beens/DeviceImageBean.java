/*
 * Holds one image string, null until set; DeviceGalleryAdapter passes it to CyvoMexUtil.loadImage.
 */
package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;

public class DeviceImageBean implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
