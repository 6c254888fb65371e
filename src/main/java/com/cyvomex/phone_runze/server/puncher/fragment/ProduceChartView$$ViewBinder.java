/*
 * Assigns each annotated view field of a ProduceChartView from the inflated layout, and clears
 * those fields again. bind looks up every id through the ButterKnife finder in the source object
 * it is given, casts the result to the field's declared type and stores it on the target. unbind
 * sets the same seventeen fields back to null. ProduceChartView's initView triggers this binding
 * through ButterKnife.bind(this) right after inflating its layout, so every id listed here must
 * exist in that layout.
 */
package com.cyvomex.phone_runze.server.puncher.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.chart.CombinedChartView;

/**
 * The generic bound lets one binder serve ProduceChartView and any subclass of it, because the
 * fields are reached through the Target type.
 */
public class ProduceChartView$$ViewBinder<Target extends ProduceChartView> implements ButterKnife.ViewBinder<Target> {

    /**
     * Each line pairs two calls. findRequiredView reports an error naming the field when the id is
     * absent from obj, and castView reports a mismatch when the found view is not of the field's
     * type; the description string only feeds those messages. A missing or mistyped view therefore
     * stops binding at that line, so the later fields stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, Target target, Object obj) {
        target.cbProduceDay = (RadioButton) finder.castView((View) finder.findRequiredView(obj, R.id.cb_produce_day, "field 'cbProduceDay'"), R.id.cb_produce_day, "field 'cbProduceDay'");
        target.cbProduceMonth = (RadioButton) finder.castView((View) finder.findRequiredView(obj, R.id.cb_produce_month, "field 'cbProduceMonth'"), R.id.cb_produce_month, "field 'cbProduceMonth'");
        target.cbProduceYear = (RadioButton) finder.castView((View) finder.findRequiredView(obj, R.id.cb_produce_year, "field 'cbProduceYear'"), R.id.cb_produce_year, "field 'cbProduceYear'");
        target.textProduceDate = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_produce_date, "field 'textProduceDate'"), R.id.text_produce_date, "field 'textProduceDate'");
        target.llChart1 = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_chart_1, "field 'llChart1'"), R.id.ll_chart_1, "field 'llChart1'");
        // Both chart fields are cast to the project's CombinedChartView, so the layout must
        // declare that custom view at rl_product_chart and rl_qualified_chart, not a plain layout.
        target.rlProductChart = (CombinedChartView) finder.castView((View) finder.findRequiredView(obj, R.id.rl_product_chart, "field 'rlProductChart'"), R.id.rl_product_chart, "field 'rlProductChart'");
        target.textRealityProduceNum = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_reality_produce_num, "field 'textRealityProduceNum'"), R.id.text_reality_produce_num, "field 'textRealityProduceNum'");
        target.textPlanProduceNum = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_plan_produce_num, "field 'textPlanProduceNum'"), R.id.text_plan_produce_num, "field 'textPlanProduceNum'");
        target.llChart2 = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_chart_2, "field 'llChart2'"), R.id.ll_chart_2, "field 'llChart2'");
        target.rlQualifiedChart = (CombinedChartView) finder.castView((View) finder.findRequiredView(obj, R.id.rl_qualified_chart, "field 'rlQualifiedChart'"), R.id.rl_qualified_chart, "field 'rlQualifiedChart'");
        target.textRealityProduceNum2 = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_reality_produce_num_2, "field 'textRealityProduceNum2'"), R.id.text_reality_produce_num_2, "field 'textRealityProduceNum2'");
        target.textQualifiedProduceNum = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_qualified_produce_num, "field 'textQualifiedProduceNum'"), R.id.text_qualified_produce_num, "field 'textQualifiedProduceNum'");
        target.textPercentProduce = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_percent_produce, "field 'textPercentProduce'"), R.id.text_percent_produce, "field 'textPercentProduce'");
        target.linearRowProduct = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.linear_row_product, "field 'linearRowProduct'"), R.id.linear_row_product, "field 'linearRowProduct'");
        // The ScrollView with id parent is also the view that ProduceChartView.getContentView
        // looks up on its own.
        target.parent = (ScrollView) finder.castView((View) finder.findRequiredView(obj, R.id.parent, "field 'parent'"), R.id.parent, "field 'parent'");
        target.rgProductCheck = (RadioGroup) finder.castView((View) finder.findRequiredView(obj, R.id.rg_product_check, "field 'rgProductCheck'"), R.id.rg_product_check, "field 'rgProductCheck'");
        target.mChooseDateLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_choose_date, "field 'mChooseDateLinear'"), R.id.ll_choose_date, "field 'mChooseDateLinear'");
    }

    /**
     * Clears every field that bind assigned, one for one, so the target no longer holds the views;
     * reading any of them afterwards yields null until bind runs again.
     */
    @Override
    public void unbind(Target target) {
        target.cbProduceDay = null;
        target.cbProduceMonth = null;
        target.cbProduceYear = null;
        target.textProduceDate = null;
        target.llChart1 = null;
        target.rlProductChart = null;
        target.textRealityProduceNum = null;
        target.textPlanProduceNum = null;
        target.llChart2 = null;
        target.rlQualifiedChart = null;
        target.textRealityProduceNum2 = null;
        target.textQualifiedProduceNum = null;
        target.textPercentProduce = null;
        target.linearRowProduct = null;
        target.parent = null;
        target.rgProductCheck = null;
        target.mChooseDateLinear = null;
    }
}
