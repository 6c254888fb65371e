/*
 * Serializable holder for one selectable thumbnail: id, name, two drawable ids for its normal and
 * selected look, and a selection flag.
 */
package com.cyvomex.phone_runze.compare.view.right.model;

import java.io.Serializable;

public class ThumbnailInfo implements Serializable {
    private String id;
    private String name;
    // Drawable ids set on the client.
    private int normalImage;
    private int selectedImage;
    /**
     * This class does not pick between normalImage and selectedImage itself; code that draws the
     * thumbnail reads this flag and chooses.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNormalImage() {
        return normalImage;
    }

    public void setNormalImage(int normalImage) {
        this.normalImage = normalImage;
    }

    public int getSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(int selectedImage) {
        this.selectedImage = selectedImage;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
