/*
 * Provides a form for creating or editing a building record. When launched with a serialized
 * "info" extra, it fetches that building's details, fills the form in invalidateViews, and then
 * starts watching the text fields for edits; without the extra, the form starts empty. Selection
 * dialogs and a selection activity fill in the nature, type and run-time fields, store their
 * values in the shared mBuildingInfo and recompute the run counts. Saving validates the form,
 * copies the typed values into mBuildingInfo, posts it to the add or edit endpoint depending on
 * its id, and on success returns result code 108 and finishes.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.dialog.CurstomSelectDialog;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.data.inf.PopContentInterface;
import com.cyvomex.phone_runze.data.model.BuildingInfo;
import com.cyvomex.phone_runze.earnings.model.ProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class AddBuildInfoActivity extends BaseLoadStateActivity implements
		LoadInterface,PopContentInterface {

	/**
	 * These fields are package-visible so the generated view binder can assign them.
	 */
	LinearLayout mActionbarReturnLinear;
	TextView actionbarTitleIv;
	TextView actionbarRightText;
	EditText etBuildInfoName;
	EditText etBuildInfoAddress;
	EditText etBuildInfoProperty;
	ImageView ivBuildInfoPropertyRelease;
	EditText etBuildInfoType;
	ImageView ivBuildInfoTypeRelease;
	EditText editBuildAgeSelect;
	EditText etBuildArea;
	EditText etCentralCondition;
	TextView etRunDayHourStart;
	TextView etRunDayHourStop;
	TextView tvRunDayHourNum;
	TextView etRunWeekDayStart;
	TextView etRunWeekDayStop;
	TextView tvRunWeekDayNum;
	TextView etRunYearMonthStart;
	TextView etRunYearMonthStop;
	TextView tvRunYearMonthNum;
	TextView tvRunDayHourLine;
	TextView tvRunWeekDayLine;
	TextView tvRunYearMonthLine;
	ScrollView loadView;

	/**
	 * Holds the building passed in by the caller. When it is non-null the screen is in edit mode,
	 * which decides the title, whether details are fetched, and which result extra and toast
	 * follow a successful save.
	 */
	private BuildingInfo info;
	/**
	 * Both holders are created in initData. mDetailHttpInfo serves the detail fetch, and
	 * mAddHttpInfo serves both the add and the edit post.
	 */
	private HttpInfo mDetailHttpInfo,mAddHttpInfo;//详情
	/**
	 * One snapshot is shared by every text watcher. Each beforeTextChanged overwrites it just
	 * before its own afterTextChanged reads it.
	 */
	private String text;
	/**
	 * Becomes true once any watched field changes after the form is filled, and nothing sets it
	 * back to false. It is passed to CyvoMexUtil.checkIsUpdate when the back button is pressed.
	 */
	private boolean isUpdate = false;
	/**
	 * Working copy of the record. In edit mode the server's object replaces it, the pickers write
	 * into it, and saving fills it. Its ebiId chooses between the add and edit endpoints.
	 */
	private BuildingInfo mBuildingInfo = new BuildingInfo();
	/**
	 * Remembers which run-time label the open list dialog belongs to; setCheckData compares it by
	 * identity.
	 */
	private TextView mSelectTv;
	/**
	 * The list of options given to CurstomSelectDialog when it is built. It is refilled in place
	 * for weeks and months, but replaced by a new list for hours.
	 */
	List<String> mContents = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_build_info);
		ButterKnife.bind(this);
	}
	@Override
	public View getContentView() {
		// Returns the scroll view with id load_view to the base load-state class.
		return findViewById(R.id.load_view);
	}

	@Override
	public void initActionBar() {
		// Binding again here ensures the action-bar fields are set before this method uses them.
		ButterKnife.bind(this);
		mActionbarReturnLinear.setVisibility(View.VISIBLE);
		actionbarRightText.setVisibility(View.VISIBLE);
		actionbarRightText.setText("保存");
	}

	/**
	 * Passes this activity as the dialog's LoadInterface listener. A year that is already entered
	 * is preselected after show.
	 */
	public void showTimeDialog() {
		TimeSelectDialog dialog = new TimeSelectDialog(this,
				R.style.NoTitleDialog, this,1);
		dialog.show();
		if (!"".equals(editBuildAgeSelect.getText().toString())) {
			dialog.setSelectDate(editBuildAgeSelect.getText().toString(), "",
					"");
		}
	}

	/**
	 * Stores the target label before opening the dialog, so a later loadData(int, String) knows
	 * where to write. The current text is preselected unless it is empty.
	 */
	public void showCurstomDialog(TextView textView,String value) {
		mSelectTv = textView;
		CurstomSelectDialog dialog = new CurstomSelectDialog(this,
				R.style.NoTitleDialog, mContents);
		dialog.show();
		if(!"".equals(value)){
			dialog.setSelectItem(value);
		}
		
	}

	/**
	 * Monday comes first, so position 0 plus one, as done in loadData(int, String), stores weekday
	 * 1; Sunday stores 7.
	 */
	private void addWeeks() {
		mContents.clear();
		mContents.add("星期一");
		mContents.add("星期二");
		mContents.add("星期三");
		mContents.add("星期四");
		mContents.add("星期五");
		mContents.add("星期六");
		mContents.add("星期日");
	}

	/**
	 * Labels run from "1月" to "12月", so position i maps to month i+1.
	 */
	private void addMonths() {
		mContents.clear();
		for(int index=1;index<13;index++){
			mContents.add(index+"月");
		}
	}

	/**
	 * Returns a new list of 24 entries, "1:00" through "24:00", so position i maps to hour i+1.
	 * Because the list is new, callers must assign it to mContents.
	 */
	public static List<String> addHours() {
		List<String> mContents=new ArrayList<>();
		for(int index=1;index<25;index++){
			if(index < 10){
				mContents.add(index + ":00");
			}else{
				mContents.add(index + ":00");
			}
		}
		
		return mContents;
	}

	@Override
	public void initView() {
		// The cast requires the caller to pass a BuildingInfo under "info". A missing extra gives
		// null, which means create mode.
		info = (BuildingInfo) getIntent().getSerializableExtra("info");
		if (info != null) {
			actionbarTitleIv.setText("修改建筑信息");
		} else {
			actionbarTitleIv.setText("新建建筑信息");
		}
	}

	@Override
	public void initData() {
		// A response code of 0 replaces the working record with the server's data before
		// onLoadSuccess runs. A non-zero code shows the server message, and a parse exception also
		// ends in onLoadFailed.
		mDetailHttpInfo=new HttpInfo(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					CodeWrapper<BuildingInfo> wrapper = HttpUtil.dataSwitch(
							responseInfo.result, BuildingInfo.class);
					if (wrapper.getCode() == 0) {
						mBuildingInfo=wrapper.getData();
						onLoadSuccess();
					} else {
						ToastUtil.showToast(AddBuildInfoActivity.this,wrapper.getResult().getMsg());
						onLoadFailed();
					}
				} catch (Exception e) {
					onLoadFailed();
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(HttpException error, String message) {
				onLoadFailed();
				ToastUtil.showToast(AddBuildInfoActivity.this, message);
			}
		});
		
		// On code 0, create mode returns ADD_CLASS_INTENT under STATE_INTENT, while edit mode
		// returns the updated record under ADD_METER_INTENT; both then finish with result 108. A
		// non-zero code only shows the server message, so the user can correct the form and save
		// again.
		mAddHttpInfo=new HttpInfo(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					CodeWrapper<String> wrapper=HttpUtil.dataSwitchList(responseInfo.result, String.class);
					Intent intent=new Intent();
					if(wrapper.getCode()==0){
						if(info==null){
							intent.putExtra(Constants.STATE_INTENT,
									Constants.ADD_CLASS_INTENT);
							ToastUtil.showToast(AddBuildInfoActivity.this,
									"添加成功!");
						}else{
							intent.putExtra(Constants.ADD_METER_INTENT, mBuildingInfo);
							ToastUtil.showToast(AddBuildInfoActivity.this,
									"修改成功!");
						}
						setResult(108, intent);
						finish();
					}else{
						ToastUtil.showToast(AddBuildInfoActivity.this,wrapper.getResult().getMsg());
					}
				} catch (Exception e) {
					ToastUtil.showToast(AddBuildInfoActivity.this,"数据错误！");
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(HttpException error, String message) {
				ToastUtil.showToast(AddBuildInfoActivity.this,"网络错误！");
			}
		});
		// Only edit mode fetches details, because loadData() reads the id from info.
		if (info != null) {
			loadData();
		}
	}

	@Override
	public void initListener() {

		// 选择修改年份
		editBuildAgeSelect.setOnTouchListener(new View.OnTouchListener() {
			int touchFlag = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				touchFlag++;
				if (touchFlag == 2) {
					touchFlag = 0;
					showTimeDialog();
				}
				return false;
			}
		});

		// 设置开始时间小时
		etRunDayHourStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clear empties the old list, and addHours then supplies a new one.
				mContents.clear();
				mContents=addHours();
				showCurstomDialog(etRunDayHourStart,etRunDayHourStart.getText().toString());
			}
		});

		// 设置结束时间小时
		etRunDayHourStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mContents.clear();
				mContents=addHours();
				showCurstomDialog(etRunDayHourStop,etRunDayHourStop.getText().toString());
			}
		});

		// 设置开始时间星期
		etRunWeekDayStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refills mContents in place with the weekday names before the dialog opens.
				addWeeks();
				showCurstomDialog(etRunWeekDayStart,etRunWeekDayStart.getText().toString());
			}
		});

		// 设置结束时间星期
		etRunWeekDayStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addWeeks();
				showCurstomDialog(etRunWeekDayStop,etRunWeekDayStop.getText().toString());
			}
		});

		// 设置开始时间月份
		etRunYearMonthStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addMonths();
				showCurstomDialog(etRunYearMonthStart,etRunYearMonthStart.getText().toString());
			}
		});

		// 设置结束时间月份
		etRunYearMonthStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addMonths();
				showCurstomDialog(etRunYearMonthStop,etRunYearMonthStop.getText().toString());
			}
		});

		// 选择建筑性质
		etBuildInfoProperty.setOnTouchListener(new View.OnTouchListener() {
			int touchFlag = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				touchFlag++;
				if (touchFlag == 2) {
					touchFlag = 0;
					Intent intent=new Intent(AddBuildInfoActivity.this,ResponsibleSelectActivity.class);
					intent.putExtra(Constants.STATE_INTENT,Constants.BUILD_NATURE_INTENT);
					intent.putExtra(Constants.CODE_INTENT, mBuildingInfo.getEbiNature()+"");
					startActivityForResult(intent, 1);
				}
				return false;
			}
		});
		
		// 选择建筑类型
		etBuildInfoType.setOnTouchListener(new View.OnTouchListener() {
			int touchFlag = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				touchFlag++;
				if (touchFlag == 2) {
					touchFlag = 0;
					Intent intent=new Intent(AddBuildInfoActivity.this,ResponsibleSelectActivity.class);
					intent.putExtra(Constants.STATE_INTENT, Constants.BUILD_TYPE_INTENT);
					intent.putExtra(Constants.CODE_INTENT, mBuildingInfo.getEttCode()+"");
					startActivityForResult(intent, 100);
				}
				return false;
			}
		});

		//返回
		mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CyvoMexUtil.checkIsUpdate(AddBuildInfoActivity.this,isUpdate);
			}
		});
		
		//保存
		actionbarRightText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadAddOrUpdate();
			}
		});
	}

	/**
	 * Runs at the end of invalidateViews, after the form is filled, so filling the form does not
	 * count as an edit. Only these seven EditTexts are watched, so a change from the run-time
	 * pickers does not set isUpdate, while a nature or type result written in onActivityResult
	 * does.
	 */
	public void checkIsUpdate() {
		setOnTextChangeListener(etBuildInfoName);
		setOnTextChangeListener(etBuildInfoAddress);
		setOnTextChangeListener(etBuildInfoProperty);
		setOnTextChangeListener(etBuildInfoType);
		setOnTextChangeListener(editBuildAgeSelect);
		setOnTextChangeListener(etBuildArea);
		setOnTextChangeListener(etCentralCondition);
	}

	//添加建筑获取更新建筑
	public void loadAddOrUpdate(){
		// The first failing check shows its toast and stops. The empty checks test only for
		// exactly "", so text made of spaces passes. The run-time checks compare against the
		// placeholder "请选择".
		if ("".equals(etBuildInfoName.getText().toString())) {
			ToastUtil.showToast(AddBuildInfoActivity.this, "建筑名称不能为空");
		}else if ("".equals(etBuildInfoAddress.getText().toString())) {
			ToastUtil.showToast(AddBuildInfoActivity.this, "详细地址不能为空");
		}else if ("".equals(etBuildInfoProperty.getText().toString())) {
			ToastUtil.showToast(AddBuildInfoActivity.this, "请选择建筑性质");
		}else if ("".equals(etBuildInfoType.getText().toString())) {
			ToastUtil.showToast(AddBuildInfoActivity.this, "请选择建筑类型");
		}else if ("".equals(etBuildArea.getText().toString())) {
			ToastUtil.showToast(AddBuildInfoActivity.this, "总建筑面积不能为空");
		}else if ("".equals(etCentralCondition.getText().toString())) {
			ToastUtil.showToast(AddBuildInfoActivity.this, "中央空调面积不能为空");
		}else if ("请选择".equals(etRunDayHourStart.getText().toString()) || "请选择".equals(etRunDayHourStop.getText().toString())) {
			ToastUtil.showToast(AddBuildInfoActivity.this, "一天运行时间不完整");
		}else if ("请选择".equals(etRunWeekDayStart.getText().toString()) || "请选择".equals(etRunWeekDayStop.getText().toString())) {
			ToastUtil.showToast(AddBuildInfoActivity.this, "一周运行时间不完整");
		}else if ("请选择".equals(etRunYearMonthStart.getText().toString()) || "请选择".equals(etRunYearMonthStop.getText().toString())) {
			ToastUtil.showToast(AddBuildInfoActivity.this, "一年运行时间不完整");
		}else{
			try {
				// This local info hides the field of the same name inside this block.
				BaseRawInfo<BuildingInfo> info=new BaseRawInfo<BuildingInfo>();
				info.addHeader();
				mBuildingInfo.setEbiName(etBuildInfoName.getText().toString());
				mBuildingInfo.setEbiAdds(etBuildInfoAddress.getText().toString());
				// The building year is not among the checks above. An empty or non-numeric year,
				// or an area such as "12a", makes valueOf throw, which shows "数据格式错误！" and sends
				// no request.
				mBuildingInfo.setEbiYear(Integer.valueOf(editBuildAgeSelect.getText().toString()));
				mBuildingInfo.setEbiArea(Double.valueOf(etBuildArea.getText().toString()));
				mBuildingInfo.setEbiCacArea(Double.valueOf(etCentralCondition.getText().toString()));
				info.setRequest(mBuildingInfo);
				RequestParams params=HttpUtil.setRequestParams(info);
				// An id of 0 means the record has not been saved yet; a record loaded in edit mode
				// carries its server id and goes to the edit endpoint.
				if(mBuildingInfo.getEbiId()==0){
					HttpUtil.postData(AddBuildInfoActivity.this,"https://service.building-app.example/saveEdBuildingInfo",mAddHttpInfo,params);//添加建筑
				}else{
					HttpUtil.postData(AddBuildInfoActivity.this,"https://service.building-app.example/editEdBuildingInfo",mAddHttpInfo,params);//修改建筑
				}
			} catch (Exception e) {
				ToastUtil.showToast(AddBuildInfoActivity.this, "数据格式错误！");
				e.printStackTrace();
			}
		}
	}

	@Override
	public void loadData(String time) {
		editBuildAgeSelect.setText(time);
	}

	@Override
	public void loadData() {
		try {
			// Requires info to be non-null; the building id is added to the query string.
			HttpUtil.getData(AddBuildInfoActivity.this,"https://service.building-app.example/detailsEdBuildingInfo?ebiId="+info.getEbiId(),mDetailHttpInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Compares trimmed text before and after each change, so edits that only add or remove spaces
	 * at the ends, such as "A " becoming "A", do not set isUpdate.
	 */
	private void setOnTextChangeListener(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start,
					int count, int after) {
				text = charSequence.toString().trim();
			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (!text.equals(editable.toString().trim())) {
					isUpdate = true;
				}
			}
		});
	}

	/**
	 * Left empty; these LoadInterface overloads do nothing on this screen.
	 */
	@Override
	public void loadData(int first, int second, int third) {
		
	}

	@Override
	public void loadData(String first, String second) {
		
	}
	@Override
	public void loadData(String first, String second, String third) {
		
	}

	/**
	 * Computes the run counts first, then fills every field from mBuildingInfo. Hours are shown as
	 * n plus ":00", weekdays go through CyvoMexUtil.changeIntToWeek, and months are shown as n
	 * plus "月". Finally it attaches the change watchers.
	 */
	@Override
	public void invalidateViews() {
		setRunNum();
		etBuildInfoName.setText(mBuildingInfo.getEbiName());//建筑名称
		etBuildInfoAddress.setText(mBuildingInfo.getEbiAdds());//建筑地址
		etBuildInfoProperty.setText(mBuildingInfo.getEbiNatureName());//建筑性质
		etBuildInfoType.setText(mBuildingInfo.getEttName());//建筑类型
		editBuildAgeSelect.setText(mBuildingInfo.getEbiYear()+"");//建筑年代
		etBuildArea.setText(mBuildingInfo.getEbiArea()+"");//总面积
		etCentralCondition.setText(mBuildingInfo.getEbiCacArea()+"");//中央空调面积
		//运行天-时间(小时)
		etRunDayHourStart.setText(mBuildingInfo.getSEbiRunDay()+":00");
		etRunDayHourStop.setText(mBuildingInfo.getEEbiRunDay()+":00");
		//运行周-星期
		etRunWeekDayStart.setText(CyvoMexUtil.changeIntToWeek(mBuildingInfo.getSEbiRunWeek()));
		etRunWeekDayStop.setText(CyvoMexUtil.changeIntToWeek(mBuildingInfo.getEEbiRunWeek()));
		//运行年-月份
		etRunYearMonthStart.setText(mBuildingInfo.getSEbiRunYear()+"月");
		etRunYearMonthStop.setText(mBuildingInfo.getEEbiRunYear()+"月");
		
		checkIsUpdate();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on result code 108, and then reads data without a null check. For nature,
		// Integer.valueOf requires the returned id to be a numeric string.
		if(requestCode==1){
			if(resultCode==108){
				ProjectInfo mProjectInfo=(ProjectInfo) data.getSerializableExtra("result");
				mBuildingInfo.setEbiNature(Integer.valueOf(mProjectInfo.getId()));
				mBuildingInfo.setEbiNatureName(mProjectInfo.getName());
				etBuildInfoProperty.setText(mProjectInfo.getName());
			}
		}else if(requestCode == 100){
			if(resultCode==108){
				ProjectInfo mProjectInfo=(ProjectInfo) data.getSerializableExtra("result");
				mBuildingInfo.setEttCode(mProjectInfo.getCode());
				mBuildingInfo.setEttName(mProjectInfo.getName());
				etBuildInfoType.setText(mProjectInfo.getName());
			}
		}
		
	}

	@Override
	public void loadData(int index, String value) {
		mSelectTv.setText(value);
		setCheckData(index+1);
	}
	
	/**
	 * Matches the target label by reference against the six run-time views. Any other target
	 * stores nothing, but the counts are still recomputed.
	 */
	public void setCheckData(int id){
		if(mSelectTv==etRunDayHourStart){
			mBuildingInfo.setSEbiRunDay(id);
		}else if(mSelectTv==etRunDayHourStop){
			mBuildingInfo.setEEbiRunDay(id);
		}else if(mSelectTv==etRunWeekDayStart){
			mBuildingInfo.setSEbiRunWeek(id);
		}else if(mSelectTv==etRunWeekDayStop){
			mBuildingInfo.setEEbiRunWeek(id);
		}else if(mSelectTv==etRunYearMonthStart){
			mBuildingInfo.setSEbiRunYear(id);
		}else if(mSelectTv==etRunYearMonthStop){
			mBuildingInfo.setEEbiRunYear(id);
		}
		setRunNum();
	}

	/**
	 * A value of 0 means unset, so each count is computed only when both ends are set. Hours are
	 * counted as a span with no endpoint included: start 22 and end 6 wrap to 24−22+6=8, and equal
	 * hours give 24. Weekdays are counted with both ends included: 1 to 5 gives 5, and 6 to 2
	 * wraps to 7−6+2+1=4. Months work the same way: 11 to 2 gives 12−11+2+1=4, and equal months
	 * give 1.
	 */
	public void setRunNum(){
		if(mBuildingInfo.getSEbiRunDay()!=0 && mBuildingInfo.getEEbiRunDay()!=0){
			if(mBuildingInfo.getEEbiRunDay() > mBuildingInfo.getSEbiRunDay()){
				int value=mBuildingInfo.getEEbiRunDay()-mBuildingInfo.getSEbiRunDay();
				tvRunDayHourNum.setText(value+"");
			}else{
				int value=24-mBuildingInfo.getSEbiRunDay()+mBuildingInfo.getEEbiRunDay();
				tvRunDayHourNum.setText(value+"");
			}
		}
		
		if(mBuildingInfo.getEEbiRunWeek()!=0 && mBuildingInfo.getSEbiRunWeek() !=0){
			if(mBuildingInfo.getEEbiRunWeek()>=mBuildingInfo.getSEbiRunWeek()){
				int value=mBuildingInfo.getEEbiRunWeek()-mBuildingInfo.getSEbiRunWeek()+1;
				tvRunWeekDayNum.setText(value+"");
			}else{
				int value=7-mBuildingInfo.getSEbiRunWeek()+mBuildingInfo.getEEbiRunWeek()+1;
				tvRunWeekDayNum.setText(value+"");
			}
		}
		
		if(mBuildingInfo.getEEbiRunYear()!=0 && mBuildingInfo.getSEbiRunYear()!=0){
			if(mBuildingInfo.getEEbiRunYear()>=mBuildingInfo.getSEbiRunYear()){
				int value=(mBuildingInfo.getEEbiRunYear()-mBuildingInfo.getSEbiRunYear()+1);
				tvRunYearMonthNum.setText(value+"");
			}else{
				int value=12-mBuildingInfo.getSEbiRunYear()+mBuildingInfo.getEEbiRunYear()+1;
				tvRunYearMonthNum.setText(value+"");
			}
		}
	}
}
