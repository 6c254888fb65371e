// Stand-in for the PDF viewer's OnLoadCompleteListener.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
