/* One row per sub-user; its delete button hands the row and its current position to DelSubMan. */
package com.fenvobex.commonqiye.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.commonqiye.R;
import com.fenvobex.commonqiye.bean.SubManBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter never removes rows itself: del hands the row's data and position to DelSubMan, and
 * whatever changes list afterwards must also notify.
 */
public class SubManAdapter extends RecyclerView.Adapter<SubManAdapter.ViewHolder> {
    public interface DelSubMan {
        void del(String contacts, String phone, String id, int pos);
    }

    Activity mActivity;
    DelSubMan delSubMan;
    List<SubManBean> list = new ArrayList<>();

    public SubManAdapter(Activity activity, DelSubMan delSubMan) {
        mActivity = activity;
        this.delSubMan = delSubMan;
    }

    /**
     * clear followed by addData replaces the content; addData alone appends, so reloading without
     * clear would list rows twice.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addData(List<SubManBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Hands out the live list, not a copy; changes made through it show only after a notify call.
     */
    public List<SubManBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView
        // attaches it itself.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_sub_man, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubManBean bean = list.get(position);
        holder.tv_name.setText(bean.getContacts());
        holder.tv_phone.setText(bean.getPhone());
        // The bean is captured at bind time, but the position is read at click time, so rows
        // removed above are accounted for; it is -1 (NO_POSITION) while the holder is being
        // removed.
        holder.tv_del.setOnClickListener(v ->
                delSubMan.del(bean.getContacts(), bean.getPhone(), bean.getId(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        View tv_del;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_del = view.findViewById(R.id.tv_del);
        }
    }
}
