/*
 * Shows the project detail layout without any further setup, listeners or data loading.
 */
package com.cyvomex.phone_runze.facilitator.activity;

import android.app.Activity;
import android.os.Bundle;

import com.cyvomex.phone_runze.R;

/**
 * 项目详情
 */

public class ProjectDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_layout);
    }
}
