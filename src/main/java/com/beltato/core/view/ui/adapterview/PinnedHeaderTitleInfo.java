/*
 * Holds a title and an integer sort key, and can be sent through a Parcel. Equality and hashing
 * use only the sort key, so two instances with different titles but the same sort are equal in
 * sets and maps.
 */
package com.beltato.core.view.ui.adapterview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 头部头信息
 * 
 */
public class PinnedHeaderTitleInfo implements Parcelable {
    private String title;
    private int sort;

    public PinnedHeaderTitleInfo(String title, int sort) {
        super();
        this.title = title;
        this.sort = sort;
    }

    public PinnedHeaderTitleInfo() {
        super();
    }

    public String getTitle() {
        return title;
    }

    public void setTitleAndSort(String title, int sort) {
        this.title = title;
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    // /////////////////////////////////////////////////////
    // //////////// override 方法
    // /////////////////////////////////////////////////////

    @Override
    public int hashCode() {
        int hashcode = 0;
        // Depends only on sort, consistent with equals; sort 2 gives 62.
        hashcode = sort * 31;

        return hashcode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof PinnedHeaderTitleInfo)) {
            return false;
        }

        // The title is ignored; only the sort keys are compared.
        return ((PinnedHeaderTitleInfo) o).getSort() == this.getSort();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is written before the sort, and the Parcel constructor must read them in this
        // same order.
        dest.writeString(this.title);
        dest.writeInt(this.sort);

    }

    public static final Parcelable.Creator<PinnedHeaderTitleInfo> CREATOR = new Parcelable.Creator<PinnedHeaderTitleInfo>() {
        @Override
        public PinnedHeaderTitleInfo createFromParcel(Parcel in) {
            return new PinnedHeaderTitleInfo(in);
        }

        @Override
        public PinnedHeaderTitleInfo[] newArray(int size) {
            return new PinnedHeaderTitleInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; CREATOR uses this constructor to
     * rebuild instances.
     */
    public PinnedHeaderTitleInfo(Parcel in) {
        this.setTitle(in.readString());
        this.setSort(in.readInt());
    }
}
