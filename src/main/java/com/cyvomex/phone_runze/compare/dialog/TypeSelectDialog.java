/*
 * Shows a titled list dialog of areas, sub-items or meters (tag 1 to 3), or a caller-named list
 * (tag 4), and hands the tapped row's id and name back to the host. onCreate inflates the layout
 * and finds the views, then initData sets the title and binds mSelectInfos to a TypeDialogAdapter
 * through setData. A response handled by the mClassHttpInfo callback is parsed into SelectInfo
 * rows. changeDataType maps them onto the shared edtId and edtName fields, dropping ids passed to
 * setSelectItem, and setData rebinds them. A tap goes to EnergyContrastActivity or a
 * CrossCapacityView, then dismisses the dialog.
 */
package com.cyvomex.phone_runze.compare.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.compare.activity.EnergyContrastActivity;
import com.cyvomex.phone_runze.compare.adapter.TypeDialogAdapter;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.message.view.CrossCapacityView;
import com.cyvomex.phone_runze.server.point.activity.DeviceDetailActivity;
import com.cyvomex.phone_runze.server.point.beens.ControlInfo;
import com.cyvomex.phone_runze.server.point.beens.NameplateInfo;
import com.cyvomex.phone_runze.server.point.views.ControlItemView;

import java.util.ArrayList;
import java.util.List;

public class TypeSelectDialog extends Dialog {
	private Context mContext;
	private ListView mPopupSelectTypeLv;
	/**
	 * Backing list shared with the adapter; it is cleared and refilled in place, never reassigned,
	 * so notifyDataSetChanged sees the new rows.
	 */
	private List<SelectInfo> mSelectInfos = new ArrayList<SelectInfo>();
	private TypeDialogAdapter mSelectTypeAdapter;
	private TextView dialogTitleName;
	private HttpInfo mClassHttpInfo;
	private Handler mHandler;
	private int tag;
	private String name;
	/**
	 * Ids to leave out of the list; it stays empty unless setSelectItem is called before rows are
	 * mapped.
	 */
	private List<Integer> contents = new ArrayList<Integer>();
	private ControlInfo mControlInfo;
	private ControlItemView controlItemView;
	private NameplateInfo mNameplateInfo;
	private View mView;
	private boolean isCapacity;

	/**
	 * Takes a title name, used when tag is 4; mView stays null and isCapacity false, so taps only
	 * reach an EnergyContrastActivity host.
	 */
	public TypeSelectDialog(Context context, int themeResId, int tag, String name) {
		super(context, themeResId);
		this.mContext = context;
		this.tag = tag;
		this.name = name;

	}

	/**
	 * Takes the host view so taps can be passed to a CrossCapacityView; name stays null, and
	 * isCapacity makes setData add a leading total row.
	 */
	public TypeSelectDialog(Context context, View view, int themeResId, int tag, boolean
			isCapacity) {
		super(context, themeResId);
		this.mContext = context;
		this.tag = tag;
		this.mView = view;
		this.isCapacity = isCapacity;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initView must run after setContentView so findViewById finds the layout's views, and
		// before initData, which uses them.
		setContentView(R.layout.popup_contrast_type_layout);
		initView();
		initData();
	}

	/**
	 * 初始化界面控件
	 */
	public void initView() {
		mPopupSelectTypeLv = (ListView) findViewById(R.id.list_common_popup);
		dialogTitleName = (TextView) findViewById(R.id.dialog_title_name);
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		// The callback must exist before loadTypeData runs. Rows are replaced only when the
		// response code is 0; parse errors are printed and shown to the user.
		mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo
							.result, SelectInfo.class);
					// A non-zero code leaves the current rows untouched and shows nothing to the
					// user.
					if (wrapper.getCode() == 0) {
						List<SelectInfo> areaLists = (List<SelectInfo>) wrapper.getData();
						changeDataType(areaLists);
						setData();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showToast(mContext, "数据解析失败");
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				ToastUtil.showToast(mContext, s);
			}
		});
		// Tags 1 to 3 get fixed titles and call loadTypeData; tag 4 uses the caller's name; any
		// other tag keeps the layout's title.
		if (tag == 1) {
			dialogTitleName.setText("区域选择");
			loadTypeData();
		} else if (tag == 2) {
			dialogTitleName.setText("分项选择");
			loadTypeData();
		} else if (tag == 3) {
			dialogTitleName.setText("电表选择");
			loadTypeData();
		} else if (tag == 4) {
			dialogTitleName.setText(name);
		}
		// Binds whatever mSelectInfos holds now, so the list shows before any response; a later
		// onSuccess refreshes the same adapter.
		setData();
	}

	/**
	 * Stores the given list itself, not a copy; it only affects rows mapped after this call.
	 */
	public void setSelectItem(List<Integer> ids) {
         contents =ids;
	}

	/**
	 * Linear scan; each Integer is unboxed against id, so values are compared, not references, and
	 * a null entry throws NullPointerException.
	 */
	public boolean checkIsSame( int id){
		for (int i = 0; i < contents.size() ; i++) {
			if (id==contents.get(i)){
				return true;
			}
		}
		return false;
	}
	/**
	 * 转化数据类型
	 */
	public void changeDataType(List<SelectInfo> list) {
		// Maps the tag-specific getters (getEsId, getEdsId or getEdmId and the matching name) onto
		// edtId and edtName. For example, with tag 2 and setSelectItem([5]), a row with edsId 5 is
		// skipped and one with edsId 7 is kept.
		mSelectInfos.clear();
		for (SelectInfo info : list) {
			SelectInfo info2 = new SelectInfo();
			if (tag == 1) {
				info2.setEdtId(info.getEsId());
				info2.setEdtName(info.getEsName());
			} else if (tag == 2) {
				info2.setEdtId(info.getEdsId());
				info2.setEdtName(info.getEdsName());
			} else if (tag == 3) {
				info2.setEdtId(info.getEdmId());
				info2.setEdtName(info.getEdmName());
			}
			if (!checkIsSame(info2.getEdtId())){
				mSelectInfos.add(info2);
			}

		}
	}

	/**
	 * 数据绑定
	 */
	public void setData() {
		// Each call inserts the total-capacity row at position 0, ahead of the data rows.
		if(isCapacity){
			mSelectInfos.add(0,new SelectInfo("总产能单耗"));
		}
		// The adapter is built once around mSelectInfos; later calls only notify it, since they
		// share the same list.
		if (mSelectTypeAdapter == null) {
			mSelectTypeAdapter = new TypeDialogAdapter(mContext, mSelectInfos);
			mPopupSelectTypeLv.setAdapter(mSelectTypeAdapter);
		} else {
			mSelectTypeAdapter.notifyDataSetChanged();
		}
		mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// mContext must be an Activity, or this cast throws ClassCastException.
				Activity activity = (Activity) mContext;
				if (activity instanceof EnergyContrastActivity) {
					SelectInfo selectInfo = mSelectInfos.get(position);
					((EnergyContrastActivity) activity).setSelectType(selectInfo.getEdtId(),selectInfo.getEdtName());
				} else {
				    // The device-detail screen gets no callback; the dialog just closes.
				    if (activity instanceof DeviceDetailActivity){
						// nothing to pass back for the device detail screen
					}else if (mView instanceof CrossCapacityView){
						SelectInfo selectInfo = mSelectInfos.get(position);
						((CrossCapacityView) mView).setSelectType(selectInfo.getEdtId(),selectInfo.getEdtName());
					}
				}
				dismiss();
			}
		});
	}



	/**
	 * 加载数据
	 */
	public void loadTypeData() {

	}

}
