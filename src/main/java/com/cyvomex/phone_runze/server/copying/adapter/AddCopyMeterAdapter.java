/*
 * Lists meters for manual reading, each row showing the meter name, its previous reading and an
 * editable field for the new reading. getView picks the text to show from the row's model value,
 * then from text typed earlier at that position, then from a record stored through
 * InsertDataInfoDao. A text watcher on each field records typed text by position in mMapContent.
 * When a field loses focus with text in it, that text goes into the row's model and is persisted
 * through the DAO. clearText blanks the recorded text and every field created so far.
 */
package com.cyvomex.phone_runze.server.copying.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.dao.InsertDataInfoDao;
import com.cyvomex.phone_runze.server.copying.model.AddCopyMeterInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function :公用抄表适配器
 */

public class AddCopyMeterAdapter extends BasicAdapter<AddCopyMeterInfo> {

    /**
     * Text typed at each list position, written by the row watchers, so a row keeps its input
     * after its view is recycled and rebound.
     */
    Map<Integer, String> mMapContent = new HashMap<>();
    /**
     * Filled only when a row view is first inflated, so each key is the position that view was
     * created for; clearText walks these fields to blank them.
     */
    Map<Integer, EditText> mMapEditText = new HashMap<>();


    public AddCopyMeterAdapter(Context context, List<AddCopyMeterInfo> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_copy_meter, null);
            holder = new ViewHolder(convertView);
            // The watcher stores text under holder.position, so it must be set before any text
            // change can fire.
            holder.position = position;
            mMapEditText.put(position, holder.mEditDegreesNumber);
            holder.mTextMeterName = (TextView) convertView.findViewById(R.id.text_meter_name);
            holder.mTextLastTimeUse = (TextView) convertView.findViewById(R.id.text_last_time_use);
            holder.mLinearCopyParent = (LinearLayout) convertView.findViewById(R.id.linear_add_copy_parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // recycled rows must store typed text under the row they now show
            holder.position = position;
        }

        AddCopyMeterInfo copyMeterInfo = mData.get(position);
        // The tag carries the model this view now shows, so the focus listener saves into the
        // current row's model and not the one the view was built for.
        holder.mEditDegreesNumber.setTag(copyMeterInfo);
        holder.mTextMeterName.setText(copyMeterInfo.getEdmName());
        // Null and empty previous readings both show the same fixed placeholder text.
        if (copyMeterInfo.getLastValue() == null || "".equals(copyMeterInfo.getLastValue())) {
            holder.mTextLastTimeUse.setText("无");
        } else {
            holder.mTextLastTimeUse.setText(copyMeterInfo.getLastValue());
        }

        // Even positions get one background and odd positions the other, which stripes the rows.
        if (position%2 ==  0) {
            holder.mLinearCopyParent.setBackgroundColor(ContextCompat.getColor(mContext,R.color.monitor_top_bg_color));
        } else {
            holder.mLinearCopyParent.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_overview_color));
        }
        String text = "";
        // Source order is the model's own value, then text typed at this position, then the stored
        // record. With an empty model value and "35" recorded for position 2, row 2 shows "35" and
        // the DAO is not queried.
        if (copyMeterInfo.getValue() != null && !"".equals(copyMeterInfo.getValue())) {
            text = copyMeterInfo.getValue();
        } else {
            if (mMapContent.get(position) != null && !"".equals(mMapContent.get(position))) {
                text = mMapContent.get(position);
            } else {
                // Scans every stored record and keeps the value of the last one whose EdmId equals
                // this meter's. With no match the field stays empty. Each stored record needs a
                // non-null EdmId, because equals is called on it.
                List<AddCopyMeterInfo> list = InsertDataInfoDao.getInstance().queryForAll();
                if (list != null && list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getEdmId().equals(copyMeterInfo.getEdmId())) {
                            text = list.get(i).getValue();
                        }
                    }
                }
            }
        }
        // setText fires the watcher, so the text shown here is also recorded in mMapContent under
        // holder.position.
        holder.mEditDegreesNumber.setText(text);

        return convertView;
    }

    class ViewHolder {
        private TextView mTextMeterName, mTextLastTimeUse;
        private EditText mEditDegreesNumber;
        private LinearLayout mLinearCopyParent;
        private int position;
        /**
         * Refreshed from the view tag at every focus change before it is used.
         */
        private AddCopyMeterInfo mAddCopyMeterInfo;

        public ViewHolder(View view) {
            mEditDegreesNumber = (EditText) view.findViewById(R.id.edit_degrees_number);

            mEditDegreesNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keyed by holder.position, which getView updates on each bind, so input lands
                    // under the row currently displayed.
                    mMapContent.put(position, s.toString());

                }
            });

            mEditDegreesNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    mAddCopyMeterInfo = (AddCopyMeterInfo) v.getTag();
                    // A reading is saved only when the field loses focus with non-empty text; an
                    // emptied field leaves the model's earlier value and the stored record
                    // unchanged.
                    if (!hasFocus) {
                        if (mEditDegreesNumber.getText() == null || mEditDegreesNumber.getText().toString().equals("")) {
                        } else {
                            mAddCopyMeterInfo.setValue(mEditDegreesNumber.getText().toString());
                            // This stored record is what the fallback lookup in getView later
                            // finds for the meter's EdmId.
                            InsertDataInfoDao.getInstance().insertOrUpdate(mAddCopyMeterInfo);
                        }
                    }
                }
            });
        }
    }

    /**
     * Overwrites the entries for keys 0 to size-1 with empty strings, then blanks each recorded
     * EditText. Each setText("") also fires that field's watcher, which stores "" again under the
     * holder's current position.
     */
    public void clearText() {
        for (int i = 0; i < mMapContent.size(); i++) {
            mMapContent.put(i,"");
        }

        for (EditText editText : mMapEditText.values()){
            editText.setText("");
        }

    }

}
