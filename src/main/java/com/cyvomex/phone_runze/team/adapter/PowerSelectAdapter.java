/*
 * Fills a list of ProjectInfo rows for PowerSelectActivity, showing each project's name and a
 * check icon that is visible only when the project is selected. Rows are recycled through a
 * ViewHolder stored as the view tag, so getView inflates the layout only when no reusable view is
 * passed in.
 */
package com.cyvomex.phone_runze.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.earnings.model.ProjectInfo;
import com.cyvomex.phone_runze.team.activity.PowerSelectActivity;

import java.util.List;

public class PowerSelectAdapter extends BasicAdapter<ProjectInfo> {

    private PowerSelectActivity mActivity;

    public PowerSelectAdapter(Context context, List<ProjectInfo> data) {
        super(context, data);
        // The cast requires the context to be a PowerSelectActivity; any other context throws
        // ClassCastException when the adapter is built.
        this.mActivity = (PowerSelectActivity) context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_classify_layout, null);
            mViewHolder=new ViewHolder();
            mViewHolder.mImageSelectState=(IconFontTextView) view.findViewById(R.id.image_select_state);
            mViewHolder.mTextSelectName=(TextView) view.findViewById(R.id.text_item_select_name);
            mViewHolder.mLinearItemSelect =(RelativeLayout) view.findViewById(R.id.relative_item_select);
            view.setTag(mViewHolder);
        } else {
            // A recycled row must already carry the holder set in the branch above, since the tag
            // is cast back without a check.
            mViewHolder = (ViewHolder) view.getTag();
        }

        ProjectInfo pi = mData.get(position);
        mViewHolder.mTextSelectName.setText(pi.getName());
        if (pi.isSelected()) {
            mViewHolder.mImageSelectState.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when selection changes.
            mViewHolder.mImageSelectState.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    class ViewHolder {
        RelativeLayout mLinearItemSelect;
        IconFontTextView mImageSelectState;
        TextView mTextSelectName;
    }
}
