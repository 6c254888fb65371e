/*
 * Meter detail screen that shows either current data or a historical record, chosen by a boolean
 * intent extra. onCreate inflates the layout, binds the views, sets up the back button and then
 * reads the intent. Either path builds an EleMeterDetailView, asks it to load its data and adds it
 * to the rlMessageCenter container.
 */
package com.cyvomex.phone_runze.server.detection.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.server.detection.view.EleMeterDetailView;

public class MeterDetailActivity extends AppCompatActivity {

  TextView actionbarTitleIv;
  RelativeLayout rlMessageCenter;
  LinearLayout actionbarLeftReturn;
  private boolean isHistory;

  /**
   * Order matters here. The layout must be set before binding, and binding must happen before
   * initActionBar and initIntent, because both use the bound fields.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_meter_detail);
    ButterKnife.bind(this);
    initActionBar();
    initIntent();
  }

  public void initActionBar() {
    actionbarLeftReturn.setVisibility(View.VISIBLE);
    actionbarLeftReturn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  public void initIntent() {
    // If the flag is missing it defaults to false, so the current-data path is taken.
    isHistory = getIntent().getBooleanExtra(Constants.FLAG_INTENT, false);
    String name = getIntent().getStringExtra(Constants.NAME_INTENT);
    actionbarTitleIv.setText(name);
    if (isHistory) {
      setHistoryData(getIntent().getStringExtra(Constants.ID_INTENT));
    } else {
      // If the id is missing it defaults to 0. setData then turns the id into a string, so 42
      // becomes "42".
      setData(getIntent().getIntExtra(Constants.EDM_ID_INTENT, 0), name);
    }
  }

  public void setData(int edmId, String name) {
    EleMeterDetailView eleMeterDetailView = new EleMeterDetailView(this, name);
    eleMeterDetailView.loadData(edmId + "");
    // Each call adds another child to the container, and no earlier detail view is removed.
    rlMessageCenter.addView(eleMeterDetailView);
  }

  private void setHistoryData(String id) {
    EleMeterDetailView eleMeterDetailView = new EleMeterDetailView(this);
    eleMeterDetailView.loadHistoryData(id);
    rlMessageCenter.addView(eleMeterDetailView);
  }
}
