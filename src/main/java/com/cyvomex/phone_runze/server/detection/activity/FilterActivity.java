/*
 * Filter screen that shows one of two selection panels at a time, type or area, under a header
 * row. initActionBar binds the views and sets up the back button and title. initView gives this
 * activity to both panels, loads their data and starts on the type panel. initListener makes the
 * back button close the screen and the header row open a FilterTypeDialog.
 */
package com.cyvomex.phone_runze.server.detection.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.lib.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.detection.dialog.FilterTypeDialog;
import com.cyvomex.phone_runze.server.detection.view.SelectAreaView;
import com.cyvomex.phone_runze.server.detection.view.SelectTypeView;

public class FilterActivity extends BaseActionbarActivity{

  /**
   * These fields stay null until ButterKnife.bind in initActionBar fills them. initView,
   * initListener and showContent all rely on that call having run first.
   */
  RelativeLayout mFilterTypeRl;
  TextView mFilterTypeTv;
  SelectTypeView mSelectTypeView;
  SelectAreaView mSelectAreaView;
  LinearLayout mActionbarBackIv;
  TextView mActionbarTitleTv;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_filter);
  }

  @Override public void initActionBar() {
    ButterKnife.bind(this);
    mActionbarBackIv.setVisibility(View.VISIBLE);
    mActionbarTitleTv.setText("筛选");
  }

  @Override public void initView() {
    mSelectTypeView.setParentActivity(this);
    mSelectAreaView.setParentActivity(this);
    mSelectTypeView.loadData();
    mSelectAreaView.loadData();
    showContent(true);
  }

  @Override public void initData() {

  }

  @Override public void initListener() {
    mActionbarBackIv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    mFilterTypeRl.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        new FilterTypeDialog(FilterActivity.this).show();
      }
    });
  }

  /**
   * true shows the type panel and sets the header label for type; false shows the area panel
   * instead. After each call exactly one panel is visible, and the other is GONE, so it takes no
   * layout space.
   */
  public void showContent(boolean isType) {
    if (isType) {
      mFilterTypeTv.setText("类型");
      mSelectTypeView.setVisibility(View.VISIBLE);
      mSelectAreaView.setVisibility(View.GONE);
    } else {
      mFilterTypeTv.setText("区域");
      mSelectTypeView.setVisibility(View.GONE);
      mSelectAreaView.setVisibility(View.VISIBLE);
    }
  }
}
