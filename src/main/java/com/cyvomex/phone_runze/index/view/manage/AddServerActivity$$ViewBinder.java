/*
 * Fills the five view fields of an AddServerActivity from its layout by id, and clears them again
 * on unbind. bind must run before the activity touches those fields, and after unbind they are
 * null.
 */
package com.cyvomex.phone_runze.index.view.manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

@SuppressWarnings("unchecked")
public class AddServerActivity$$ViewBinder<T extends AddServerActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is missing from the source, and castView throws if the
        // view found is not the field's type, so a layout mismatch fails at bind time. The title
        // text view is looked up under the id actionbar_title_iv.
        target.mActionBarTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'"), R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
        target.mListAddServer = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_add_server, "field 'mListAddServer'"), R.id.list_add_server, "field 'mListAddServer'");
        target.mTextAddServe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_add_serve, "field 'mTextAddServe'"), R.id.text_add_serve, "field 'mTextAddServe'");
        target.mTextEmptyServe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_empty_serve, "field 'mTextEmptyServe'"), R.id.text_empty_serve, "field 'mTextEmptyServe'");
        target.mActionBarReturnLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'"), R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops this binder's references to the views.
        target.mActionBarTitleTv = null;
        target.mListAddServer = null;
        target.mTextAddServe = null;
        target.mTextEmptyServe = null;
        target.mActionBarReturnLinear = null;
    }
}
