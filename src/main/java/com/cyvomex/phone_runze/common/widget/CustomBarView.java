/*
 * Builds a horizontal bar chart from parallel name and value lists. Each setData call clears the
 * bar container, finds the largest value, and adds at most five child rows through addChildView,
 * each sized against that largest value. The four-argument overload also fills a summary row with
 * total area, item count and a per-square-metre average, while the three-argument overload hides
 * that row. The max field is shared state written by setData and read by addChildView, so
 * addChildView only gets meaningful widths after a setData pass has set it.
 */
package com.cyvomex.phone_runze.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 自定义横柱图
 */

public class CustomBarView extends BaseRelativeLayout {




    /**
     * Assigned in initView from the inflated layout and null until then; both setData overloads
     * use them.
     */
    LinearLayout mLinearCustomBar;
    LinearLayout mTopLinear;
    TextView tvCustomBarNum,tvCustomBarArea,tvCustomBarAve,tvCustomBarAveUnit;
    /**
     * Bar widths are fractions of this value, e.g. a value equal to max gets the full width.
     */
    private float max;//柱状图最大值;

    public  CustomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBarView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // Inflates into this view itself, so the findViewById lookups below search the inflated
        // layout.
        LayoutInflater.from(mContext).inflate(R.layout.view_custom_bar_layout, this);
        mTopLinear=findViewById(R.id.ll_top);
        mLinearCustomBar = findViewById(R.id.linear_custom_bar);
        tvCustomBarNum=findViewById(R.id.tv_custom_bar_num);
        tvCustomBarArea=findViewById(R.id.tv_custom_bar_area);
        tvCustomBarAve=findViewById(R.id.tv_custom_bar_average);
        tvCustomBarAveUnit=findViewById(R.id.tv_custom_bar_ave_unit);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * @param areaTotal 总面积
     * @param taryTotal 总值
     * @param nameList 名称集合
     * @param valueList 值（用电量）集合
     * @param unit 单位（文字）
     * 
     */
    public void setData(float areaTotal,float taryTotal,List<String> nameList,List<Float> valueList, String unit){
        // Reset so a larger value from an earlier call cannot shrink the new bars; only values
        // above zero raise it.
        max=0;
        DecimalFormat format = new DecimalFormat("#0.00");
        String areaTry = format.format(areaTotal);
        tvCustomBarArea.setText(areaTry);
        // With zero area no average is computed, and the average text is cleared.
        if(areaTotal!=0) {
            // Example: taryTotal 50 and areaTotal 200 give "0.25" with the two-decimal pattern.
            String areaAve = format.format(taryTotal / areaTotal);
            tvCustomBarAve.setText(areaAve);
        }else{
            tvCustomBarAve.setText("");
        }
        tvCustomBarAveUnit.setText(unit+"/㎡");
        // The count shown is the nameList size, which can be larger than the at most five bars
        // drawn.
        tvCustomBarNum.setText((nameList.size())+"");
        // Old rows are removed first, so repeated calls replace the chart instead of stacking
        // rows.
        mLinearCustomBar.removeAllViews();
        for(Float value:valueList){
            if(value>max){
                max=value;
            }
        }
        int size = 0;

        // Only the first five entries get bars, and nameList needs at least as many entries as
        // bars drawn or get(i) throws.
        if(valueList.size()>5){
            size = 5;
        }else{
            size=valueList.size();
        }
        for(int i=0;i<size;i++){
            addChildView(valueList.get(i),nameList.get(i),unit,i);
        }
    }

    public void setData(List<String> nameList,List<Float> valueList, String unit){
        // Hides the area, count and average summary row, which this overload has no data for.
        mTopLinear.setVisibility(GONE);
        max=0;
        mLinearCustomBar.removeAllViews();
        for(Float value:valueList){
            if(value>max){
                max=value;
            }
        }
        int size = 0;

        if(valueList.size()>5){
            size = 5;
        }else{
            size=valueList.size();
        }
        for(int i=0;i<size;i++){
            addChildView(valueList.get(i),nameList.get(i),unit,i);
        }
    }

    /**
     * 添加子View
     * @param value 值（用电量）
     */
    public void addChildView(float value, String nameString, String unit, int index){
        View customView = LayoutInflater.from(mContext).inflate(R.layout.view_custom_bar_child_layout,null);
        TextView name =  customView.findViewById(R.id.text_custom_bar_child_name);
        TextView text_value =  customView.findViewById(R.id.text_custom_bar_child_value);
        TextView text_bar =  customView.findViewById(R.id.text_custom_bar_child_bar);
        RelativeLayout layout = customView.findViewById(R.id.rl_custom_bar_child_bar);
        // Width is 230 dp times value/max and height 30 dp; e.g. values 50 and 100 give max 100,
        // so bars of 115 dp and 230 dp.
        text_bar.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.dip2px(mContext,230*(value/max)), ScreenUtil.dip2px(mContext,30)));

        // Colour follows position: indexes 0 to 3 get red, orange, yellow and lightg, and every
        // later index gets green.
        if(index==0){
            text_bar.setBackgroundResource(R.drawable.round_bar_red_bg);
            layout.setBackgroundResource(R.drawable.round_bar_red_base_bg);
        }else if(index==1){
            text_bar.setBackgroundResource(R.drawable.round_bar_orange_bg);
            layout.setBackgroundResource(R.drawable.round_bar_orange_base_bg);
        }else if(index==2){
            text_bar.setBackgroundResource(R.drawable.round_bar_yellow_bg);
            layout.setBackgroundResource(R.drawable.round_bar_yellow_base_bg);
        }else if(index==3){
            text_bar.setBackgroundResource(R.drawable.round_bar_lightg_bg);
            layout.setBackgroundResource(R.drawable.round_bar_lightg_base_bg);
        }else{
            text_bar.setBackgroundResource(R.drawable.round_bar_green_bg);
            layout.setBackgroundResource(R.drawable.round_bar_green_base_bg);
        }
        name.setText(nameString);
        // The value text goes through CyvoMexUtil.kwhToOther before the unit is appended.
        text_value.setText(CyvoMexUtil.kwhToOther(mContext,value)+unit);
        mLinearCustomBar.addView(customView);
    }
}
