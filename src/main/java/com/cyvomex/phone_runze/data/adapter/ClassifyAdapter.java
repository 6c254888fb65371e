/*
 * Lists selectable SelectInfo entries for ClassifySelectActivity; the int flag fixed at
 * construction chooses which name each row shows and how its check mark is set. Check state lives
 * per position in mIsCheckedMap. For most flags getView recomputes it from name on each bind,
 * while for flags 4 and 8, and for flag 1 in "lease" mode, it is seeded once from mNameList and
 * then changed only by taps. ClassifySelectListener flips a tapped row's icon, first resetting
 * every icon in mStatus in single-choice modes. The activity reads the outcome through getPosition
 * and getmIsCheckedMap.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.activity.ClassifySelectActivity;
import com.cyvomex.phone_runze.data.model.SelectInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassifyAdapter extends BasicAdapter<SelectInfo> {

    private int mPosition;
    private int flag = -1;
    private ClassifySelectActivity mActivity;
    /**
     * Maps position to checked state; getView writes or keeps an entry for each bound position
     * before choosing the icon from it.
     */
    private HashMap<Integer, Boolean> mIsCheckedMap;
    /**
     * The value saveCheckState compares with; for flags 5 and 6 it is matched against an id turned
     * into text, so id 12 needs name "12".
     */
    private String name;
    private String mDataType;
    private List<String> mNameList;

    /**
     * Leaves mDataType and mNameList null, so it suits only flags that never read mNameList,
     * meaning any flag but 4 and 8.
     */
    public ClassifyAdapter(Context context, List<SelectInfo> list, int flag, String name) {
        super(context, list);
        this.flag = flag;
        this.name = name;
        // The context must be a ClassifySelectActivity, otherwise this cast throws
        // ClassCastException.
        this.mActivity = (ClassifySelectActivity) context;
        mIsCheckedMap = new HashMap<>();
    }

    public ClassifyAdapter(Context mContext, List<SelectInfo> mData, int flag, String name, String dataType, List<String> nameList) {
        super(mContext, mData);
        this.flag = flag;
        this.name = name;
        this.mActivity = (ClassifySelectActivity) mContext;
        this.mDataType = dataType;
        this.mNameList = nameList;
        mIsCheckedMap = new HashMap<>();
    }

    /**
     * Grows by one icon each time getView inflates a new row, and recycled rows add nothing; the
     * tap handler resets all of them in single-choice modes.
     */
    private List<IconFontTextView> mStatus = new ArrayList<>();

    public int getPosition() {
        return mPosition;
    }

    public HashMap<Integer, Boolean> getmIsCheckedMap() {
        return mIsCheckedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_classify_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mImageSelectState = (IconFontTextView) convertView.findViewById(R.id.image_select_state);
            viewHolder.mTextSelectName = (TextView) convertView.findViewById(R.id.text_item_select_name);
            viewHolder.mRelativeItemSelect = (RelativeLayout) convertView.findViewById(R.id.relative_item_select);
            viewHolder.mImageToDownLevel = (TextView) convertView.findViewById(R.id.image_to_down_level);
            mStatus.add(viewHolder.mImageSelectState);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.mImageSelectState.setVisibility(View.VISIBLE);
        final SelectInfo mSelectInfo = mData.get(position);
        // Only flags 0 and 1 set the drill-down arrow, which is shown when getIsChildren() is 1;
        // other flags leave it as the layout sets it.
        if (flag == 0) {
            if (mSelectInfo.getIsChildren() == 1) {
                viewHolder.mImageToDownLevel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImageToDownLevel.setVisibility(View.GONE);
            }
            viewHolder.mTextSelectName.setText(mSelectInfo.getEsBuilding());
            // saveCheckState rewrites the entry on every bind, so for these flags the shown check
            // follows name, not earlier taps.
            saveCheckState(position, mSelectInfo.getEsBuilding());
        } else if (flag == 1) {
            if (mSelectInfo.getIsChildren() == 1) {
                viewHolder.mImageToDownLevel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImageToDownLevel.setVisibility(View.GONE);
            }
            viewHolder.mTextSelectName.setText(mSelectInfo.getEdsName());
            // In "lease" mode the entry is added only when missing, seeded from mNameList
            // membership, so taps stored by the listener survive scrolling.
            if ("lease".equals(mDataType)) {
                if (!mIsCheckedMap.containsKey(position)) {
                    mIsCheckedMap.put(position, mNameList.contains(mSelectInfo.getEdsName()));
                }
            } else {
                saveCheckState(position, mSelectInfo.getEdsName());
            }
        } else if (flag == 2) {
            viewHolder.mTextSelectName.setText(mSelectInfo.getEdtName());
            saveCheckState(position, mSelectInfo.getEdtName());
        } else if (flag == 3) {
            viewHolder.mTextSelectName.setText(mSelectInfo.getEdpName());
            saveCheckState(position, mSelectInfo.getEdpName());
        } else if (flag == 4) {
            viewHolder.mTextSelectName.setText(mSelectInfo.getEdmName());
            if (!mIsCheckedMap.containsKey(position)) {
                mIsCheckedMap.put(position, mNameList.contains(mSelectInfo.getEdmName()));
            }
        } else if (flag == 5) {
            viewHolder.mTextSelectName.setText(mSelectInfo.getEdlName());
            saveCheckState(position, mSelectInfo.getEdlId() + "");
        } else if (flag == 6) {
            viewHolder.mTextSelectName.setText(mSelectInfo.getEdgName());
            saveCheckState(position, mSelectInfo.getEdgId() + "");
        } else if (flag == 7) {
            viewHolder.mTextSelectName.setText(mSelectInfo.getEdmName());
            saveCheckState(position, mSelectInfo.getEdmName());
        } else if (flag == 8) {
            viewHolder.mTextSelectName.setText(mSelectInfo.getEdpName());
            if (!mIsCheckedMap.containsKey(position)) {
                mIsCheckedMap.put(position, mNameList.contains(mSelectInfo.getEdpName()));
            }
        }

        // The icon text set here is what the listener later compares with icon_check_normal to
        // tell checked from unchecked.
        if (mIsCheckedMap.get(position)) {
            viewHolder.mImageSelectState.setTextColor(ContextCompat.getColor(mContext, R.color.cancel_text_color));
            viewHolder.mImageSelectState.setDrawabelValue(mContext.getString(R.string.icon_selected));
        } else {
            viewHolder.mImageSelectState.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
            viewHolder.mImageSelectState.setDrawabelValue(mContext.getString(R.string.icon_check_normal));
        }

        // Listeners are attached anew on every bind so the captured item and position match the
        // row now shown; loadData receives the item's id as text plus the flag.
        viewHolder.mImageToDownLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0)
                    mActivity.loadData(mSelectInfo.getEsId() + "", flag);
                else if (flag == 1)
                    mActivity.loadData(mSelectInfo.getEdsId() + "", flag);
            }
        });

        viewHolder.mRelativeItemSelect.setOnClickListener(new ClassifySelectListener(viewHolder.mImageSelectState, position));

        return convertView;
    }

    /**
     * Stores true exactly when text equals name, which must be non-null. With name "B2", rows "B1"
     * and "B2" at positions 0 and 1 store false and true.
     */
    private void saveCheckState(int position, String text) {
        if (name.equals(text)) {
            mIsCheckedMap.put(position, true);
        } else {
            mIsCheckedMap.put(position, false);
        }
    }

    class ViewHolder {
        IconFontTextView mImageSelectState;
        TextView mTextSelectName;
        TextView mImageToDownLevel;
        RelativeLayout mRelativeItemSelect;
    }

    class ClassifySelectListener implements View.OnClickListener {
        int position;
        IconFontTextView mIconFontTextView;

        public ClassifySelectListener(IconFontTextView mIconFontTextView, int position) {
            this.position = position;
            this.mIconFontTextView = mIconFontTextView;
        }

        @Override
        public void onClick(View v) {
            // Recorded for getPosition on every tap, whatever the mode.
            mPosition = position;
            // single selection modes clear every other item first
            if (!("lease".equals(mDataType) && flag == 1)) {
                // Clearing is skipped for flag 1 in "lease" mode and for flags 4 and 8, where
                // several rows may be checked; otherwise at most one icon stays checked.
                if (flag != 4 && flag != 8) {
                    for (int j = 0; j < mStatus.size(); j++) {
                        mStatus.get(j).setDrawabelValue(mContext.getString(R.string.icon_check_normal));
                        mStatus.get(j).setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
                    }
                }
            }

            // The icon flips by its current text, so after the reset above, a tap on the row
            // already checked in single-choice mode checks it again instead of clearing it.
            if (mIconFontTextView.getText().toString().equals(mContext.getString(R.string.icon_check_normal))) {
                mIconFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cancel_text_color));
                mIconFontTextView.setDrawabelValue(mContext.getString(R.string.icon_selected));
            } else {
                mIconFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
                mIconFontTextView.setDrawabelValue(mContext.getString(R.string.icon_check_normal));
            }
            // The new state is written to mIsCheckedMap only with the "lease" data type or flags 4
            // and 8. Otherwise the map keeps saveCheckState's values and the tap is seen through
            // getPosition.
            if ("lease".equals(mDataType) || flag == 4 || flag == 8) {
                if (mIconFontTextView.getText().toString().equals(mContext.getString(R.string.icon_check_normal))) {
                    mIsCheckedMap.put(position, false);
                } else {
                    mIsCheckedMap.put(position, true);
                }
            }
        }
    }

}
