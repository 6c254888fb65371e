/*
 * Backs one half of a custom-menu editor in CustomMenuPop: curData is the list this adapter shows
 * and otherData is the list in the other half. Clicking a name moves that entry from curData to
 * otherData, sets isUpdate and asks the popup to redraw. When isSelected is true, the first
 * Constants.INNATE_DATA_NUM entries are fixed: they are greyed, have no remove icon, and ignore
 * clicks.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.MenuInfo;
import com.cyvomex.phone_runze.data.popup.CustomMenuPop;

import java.util.List;

/**
 * 自定义菜单列表
 */
public class MenuAdapter extends BasicAdapter<MenuInfo> {
    /**
     * The same list passed to the base class as mData, so removals here change what getView
     * indexes.
     */
    private List<MenuInfo> curData;
    private List<MenuInfo> otherData;

    private CustomMenuPop mCustomMenuPop;

    /**
     * True for the list of chosen menu entries, which shows remove icons and protects the fixed
     * leading entries.
     */
    private boolean isSelected;

    /**
     * Set once any entry has moved, so the caller can tell whether the menu changed; nothing here
     * resets it.
     */
    private boolean isUpdate;

    public boolean isUpdate() {
        return isUpdate;
    }

    public MenuAdapter(CustomMenuPop pop, Context mContext, List<MenuInfo> mData, List<MenuInfo> otherData, boolean isSelected) {
        super(mContext, mData);
        this.curData = mData;
        this.otherData = otherData;
        this.isSelected = isSelected;
        this.mCustomMenuPop = pop;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_data_manager_menu, null);
            viewHolder = new ViewHolder();
            viewHolder.mMenuNameTv = (TextView) view.findViewById(R.id.tv_menu_name); 
            viewHolder.mRemoveIv = (IconFontTextView) view.findViewById(R.id.iv_remove);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        
        if(isSelected) {
        	// Rows below INNATE_DATA_NUM are fixed entries. With a value of N, rows 0 to N-1 are
        	// grey and cannot be moved.
        	if(position < Constants.INNATE_DATA_NUM) {
    			viewHolder.mMenuNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
    			viewHolder.mRemoveIv.setVisibility(View.INVISIBLE);
    		} else {
    			viewHolder.mMenuNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
    			viewHolder.mRemoveIv.setVisibility(View.VISIBLE);
    		}
        } else {
        	// The unchosen list never shows the remove icon, but all of its rows stay clickable.
        	viewHolder.mRemoveIv.setVisibility(View.INVISIBLE);
        }
        
        viewHolder.mMenuNameTv.setText(curData.get(position).getName());
        viewHolder.mMenuNameTv.setOnClickListener(new View.OnClickListener() {
        	
            @Override
            public void onClick(View v) {
            	// Same rule as the drawing above, so clicking a grey fixed entry does nothing.
            	if(isSelected && position < Constants.INNATE_DATA_NUM) {
            		return;
            	}
                isUpdate = true;
                // The entry is added to otherData before it is removed here. remove(Object) takes
                // out the first entry equal to it, and invalidateViews then makes the popup
                // redraw.
                otherData.add(curData.get(position));
                curData.remove(curData.get(position));
                mCustomMenuPop.invalidateViews();
            }
        });

        return view;
    }

    class ViewHolder {
        TextView mMenuNameTv;
        IconFontTextView mRemoveIv;
    }

}
