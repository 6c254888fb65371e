/*
 * Shows a grid of file URLs, drawing each one as a document icon or as a loaded image, and sends
 * taps to a PDF viewer or to a zoomable gallery. onBindViewHolder sorts each URL with isDocument.
 * A tap on an image rebuilds a list of only the image URLs and works out where the tapped item
 * sits in that list. showBigImagePop creates a single popup and reuses it on later calls.
 */
package com.cyvomex.phone_runze.archives;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.attestat.pop.BigPicPoppuwindow;
import com.cyvomex.phone_runze.common.customadapter.BaseAdapter4Recycle;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends BaseAdapter4Recycle<String> {
    /**
     * Created on the first showBigImagePop call and kept for reuse.
     */
    private BigPicPoppuwindow mBigPicPoppuwindow;
    private ImageView mImageView;

    public DetailAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_archives_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final String url = mDatas.get(position);
        // Case-insensitive suffix check with no dot, so any URL ending in "pdf" counts as a
        // document. A null entry throws here.
        if (isDocument(url)) {
            viewHolder.mProjectFileIv.setImageResource(R.mipmap.icon_document_data);
            viewHolder.mProjectFileIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipUtil.toPdfReporterActivity(mContext, url);
                }
            });
        } else {
            CyvoMexUtil.loadImageUrl(mDatas.get(position), R.mipmap.img_load_fail, viewHolder.mProjectFileIv);
            viewHolder.mProjectFileIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes only the image entries plus the tapped item's index among them,
                    // so the zoom view opens on the tapped item.
                    List<String> images = new ArrayList<String>();
                    // Example: the data is [a.jpg, b.pdf, c.jpg, d.jpg] and d is tapped (position
                    // 3). b is skipped, and a and c come before position 3, so index ends at 2.
                    // The list is [a.jpg, c.jpg, d.jpg], and index 2 points at d.
                    int index = 0;
                    for (int i = 0; i < mDatas.size(); i++) {
                        String item = mDatas.get(i);
                        if (isDocument(item)) {
                            continue;
                        }
                        if (i < position) {
                            index++;
                        }
                        images.add(item);
                    }
                    TipUtil.toZoomImageActivity(mContext, images, index);
                }
            });
        }
    }

    /**
     * Holds the item's image view, which ButterKnife fills from the item view in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_project_file)
        ImageView mProjectFileIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void showBigImagePop(View view, String imgUrl) {
        if (mBigPicPoppuwindow == null) {
            mBigPicPoppuwindow = new BigPicPoppuwindow(mContext);
        }
        // If the popup is already showing, the call does nothing.
        if (!mBigPicPoppuwindow.isShowing()) {
            mBigPicPoppuwindow.setCurrPosition(0);
            mBigPicPoppuwindow.initImageView(null, imgUrl, 3);
            mBigPicPoppuwindow.showAtLocation(view, Gravity.BOTTOM, 0, ScreenUtil.dip2px(mContext, 50));
        }
    }

    private boolean isDocument(String url) {
        // Example: for "x/report.PDF" (length 12), the offset is 9 and "PDF" matches ignoring
        // case, so the result is true. A string shorter than 3 characters gives a negative offset,
        // and regionMatches returns false.
        return url.regionMatches(true, url.length() - 3, "pdf", 0, 3);
    }

    private void showPhotoPick(View view, final String imgUrl) {

    }
}
