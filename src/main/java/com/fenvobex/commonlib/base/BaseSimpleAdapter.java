/* A ListView adapter over a list of T; subclasses make each row in simpleGetView. */
package com.fenvobex.commonlib.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses write only simpleGetView; getCount, getItem and getView all read list, so rows appear
 * only once they are added through addData or list.
 */
public abstract class BaseSimpleAdapter<T> extends BaseAdapter {
    protected Activity mActivity;
    protected List<T> list = new ArrayList<>();

    public BaseSimpleAdapter(Activity activity) {
        mActivity = activity;
    }

    public abstract View simpleGetView(int position, View convertView, ViewGroup parent);

    /**
     * Appends after the rows already held, never replacing them, then notifyDataSetChanged makes
     * the ListView ask for views again; a null data throws from addAll.
     */
    public void addData(List<T> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not keys from the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return simpleGetView(position, convertView, parent);
    }
}
