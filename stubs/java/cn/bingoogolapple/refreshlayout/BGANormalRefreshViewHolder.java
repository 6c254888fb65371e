// Stand-in for BGARefreshLayout's BGANormalRefreshViewHolder: a spinner with a line of text.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private View mHeader;
    private View mFooter;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mHeader == null) {
            // The header here is a fixed spinner and text. The library's holder instead swaps its
            // text and arrow as a pull moves from idle to release to refreshing.
            mHeader = row("正在刷新...");
        }
        return mHeader;
    }

    @Override
    public View getLoadMoreFooterView() {
        if (mFooter == null) {
            mFooter = row("加载中...");
        }
        return mFooter;
    }

    private View row(String text) {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (10 * density);
        row.setPadding(pad, pad, pad, pad);
        row.setBackgroundColor(Color.rgb(240, 240, 240));
        ProgressBar bar = new ProgressBar(mContext);
        int size = (int) (20 * density);
        row.addView(bar, new LinearLayout.LayoutParams(size, size));
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(Color.DKGRAY);
        tv.setPadding(pad, 0, 0, 0);
        row.addView(tv);
        return row;
    }
}
