/*
 * Shows equipment templates as a single-choice list and remembers the tapped template. Before any
 * tap, the tick follows the id string in the hosting activity's CODE_INTENT extra; after a tap, it
 * follows mEquipmentTempletInfo. Each tap hides the tick icons gathered in selectList and then
 * shows the tapped row's icon. EquipmentTempletActivity reads the choice through
 * getEquipmentTempletInfo.
 */
package com.cyvomex.phone_runze.server.puncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.puncher.activity.EquipmentTempletActivity;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentTempletInfo;

import java.util.ArrayList;
import java.util.List;

public class EquipmentTempAdapter extends BasicAdapter<EquipmentTempletInfo> {


    /**
     * Gets one icon per inflated row view, never one per bind. It therefore covers every row view
     * that exists and does not grow as recycled views are reused.
     */
    private List<IconFontTextView> selectList = new ArrayList<>();
    private EquipmentTempletInfo mEquipmentTempletInfo;
    private EquipmentTempletActivity mActivity;

    public EquipmentTempAdapter(Context context, List<EquipmentTempletInfo> data) {
        super(context, data);
        // The context must be an EquipmentTempletActivity, since its intent supplies the starting
        // choice; any other context makes this cast throw ClassCastException.
        mActivity = (EquipmentTempletActivity) context;
    }

    /**
     * Null until a row is tapped, even when a row is ticked from the CODE_INTENT extra.
     */
    public EquipmentTempletInfo getEquipmentTempletInfo(){
       return mEquipmentTempletInfo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_classify_layout, null);
            holder = new ViewHolder();
            holder.mImageSelectState = (IconFontTextView) convertView
                    .findViewById(R.id.image_select_state);
            holder.mTextSelectName = (TextView) convertView
                    .findViewById(R.id.text_item_select_name);
            holder.mLinearItemSelect = (RelativeLayout) convertView
                    .findViewById(R.id.relative_item_select);
            // Registered once here, when the row view is created, so a tap can hide this icon
            // whichever template the view is showing at that time.
            selectList.add(holder.mImageSelectState);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EquipmentTempletInfo templetInfo = mData.get(position);

        // A row is ticked when its id, as a decimal string, equals the CODE_INTENT extra; for
        // example "12" matches id 12. Once a row is tapped, only the tapped template's row is
        // ticked on every bind.
        if(mEquipmentTempletInfo!=null ? (""+mEquipmentTempletInfo.get_id()).equals(""+templetInfo.get_id())
                : mActivity.getIntent().getStringExtra(Constants.CODE_INTENT)!=null && mActivity.getIntent().getStringExtra(Constants.CODE_INTENT).equals(""+templetInfo.get_id())){
            holder.mImageSelectState.setVisibility(View.VISIBLE);
        }else {
            holder.mImageSelectState.setVisibility(View.GONE);
        }

        holder.mTextSelectName.setText(templetInfo.getEpetemName());
        // A new listener is set on each bind so that a tap on a recycled row reports the template
        // now shown in it.
        holder.mLinearItemSelect.setOnClickListener(new FreqSelectListener(holder.mImageSelectState,
                templetInfo));

        return convertView;
    }

    class ViewHolder {
        IconFontTextView mImageSelectState;
        TextView mTextSelectName;
        RelativeLayout mLinearItemSelect;
    }

    class FreqSelectListener implements View.OnClickListener {

        private IconFontTextView mCheckBox;
        private EquipmentTempletInfo equipmentTempletInfo;

        public FreqSelectListener(IconFontTextView checkBox, EquipmentTempletInfo templetInfo) {
            super();
            this.equipmentTempletInfo = templetInfo;
            this.mCheckBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            // Stored before the icons change so that later binds tick only this template, by id.
            mEquipmentTempletInfo=equipmentTempletInfo;
            // Hiding every known tick first leaves at most one visible once the tapped row's icon
            // is shown.
            for (IconFontTextView selectIcon : selectList) {
                selectIcon.setVisibility(View.GONE);

            }
            if (mCheckBox.getVisibility() == View.VISIBLE) {
                mCheckBox.setVisibility(View.GONE);

            } else {
                mCheckBox.setVisibility(View.VISIBLE);
            }

        }
    }
}
