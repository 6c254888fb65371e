/*
 * Shows a paged list of device measuring points with a swipe menu for deleting rows, and loads
 * more rows as the list scrolls or the footer is pulled. When the list is empty it shows an empty
 * view that opens the add-point screen. initData and initListener use views found in initView, so
 * initView must run first. The paging counters skip, limit, total, isLoading and isDownloaded are
 * shared by the request methods and both network callbacks. A successful page advances skip and
 * appends rows to mDevicePointInfos, and a successful delete moves skip and total back by one.
 */
package com.cyvomex.phone_runze.data.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.activity.AddDetailPointActivity;
import com.cyvomex.phone_runze.data.adapter.DevicePointAdapter;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;
import com.cyvomex.phone_runze.data.model.MeterRequestInfo;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the load-more delegate of its own refresh layout; pull-down refresh is turned off, so
 * only the load-more callback does work.
 */
public class KeyEquipmentView extends BaseLoadStateRelativityLayout implements
		BGARefreshLayout.BGARefreshLayoutDelegate {

	private SlideAndDragListView mDevicePointListView;
	private BGARefreshLayout mScrollSlideDrag;

	private TextView mTextAddMeter;

	private View mEmptyView;

	/** 设备测点的信息集合 */
	private List<DevicePointInfo> mDevicePointInfos = new ArrayList<>();

	/**
	 * Sent as the parent extra when the add-point screen is opened from the empty view.
	 */
	private DevicePointInfo mParentDataInfo;

	private DevicePointAdapter mDevicePointAdapter;

	//设备测点的请求参数
	private String mEdpId = "";

	/**
	 * Row picked for deletion in the swipe menu; the delete callback removes the row at this index
	 * once the server reports success.
	 */
	private int mItemPosition;
	//条目的总数
	private int total;
	//每页调取的条数
	private int limit = Constants.PRELOAD_NUM * 2;
	//当前已调取条数
	private int skip = 0;
	/**
	 * Set when the number of rows held equals the server total; it stops further page requests
	 * from scrolling and load-more until add() clears it.
	 */
	private boolean isDownloaded;
	/**
	 * True from the moment a page request is sent until its callback runs or sending throws, so
	 * scroll and load-more never start overlapping page requests.
	 */
	private boolean isLoading;

	/** 设备测点的请求信息创建 */
	private HttpInfo mDevicePointHttpInfo;
	/**
	 * Callback wrapper for the delete request that loadDeleteSubent posts.
	 */
	private HttpInfo mDelHttpInfo;

	public KeyEquipmentView(Context paramContext) {
		super(paramContext);
	}

	public KeyEquipmentView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	@Override
	public View getContentView() {
		return findViewById(R.id.linear_meter_data);
	}

	/**
	 * Creates the adapter over the shared row list the first time, and afterwards only tells it
	 * the list changed, so the list view keeps a single adapter.
	 */
	@Override
	public void invalidateViews() {
		if(mDevicePointAdapter == null){
			mDevicePointAdapter = new DevicePointAdapter(mContext, mDevicePointInfos);
			mDevicePointListView.setAdapter(mDevicePointAdapter);
		}else{
			mDevicePointAdapter.notifyDataSetChanged(mDevicePointInfos);
		}
	}

	@Override
	public void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.view_meter_data_layout,
				this);

		mDevicePointListView = (SlideAndDragListView) findViewById(R.id.list_slide_drag);
		mScrollSlideDrag = (BGARefreshLayout) findViewById(R.id.scroll_slide_drag);

		mScrollSlideDrag.setRefreshViewHolder(new BGANormalRefreshViewHolder(
				mContext, true));
		// Only load-more is used; the refresh-begin callback below is empty.
		mScrollSlideDrag.setPullDownRefreshEnable(false);

		mEmptyView = LayoutInflater.from(mContext).inflate(
				R.layout.view_no_data_layout, null);
		mTextAddMeter = (TextView) mEmptyView.findViewById(R.id.text_add_meter);

		((ViewGroup)mDevicePointListView.getParent()).removeView(mEmptyView);
		((ViewGroup)mDevicePointListView.getParent()).addView(mEmptyView);

		// After being removed and re-added so it sits in the list's parent once, the empty view
		// fills that parent (-1 is MATCH_PARENT); setEmptyView shows it in place of the list
		// whenever the adapter has no rows.
		mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		mDevicePointListView.setEmptyView(mEmptyView);

	}

	@Override
	public void initData() {
		List<Menu> menuList = new ArrayList<>(2);
		// One menu holds two right-side items (direction -1): position 0 is the delete button and
		// position 1 the details button, matching the positions the menu click listener checks.
		Menu menu = new Menu(true, false, 0);
		menu.addItem(new MenuItem.Builder().setWidth(ScreenUtil.dip2px(mContext, 56)).
				setBackground(new ColorDrawable(0xFFFF3B30)).setDirection(-1).
				setTextSize(ScreenUtil.dip2px(mContext, 8)).setText("删除")
				.setTextColor(ContextCompat.getColor(mContext, R.color.white)).build());
		menu.addItem(new MenuItem.Builder().setWidth(ScreenUtil.dip2px(mContext, 92)).setDirection(-1).
				setBackground(new ColorDrawable(0xFFFF9C00)).setText("查看详情")
				.setTextSize(ScreenUtil.dip2px(mContext, 8)).
						setTextColor(ContextCompat.getColor(mContext, R.color.white)).build());
		menuList.add(menu);
		mDevicePointListView.setMenu(menuList);
		// 测点列表请求的回调
		mDevicePointHttpInfo = new HttpInfo(new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				isLoading = false;
				try {
					CodeWrapper<List<DevicePointInfo>> mWrapper = HttpUtil.dataSwitchList(responseInfo.result,
							DevicePointInfo.class);
					if (mWrapper.getCode() == 0) {
						isDownloaded = false;
						// Advance the offset by the size just asked for, then drop to the smaller
						// page size: e.g. with PRELOAD_NUM 10 the first call asks for 20 rows,
						// skip becomes 20, and later pages ask for 10 at a time.
						skip += limit;
						limit = Constants.PRELOAD_NUM;
						List<DevicePointInfo> mDevicePointInfoList = mWrapper.getData();

						mDevicePointInfos.addAll(mDevicePointInfoList);
						total = mWrapper.getTotal();
						// All rows are fetched once the held count reaches the server total, e.g.
						// 45 held with a total of 45; a delete lowers both, so the comparison
						// still holds afterwards.
						if (total == mDevicePointInfos.size()) {
							isDownloaded = true;
						}
						if (mDevicePointInfos == null || mDevicePointInfos.size() == 0) {
							onLoadEmpty();
						} else {
							onLoadSuccess();
						}
					} else {
						ToastUtil.showToast(mContext, mWrapper.getResult().getMsg());
						onLoadFailed();
					}

					// The footer's loading state is ended on every result code, and in the catch
					// block too, so load-more can be triggered again.
					mScrollSlideDrag.endLoadingMore();
				} catch (Exception e) {
					onLoadFailed();
					mScrollSlideDrag.endLoadingMore();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				isLoading = false;
				onLoadFailed();
				mScrollSlideDrag.endLoadingMore();
			}
		});

		// 删除测点请求的回调
		mDelHttpInfo = new HttpInfo(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					CodeWrapper<String> mWrapper = HttpUtil.dataSwitchList(responseInfo.result,
							String.class);
					if (mWrapper.getCode() == 0) {
						// Shrink total and skip by one so the next page starts at the right offset
						// now that one server row is gone, e.g. skip 30 becomes 29.
						total--;
						skip--;
						ToastUtil.showToast(mContext, "删除成功");
						mDevicePointInfos.remove(mDevicePointInfos.get(mItemPosition));
						mDevicePointAdapter.notifyDataSetChanged(mDevicePointInfos);
						// Posts an event so subscribers elsewhere can react to the changed point
						// list.
						EventBus.getDefault().post(new EventBeen<>("add_point_equipment"));
					} else {
						ToastUtil.showToast(mContext, mWrapper.getResult().getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(mContext, msg);
			}
		});
	}

	@Override
	public void initListener() {
		mDevicePointListView.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
			@Override
			public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
				// Button 0 deletes after the confirm dialog, as on the sibling pages.
				if (direction == -1 && buttonPosition == 0) {
					HintOutDialog hintOutDialog = new HintOutDialog(mContext);
					hintOutDialog.show();
					// The dialog is handed this view and the row's id as a string, and the row
					// index is kept so the delete callback later removes the same row.
					hintOutDialog.setDeleteKeyEquip(KeyEquipmentView.this, mDevicePointInfos.get(itemPosition).getId() + "");
					mItemPosition = itemPosition;
					return 1;
				}
				return 0;
			}

		});
		mDevicePointListView.setOnListItemClickListener(new SlideAndDragListView.OnListItemClickListener() {
			@Override
			public void onListItemClick(View v, int position) {
			}
		});
		mScrollSlideDrag.setDelegate(this);
		mTextAddMeter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转到新增设备测点界面
				Intent intent = new Intent(mContext, AddDetailPointActivity.class);
				intent.putExtra(Constants.STATE_INTENT, Constants.ADD_DEVICE_POINT_INTENT);
				// The cast requires this view to have been created with an Activity context;
				// request code 1 tags the result that comes back.
				intent.putExtra(Constants.PARENT_INFO, mParentDataInfo);
				((Activity) mContext).startActivityForResult(intent, 1);
			}
		});
		mDevicePointListView.setOnListScrollListener(new SlideAndDragListView.OnListScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Loads the next page when the first visible row sits PRELOAD_NUM rows before the
				// requested end, or when the list's item count equals total. For example, skip 30
				// with PRELOAD_NUM 10 triggers at row 20; otherwise the footer is told to stop
				// loading.
				if ((firstVisibleItem == skip - Constants.PRELOAD_NUM || total == totalItemCount) && !isDownloaded && !isLoading) {
					loadData(skip);
				}else{
					mScrollSlideDrag.endLoadingMore();
				}
			}
		});
	}

	@Override
	public void loadData() {
		mDevicePointInfos.clear();
		onLoadStart();
		// Clears the rows, reports loading to the base class, and fetches again from offset 0.
		loadData(0);
	}

	public void loadData(int skip) {
		// Clamps the offset so it never passes the server count, e.g. 40 with a total of 35
		// becomes 35. The value is stored because the success callback adds limit to it.
		skip = skip>total?total:skip;
		this.skip = skip;
		isLoading = true;
		try {
			HttpUtil.getData(mContext, "https://service.example/getRelationDevicePoint?skip=" + skip + "&limit=" + limit, mDevicePointHttpInfo);
		} catch (Exception e) {
			// If sending throws, no callback will clear the flag, so it is cleared here.
			isLoading = false;
			e.printStackTrace();
		}
	}

	/**
	 * 请求删除设备测点
	 * @param edpId 设备测点id
     */
	public void loadDeleteSubent(String edpId) {
		try{
			// Wraps the id in a request body with the standard header and posts it, and the
			// outcome arrives in mDelHttpInfo.
			BaseRawInfo<MeterRequestInfo> mMeterRequestInfo = new BaseRawInfo<>();
			mMeterRequestInfo.addHeader();
			MeterRequestInfo mRequestInfo = new MeterRequestInfo();
			mRequestInfo.setEdpId(edpId);
			mMeterRequestInfo.setRequest(mRequestInfo);
			RequestParams mRequestParams = HttpUtil.setRequestParams(mMeterRequestInfo);
			HttpUtil.postData(mContext, "https://service.example/delDevicePoint?", mDelHttpInfo, mRequestParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void update(DevicePointInfo new_obj){
		for (int i = 0; i < mDevicePointInfos.size(); i++) {
		}
	}

	/**
	 * Clears the finished flag and requests again from the current offset, so rows added after the
	 * last page can be fetched.
	 */
	public void add(){
		isDownloaded = false;
		loadData(skip);
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		// Returning false refuses the load-more, while true lets the footer show loading until a
		// callback ends it; if a request is already running, it only waits for that one.
		if (isDownloaded) {
			ToastUtil.showToast(mContext, "已经是最后一页了");
			return false;
		}
		if (!isLoading) {
			loadData(skip);
		}
		return true;
	}
}
