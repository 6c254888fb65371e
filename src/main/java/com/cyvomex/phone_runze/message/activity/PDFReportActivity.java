/*
 * Shows a PDF report named by the intent's code extra, with a cancelable loading dialog until the
 * viewer reports the load complete. The activity serves as the viewer's page-change, load-complete
 * and draw listener, though only load completion does anything.
 */
package com.cyvomex.phone_runze.message.activity;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.cyvomex.lib.base.BaseActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;

/**
 * ##消息功能模块######PDF预览
 */
public class PDFReportActivity extends BaseActivity implements OnPageChangeListener,OnLoadCompleteListener,OnDrawListener{

    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    PDFView mPdfView;

    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfreport);
        // Views are bound before initActionbar and the viewer call use the fields.
        ButterKnife.bind(this);
        initActionbar();

        mLoadingDialog = new LoadingDialog(this,"正在加载PDF报告...");
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.show();

        String reportUrl = getIntent().getStringExtra(Constants.CODE_INTENT);
        // The last path segment becomes the file name: "a/b/report.pdf" gives "report.pdf", and a
        // value without a slash is used whole.
        String[] str = reportUrl.split("/");
        String reportName = str[str.length - 1];
        mPdfView.fileFromLocalStorage(this, this, this, reportUrl, reportName);
    }

    private void initActionbar() {
        mActionbarTitleTv.setText("PDF报告");
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadComplete(int nbPages) {
        // Besides the user cancelling it, this is the only place the loading dialog closes.
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
        ToastUtil.showToast(this, "文件已下载到手机SD中");
    }

    /**
     * Empty because nothing is drawn over the pages or tracked per page.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
