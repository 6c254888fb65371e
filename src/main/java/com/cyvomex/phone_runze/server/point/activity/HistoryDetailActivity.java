/*
 * Shows the detail of one history record as a list: a parameter log, a patrol log or a meter-copy
 * record, chosen by the FLAG_INTENT extra. onCreate stores that kind in type and starts one of
 * three GET requests. Each request reports to the single callback built in initData, which parses
 * the response by type and reports success, empty or failure to the load-state base class.
 * invalidateViews reads the stored result and fills the list with either AddressInfo rows,
 * coloured against their bounds, or CopyMeterInfo rows. Every step reads type, so it must stay
 * fixed after onCreate.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.customadapter.CustomAdapter;
import com.cyvomex.phone_runze.common.customadapter.ViewHolder;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.login.model.AddressInfo;
import com.cyvomex.phone_runze.server.copying.model.CopyMeterInfo;
import com.cyvomex.phone_runze.server.point.beens.ParamSaveInfo;
import com.cyvomex.phone_runze.server.point.fragment.NameplateFragment;

import java.util.ArrayList;

public class HistoryDetailActivity extends BaseLoadStateActivity {
    ListView mManualInputLv;
    TextView mParamNameTv;
    private TextView mActionBarTitleTv;

    /**
     * Holds the first record of a parameter or patrol response; invalidateViews and
     * setDeviceAdapter read it, so both need a successful load first.
     */
    private ParamSaveInfo mHistoryDetailInfo;
    private CustomAdapter<AddressInfo> mCustomAdapter;

    private HttpInfo mHistoryHttpInfo;
    /**
     * Rows of a meter-copy response, handed to the copy adapter as its data list.
     */
    private ArrayList<CopyMeterInfo> mHistoryCopyDetailInfo;
    // 0: parameter log, 2: patrol log, otherwise: copy meter
    private int type;

    private CustomAdapter<CopyMeterInfo> mCopyDetailAdapter;
    private String edtId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);
        // A missing extra gives 0, so the parameter log is the default.
        type=getIntent().getIntExtra(Constants.FLAG_INTENT,0);
        if (type==0) {
            loadData();
        } else if (type==2){
            loadXunjianData();
        }else{
            loadCopyData();
        }
    }

    @Override
    public View getContentView() {
        // The list view is returned as the content area that the load-state base class works with.
        return findViewById(R.id.lv_manual_input);
    }

    @Override
    public void invalidateViews() {
        // Types 0 and 2 both show AddressInfo rows, taken from the EdpParameter or Patrol list of
        // the same ParamSaveInfo and copied into a fresh list.
        if (type==0) {
            ArrayList<AddressInfo> beens = new ArrayList<>();
            beens.addAll(mHistoryDetailInfo.getEdpParameter());
            setDeviceAdapter(beens);
        } else if (type==2){
            ArrayList<AddressInfo> beens = new ArrayList<>();
            beens.addAll(mHistoryDetailInfo.getPatrol());
            setDeviceAdapter(beens);
        } else{
            setCopyAdapter();
        }
    }

    /**
     * Titles the screen with the NAME_INTENT extra and shows each copy row as its name plus value
     * and unit joined with no space, e.g. value "12" and unit "m3" show "12m3".
     */
    private void setCopyAdapter() {
        String edtName = getIntent().getStringExtra(Constants.NAME_INTENT);
        mActionBarTitleTv.setText(edtName);
        // The adapter is built once around mHistoryCopyDetailInfo; later calls only notify it, so
        // it keeps the list it was built with.
        if (mCopyDetailAdapter == null) {
            mCopyDetailAdapter = new CustomAdapter<CopyMeterInfo>(this, mHistoryCopyDetailInfo, R.layout.item_history_detail) {
                @Override
                public void bindView(ViewHolder holder, CopyMeterInfo obj) {
                    holder.setText(R.id.tv_param_name, obj.getEdmName());
                    holder.setText(R.id.tv_param_value, obj.getValue() + obj.getEdtUnit());
                }
            };
            mManualInputLv.setAdapter(mCopyDetailAdapter);
        }else{
            mCopyDetailAdapter.notifyDataSetChanged();
        }
    }

    private void setDeviceAdapter(ArrayList<AddressInfo> beens) {
        // createTime is read as a digit string: characters 0-3 give the year, 4-5 the month and
        // 6-7 the day, joined with dashes for the title; a string shorter than eight characters
        // makes substring throw.
        String time=String.valueOf(mHistoryDetailInfo.getCreateTime());
        String year=time.substring(0,4);
        String month=time.substring(4,6);
        String day=time.substring(6,8);

        mActionBarTitleTv.setText(year+"-"+month+"-"+day);
        // Built once with the given list; later calls only notify the existing adapter and do not
        // hand it the new beens list.
        if (mCustomAdapter == null) {
            mCustomAdapter = new CustomAdapter<AddressInfo>(this, beens, R.layout.item_history_detail) {
                @Override
                public void bindView(ViewHolder holder, AddressInfo obj) {
                    TextView view = holder.getView(R.id.tv_param_value);
                    String upstream = obj.getUpstream();
                    String down = obj.getDown();
                    String value = obj.getValue();
                    // With both bounds, a value below down is green, one above upstream is red,
                    // and anything else is light grey. For example, upstream 10 and down 2 give
                    // green for 1, red for 12 and grey for 5. Value and bounds are parsed as
                    // floats, so a non-numeric string throws NumberFormatException.
                    if (upstream != null && !upstream.equals("") && (down != null && !down.equals(""))) {
                        float v = Float.parseFloat(value);
                        float v1 = Float.parseFloat(upstream);
                        float v2 = Float.parseFloat(down);
                        if (v < v2) {
                            view.setTextColor(CyvoMexUtil.getColor(R.color.green_text_color));

                        } else if (v > v1) {
                            view.setTextColor(CyvoMexUtil.getColor(R.color.red_text_color));

                        } else
                            view.setTextColor( CyvoMexUtil.getColor(R.color.light_grey_text_color));
                    } else if (upstream != null && !upstream.equals("")) {
                        if (Float.parseFloat(value) > Float.parseFloat(upstream)) {
                            view.setTextColor(CyvoMexUtil.getColor(R.color.red_text_color));
                        } else {
                            view.setTextColor(CyvoMexUtil.getColor(R.color.light_grey_text_color));
                        }
                    } else if (down != null && !down.equals("")) {
                        if (Float.parseFloat(value) < Float.parseFloat(down)) {
                            view.setTextColor(CyvoMexUtil.getColor(R.color.green_text_color));
                        } else {
                            view.setTextColor(CyvoMexUtil.getColor(R.color.light_grey_text_color));
                        }
                    } else
                        view.setTextColor(CyvoMexUtil.getColor(R.color.light_grey_text_color));
                    // A non-null unit is appended straight after the value with no space.
                    if (obj.getUnit() != null)
                        view.setText(obj.getValue() + obj.getUnit());
                    else
                        view.setText(obj.getValue());
                    // NameplateFragment.setTextColor receives the value and view after the range
                    // colouring and the text have been set.
                    NameplateFragment.setTextColor(obj.getValue(), view);
                    holder.setText(R.id.tv_param_name, obj.getName());
                }
            };
            mManualInputLv.setAdapter(mCustomAdapter);
        }else{
            mCustomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initActionBar() {
        final LinearLayout leftReturnLayout;
        leftReturnLayout = (LinearLayout) findViewById(R.id.actionbar_left_return);
        // Kept in a field because both adapters set the title once data arrives.
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);

        leftReturnLayout.setVisibility(View.VISIBLE);

        leftReturnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Binds mManualInputLv and mParamNameTv through the generated ViewBinder; initData and the
        // adapters use both.
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        // The header above the list shows the SELECT_NAME_INTENT extra.
        String edmName = getIntent().getStringExtra(Constants.SELECT_NAME_INTENT);
        mParamNameTv.setText(edmName);
        // One callback serves all three requests and branches on type to pick the model class.
        // loadData, loadXunjianData and loadCopyData all pass this object, so it must be built
        // before they run.
        mHistoryHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                if (type==0||type==2) {
                    CodeWrapper beenCodeWrapper = HttpUtil.dataSwitchList(result, ParamSaveInfo.class);
                    // Code 0 keeps only the first record of the list; -1 means no record and shows
                    // the empty state; any other code counts as a failure.
                    if (beenCodeWrapper.getCode() == 0) {
                        ArrayList<ParamSaveInfo> dataList = (ArrayList<ParamSaveInfo>) beenCodeWrapper.getData();
                        mHistoryDetailInfo = dataList.get(0);
                        onLoadSuccess();
                    } else if (beenCodeWrapper.getCode() == -1) {
                        onLoadEmpty();
                    } else {
                        onLoadFailed();
                    }
                }else{
                    // Meter-copy responses keep the whole list, not only the first entry.
                    CodeWrapper beenCodeWrapper = HttpUtil.dataSwitchList(result,CopyMeterInfo.class);
                    if (beenCodeWrapper.getCode() == 0) {
                        mHistoryCopyDetailInfo = (ArrayList<CopyMeterInfo>) beenCodeWrapper.getData();
                        onLoadSuccess();
                    } else if (beenCodeWrapper.getCode() == -1) {
                        onLoadEmpty();
                    } else {
                        onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network or HTTP errors show the failed state, the same as an unknown code.
                onLoadFailed();
            }

        });
    }

    @Override
    public void loadData() {
        // The point id comes from ID_INTENT and the log id from CODE_INTENT; both are appended to
        // the query as they are.
        String edpId = getIntent().getStringExtra(Constants.ID_INTENT);
        String epplId= getIntent().getStringExtra(Constants.CODE_INTENT);
        onLoadStart();
        try {
            HttpUtil.getData(this, "https://service.example/getEdPointParameterLog?edpId="+edpId+"&epplId="+epplId, mHistoryHttpInfo);
        } catch (Exception e) {
            // An exception here is only printed, so no failure state follows the onLoadStart call
            // above.
            e.printStackTrace();
        }
    }

    /**
     * Works like loadData, but asks for the patrol log of the point.
     */
    public void loadXunjianData() {
        String edpId = getIntent().getStringExtra(Constants.ID_INTENT);
        String epplId= getIntent().getStringExtra(Constants.CODE_INTENT);
        onLoadStart();
        try {
            HttpUtil.getData(this, "https://service.example/getEdPointPatrolLog?edpId="+edpId+"&epplId="+epplId, mHistoryHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadCopyData() {
        // Copy mode reads ID_INTENT as the meter id, kept in edtId, and CODE_INTENT as the record
        // id.
        edtId = getIntent().getStringExtra(Constants.ID_INTENT);
        String id = getIntent().getStringExtra(Constants.CODE_INTENT);
        onLoadStart();
        try {
            HttpUtil.getData(this, "https://service.example/getHistoryCopyingDetail?edtId=" + edtId + "&_id=" + id, mHistoryHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only listener on this screen is the back button set in initActionBar.
     */
    @Override
    public void initListener() {

    }
}
