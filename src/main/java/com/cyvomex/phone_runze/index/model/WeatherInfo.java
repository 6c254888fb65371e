/*
 * Serializable holder for a weather image string and a temperature string; both are stored and
 * returned unchanged, so the temperature stays text and is never parsed here.
 */
package com.cyvomex.phone_runze.index.model;

import java.io.Serializable;

public class WeatherInfo implements Serializable {
    private String image;
    private String temperature;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
