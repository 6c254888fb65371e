package com.cyvomex.lib.adapter;

import android.content.Context;

import java.util.List;

/**
 * The list adapter base under this library's name; the behaviour is com.beltato.core's.
 */
public abstract class BasicAdapter<T> extends com.beltato.core.basecontent.adapter.BasicAdapter<T> {

    public BasicAdapter(Context context) {
        super(context);
    }

    public BasicAdapter(Context context, List<T> data) {
        super(context, data);
    }
}
