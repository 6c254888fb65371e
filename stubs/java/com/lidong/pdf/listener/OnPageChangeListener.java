// Stand-in for the PDF viewer's OnPageChangeListener.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
