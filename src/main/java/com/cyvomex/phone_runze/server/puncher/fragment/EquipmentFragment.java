/*
 * Shows one section of an equipment's details, chosen by a name string from the fragment
 * arguments: running parameters, ledger entries, electricity meter data or a production chart.
 * Data arrives through setData, which stores an EquipmentDetailInfo and redraws only once initView
 * has read the name and the fragment is attached. initView also redraws when data came earlier.
 * invalidateViews matches the name against four string resources and calls one refresh method.
 * That method fills the header views and either a grid padded to rows of three or a container
 * holding a chart view. Grid taps are handled only in the running-parameter section.
 */
package com.cyvomex.phone_runze.server.puncher.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.lib.base.BaseLoadStateFragment;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.login.model.AddressInfo;
import com.cyvomex.phone_runze.server.detection.view.EleMeterDetailView;
import com.cyvomex.phone_runze.server.point.beens.PostParamInfos;
import com.cyvomex.phone_runze.server.puncher.adapter.LedgerAdapter;
import com.cyvomex.phone_runze.server.puncher.adapter.ParameterAdapter;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentDetailInfo;

import java.util.List;

/**
 * 设备详情（运行参数）
 */
public class EquipmentFragment extends BaseLoadStateFragment {


    @Bind(R.id.iv_point_equipment_icon)
    ImageView mPointEquipmentIv;
    @Bind(R.id.ll_operating_param)
    LinearLayout mOperatingParamLinear;
    @Bind(R.id.tv_last_upadte_time)
    TextView mLastUpdateTimeTv;
    @Bind(R.id.tv_param_is_access)
    TextView mIsAccessTv;
    @Bind(R.id.iv_param_is_access)
    ImageView mIsAccessIv;
    @Bind(R.id.gv_equipment_info)
    GridView mGridEquipment;
    @Bind(R.id.linear_meter_data)
    LinearLayout mLinearMeterData;
    @Bind(R.id.scroll_equipment)
    ScrollView mScrollEquipment;
    @Bind(R.id.tv_device_name)
    TextView mDeviceNameTv;

    /**
     * 指标的adapter
     */
    private ParameterAdapter mParameterAdapter;
    /**
     * 设备详情bean类
     */
    private EquipmentDetailInfo mEquipmentDetailInfo;
    /**
     * 指标名称
     */
    private String mIndicatorName;
    /**
     * 台账Adapter
     */
    private LedgerAdapter mLedgerAdapter;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_equipment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        // The section name is read once here. If the key is absent the name stays null, so setData
        // never redraws and invalidateViews matches no section.
        mIndicatorName = getArguments().getString(Constants.NAME_INTENT);
        mScrollEquipment.scrollTo(0, 0);
        // Drawable alpha runs from 0 to 255, so 80 leaves the background about 31 percent opaque.
        mOperatingParamLinear.getBackground().setAlpha(80);
        // Draws data that setData delivered before this view existed.
        if (mEquipmentDetailInfo != null) {
            invalidateViews();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    /**
     * 刷新台账信息
     */
    private void refreshLedgerInfo() {
        // Unlike refreshParameter, this also sets the device name text and leaves the last-update
        // time untouched.
        List<AddressInfo> Ledgers = mEquipmentDetailInfo.getDesigner();
        CyvoMexUtil.loadImage(mEquipmentDetailInfo.getEpeImage(), R.mipmap.icon_default, mPointEquipmentIv);
        mDeviceNameTv.setText(mEquipmentDetailInfo.getEpeName());
        setAccessState(mEquipmentDetailInfo.getState());
        //台账信息
        setLedgerAdapter(Ledgers);
    }

    /**
     * 设置台账数据
     */
    private void setLedgerAdapter(List<AddressInfo> dataList) {
        //补齐为3的倍数
        if (dataList.size() % 3 != 0) {
            // Appends blank entries to the given list up to the next multiple of three. For
            // example, 7 entries give remainder 1, so 2 blanks make 9. The grid height is then
            // rows times 80 dp converted to pixels, here 3 × 80 = 240 dp. An empty list gets no
            // padding and a height of 0.
            int remainder = dataList.size() % 3;
            for (int i = 0; i < 3 - remainder; i++) {
                AddressInfo bean = new AddressInfo("", "");
                dataList.add(bean);
            }
        }
        //adapter
        if (mLedgerAdapter == null || mGridEquipment.getAdapter() == null) {
            // The first call on each grid view creates the adapter and attaches it; later calls
            // reuse it with the new list.
            mLedgerAdapter = new LedgerAdapter(getActivity(), dataList);
            mGridEquipment.setAdapter(mLedgerAdapter);
        } else {
            // This notifyDataSetChanged is LedgerAdapter's own overload, taking the new list.
            mLedgerAdapter.notifyDataSetChanged(dataList);
        }
        //设置GridView高度
        mGridEquipment.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(getActivity(), (dataList.size() / 3) * 80)));
    }

    /**
     * 刷新产量数据
     */
    private void refreshProductData() {
        //折线图
        ProduceChartView produceChartView = new ProduceChartView(getActivity());
        // Each call replaces the chart; views added earlier are removed from the container.
        produceChartView.loadData();
        // The container is made visible on every call, and nothing in this class hides it again.
        mLinearMeterData.setVisibility(View.VISIBLE);
        mLinearMeterData.removeAllViews();
        mLinearMeterData.addView(produceChartView);
    }

    /**
     * 设置指标数据
     *
     * @param parameter 数据
     */
    private void setParameterAdapter(List<EquipmentDetailInfo.ParameterBean> parameter) {

        //补齐为3的倍数
        if (parameter.size() % 3 != 0) {
            // Uses the same padding and height rule as the ledger grid. For example, 4 parameters
            // leave remainder 1 and gain 2 blank beans, giving 6 cells in 2 rows, 160 dp tall.
            int remainder = parameter.size() % 3;
            for (int i = 0; i < 3 - remainder; i++) {
                EquipmentDetailInfo.ParameterBean bean = new EquipmentDetailInfo.ParameterBean("", "");
                parameter.add(bean);
            }
        }
        //adapter
        if (mParameterAdapter == null || mGridEquipment.getAdapter() == null) {
            // Both adapters share mGridEquipment. Since the section name does not change, a
            // fragment only ever attaches the adapter for its own section.
            mParameterAdapter = new ParameterAdapter(getActivity(), parameter);
            mGridEquipment.setAdapter(mParameterAdapter);
        } else {
            mParameterAdapter.notifyDataSetChanged(parameter);
        }
        //设置GridView高度
        mGridEquipment.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(getActivity(), (parameter.size() / 3) * 80)));
    }

    /**
     * 接入状态  0：未接入，1：正常，2：停止，3：运行，4：上下限，5：故障，其他：超时
     */

    private void setAccessState(int accessState) {
        // Codes 1 and 3 share the green text and the access drawable. Code 4 and any value outside
        // 0 to 5, such as -1 or 6, share the warning color and the disconnect drawable.
        if (accessState == 0) {
            mIsAccessTv.setText("未接入");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_grey_text_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_no_access));
        } else if (accessState == 1) {
            mIsAccessTv.setText("正常");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_bg_green_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_access));
        } else if (accessState == 2) {
            mIsAccessTv.setText("停止");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_date_text_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_stop));
        } else if (accessState == 3) {
            mIsAccessTv.setText("运行");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_bg_green_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_access));
        } else if (accessState == 4) {
            mIsAccessTv.setText("上下限");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.unusual_status_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_disconnect));
        } else if (accessState == 5) {
            mIsAccessTv.setText("故障");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.rose_bg_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_breakdown));
        } else {
            mIsAccessTv.setText("超时");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.unusual_status_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_disconnect));
        }
    }

    /**
     * 刷新指标数据
     */
    private void refreshParameter() {
        List<EquipmentDetailInfo.ParameterBean> parameter = mEquipmentDetailInfo.getParameter();
        String lastUpdateTime = mEquipmentDetailInfo.getLastParameterTime();
        CyvoMexUtil.loadImage(mEquipmentDetailInfo.getEpeImage(), R.mipmap.icon_default, mPointEquipmentIv);
        setAccessState(mEquipmentDetailInfo.getState());
        //最后更新时间
        if (lastUpdateTime != null && !"".equals(lastUpdateTime)) {
            // Needs at least 12 characters; characters after the twelfth are ignored. For example,
            // "123456789012" becomes "1234-56-78 90:12". A null or empty value leaves the text
            // view showing its previous text.
            String time = lastUpdateTime.substring(0, 4) + "-" + lastUpdateTime.substring(4, 6) + "-" + lastUpdateTime.substring(6, 8) +
                    " " + lastUpdateTime.substring(8, 10) + ":" + lastUpdateTime.substring(10, 12);
            mLastUpdateTimeTv.setText(time);
        }
        //指标信息
        setParameterAdapter(parameter);
    }

    @Override
    public void initListener() {
        // mEquipmentDetailInfo is read at tap time, so a tap uses whatever setData stored last.
        mGridEquipment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设备id
                int epeId = mEquipmentDetailInfo.getEpeId();
                //运行参数
                if (getResources().getString(R.string.operating_parameters).equals(mIndicatorName)) {
                    List<EquipmentDetailInfo.ParameterBean> parameterList = mEquipmentDetailInfo.getParameter();
                    // Positions at or beyond the size of the list returned by getParameter are
                    // ignored.
                    if (position >= parameterList.size()) {
                        return;
                    }
                    //是否具备录入信息
                    if (parameterList.get(position).isRecord()) {
                        // Reached only for parameters whose isRecord is true; taps on other cells
                        // do nothing.
                        String epeName = mEquipmentDetailInfo.getEpeName();
                        EquipmentDetailInfo.ParameterBean parameterBean = parameterList.get(position);
                        String name = parameterBean.getName();
                        String upstream = parameterBean.getUpstream();
                        String down = parameterBean.getDown();
                        String unit = parameterBean.getUnit();
                        //跳转参数横屏页面
                        PostParamInfos paramInfos = new PostParamInfos(epeId, name);
                        // PostParamInfos carries the device id and parameter name. Upstream, down,
                        // device name and unit go as separate arguments.
                        TipUtil.toCrossScreenActivity(getActivity(), paramInfos, upstream, down, epeName, unit);
                    }
                }
            }
        });
    }

    /**
     * Each branch compares the name against a resource string at call time, and a name matching
     * none of the four leaves the views unchanged. Every refresh method dereferences
     * mEquipmentDetailInfo, so this needs non-null data.
     */
    @Override
    public void invalidateViews() {
        //刷新运行指标数据
        if (getResources().getString(R.string.operating_parameters).equals(mIndicatorName)) {
            refreshParameter();
        } else if (getResources().getString(R.string.accounting_info).equals(mIndicatorName)) {
            //刷新台账信息
            refreshLedgerInfo();
        } else if (getResources().getString(R.string.elc_data).equals(mIndicatorName)) {
            //刷新电表数据
            refreshMeterData();
        } else if (getResources().getString(R.string.product_data).equals(mIndicatorName)) {
            //刷新产量数据
            refreshProductData();
        }

    }

    /**
     * 刷新电表数据
     */
    private void refreshMeterData() {
        // A new EleMeterDetailView is built with the device name and loaded by the meter id,
        // converted to a String.
        EleMeterDetailView meterDetailView = new EleMeterDetailView(getActivity(), mEquipmentDetailInfo.getEpeName());
        meterDetailView.loadData(mEquipmentDetailInfo.getEdmId() + "");
        mLinearMeterData.setVisibility(View.VISIBLE);
        // Like the product chart, this replaces the view on every call.
        mLinearMeterData.removeAllViews();
        mLinearMeterData.addView(meterDetailView);
    }

    /**
     * 设置设备详情数据并刷新
     */
    public void setData(EquipmentDetailInfo equipmentDetailInfo) {
        // Stores the data before redrawing, because every refresh reads the field. A page the
        // pager has not created yet draws it when its initView runs.
        mEquipmentDetailInfo = equipmentDetailInfo;
        // mIndicatorName is set only in initView, so before the view exists this call just stores
        // the data. isAdded keeps a detached fragment from redrawing, since getResources and
        // getActivity need an attached fragment.
        if (mIndicatorName != null && isAdded()) {
            invalidateViews();
        }
    }
}
