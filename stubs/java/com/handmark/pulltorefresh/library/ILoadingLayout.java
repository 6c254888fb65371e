// Stand-in for Android-PullToRefresh's ILoadingLayout: the text of the refresh header and footer.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);
}
