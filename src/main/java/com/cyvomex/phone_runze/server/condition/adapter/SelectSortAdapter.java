/*
 * Fills the rows of a popup list of selectable types, marking the row whose name equals the
 * current name with a green check icon. Tapping a row asks the hosting MaintananceActivity to load
 * data for that type's id and name, shows the check and closes the popup. The adapter therefore
 * must be created with a MaintananceActivity context and with the popup that holds it.
 */
package com.cyvomex.phone_runze.server.condition.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.server.condition.activity.MaintananceActivity;

import java.util.List;

public class SelectSortAdapter extends BasicAdapter<SelectInfo> {

    private PopupWindow mPopup;
    private MaintananceActivity mMaintananceActivity;
    private String name;

    /**
     * mContext is set by the superclass constructor, so the cast must come after super. A context
     * that is not a MaintananceActivity throws ClassCastException here.
     */
    public SelectSortAdapter(Context context, List<SelectInfo> mData, String name, PopupWindow mPopup) {
        super(context, mData);
        mMaintananceActivity = (MaintananceActivity) mContext;
        this.name = name;
        this.mPopup = mPopup;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A fresh view is inflated on every call and convertView is ignored, so no check state
        // carries over from one row to another.
        View v = LayoutInflater.from(mContext).inflate(R.layout.popup_select_meter_type_layout, null);
        final TextView nameText = (TextView) v.findViewById(R.id.pop_meter_type_name);
        final IconFontTextView mCheckBox = (IconFontTextView) v.findViewById(R.id.pop_meter_select_state);
        RelativeLayout layout = (RelativeLayout) v
                .findViewById(R.id.relative_meter_type);
        final SelectInfo mTypeInfo = mData.get(i);

        nameText.setText(mTypeInfo.getEdtName());

        // A null name marks no row. Prefixing an empty string turns a null type name into the text
        // "null" rather than throwing.
        if (name != null) {
            if (name.equals("" + mTypeInfo.getEdtName())) {
                mCheckBox.setClickable(false);
                mCheckBox.setText(mContext.getString(R.string.icon_check_select));
                mCheckBox.setTextColor(ContextCompat.getColor(mContext, R.color.light_green_text_color));
            }
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // loadData runs before dismiss, so the activity gets the selected id and name
                // while the popup is still open.
                mMaintananceActivity.loadData(mTypeInfo.getEdtId(), mTypeInfo.getEdtName());
                mCheckBox.setText(mContext.getString(R.string.icon_check_select));
                mPopup.dismiss();
            }
        });
        return v;
    }
}
