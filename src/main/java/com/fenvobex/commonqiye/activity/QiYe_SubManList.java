/*
 * Shows the list of sub-users from the enterpriseSubList endpoint and lets a row be deleted after
 * a confirmation dialog. Each time the activity is resumed, autoRefresh fires the refresh
 * listener, which resets last_id and calls getList to clear SubManAdapter and fill it from the
 * response. The adapter calls back into del through the DelSubMan interface, and confirming the
 * dialog posts deleteEnterpriseSub with that row's id and position. The title-bar button opens
 * QiYe_AddManAc; coming back to this screen runs onResume again, so the list reloads.
 */
package com.fenvobex.commonqiye.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.mydialog.DoOk;
import com.fenvobex.commonlib.mydialog.MyDialog;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.view.MultipleLayout;
import com.fenvobex.commonqiye.R;
import com.fenvobex.commonqiye.R2;
import com.fenvobex.commonqiye.adapter.SubManAdapter;
import com.fenvobex.commonqiye.bean.SubManBean;

import java.util.HashMap;
import java.util.List;

/**
 * 企业员工列表页面
 */
public class QiYe_SubManList extends MyBaseActivity implements SubManAdapter.DelSubMan {

    /**
     * While false, a load-more gesture only ends the spinner and shows the "no more data" toast
     * instead of requesting.
     */
    boolean isLoad = false;
    /**
     * A value of 0 marks a fresh load: getList clears the adapter before requesting, so rows are
     * replaced rather than appended.
     */
    int last_id = 0;
    @BindView(R2.id.mLlStateful)
    MultipleLayout mLlStateful;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    SubManAdapter adapter;
    MsgBroadcast msgBroadcast;
    String phone;
    /**
     * Kept in a field so the DoOk callback can dismiss it; each call to del builds a new dialog.
     */
    MyDialog dialog;
    String Content;
    @Override
    public int getLayout() {
        return R.layout.layout_rv_title;
    }

    @Override
    public void initView() {
        SetTitle("员工列表");
        initRecyclerView();
        tv_title02.setText("添加");
        tv_title02.setVisibility(View.VISIBLE);
    }
    @OnClick({R2.id.tv_title02})
    public void onClick(View view){
        if(view.getId()==R.id.tv_title02){
            intent=new Intent(mActivity,QiYe_AddManAc.class);
            // Request code 1 belongs to the add screen; the reload after it closes comes from
            // onResume's autoRefresh.
            startActivityForResult(intent,1);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SubManAdapter(mActivity,this);
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting last_id here makes getList drop the old rows, so a pull-to-refresh
                // does not duplicate them.
                last_id=0;
                getList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (isLoad){
                    getList();
                }else {
                    mRefreshLayout.finishLoadMore();
                    ToastUtils.showLong("没有更多数据了");
                }
            }
        });
        // Load-more is switched off, so only refreshes, manual or from onResume, reach getList.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh shows the spinner and calls the onRefresh listener, so the list reloads on
        // first display and on every return to this screen.
        mRefreshLayout.autoRefresh();
    }
    private void getList(){
        // Clearing before the request means the old rows vanish at once, while the request is
        // still pending.
        if (last_id==0){
            adapter.clear();
        }
        HashMap<String, String> map = new HashMap<>();
        WebUtil.getInstance().Post(null, "Api&c=User&a=enterpriseSubList", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {
                // Both finish calls run because the request may have been started by either
                // refresh or load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                List<SubManBean> newData = JsonUtil.dataToList(response, SubManBean.class);
                adapter.addData(newData);

                // Checks the adapter's whole list, not just newData, so the empty state appears
                // only when no rows are held at all.
                if(adapter.getList().size()==0){
                    mLlStateful.showEmpty();
                }else {
                    mLlStateful.showContent();
                }
            }
            @Override
            public void onFail(String code, String response) {
                // On failure only the spinners stop; after a refresh the adapter has already been
                // cleared and the stateful view is left unchanged.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void del(String contacts, String phone, String id, int pos) {
        this.phone = phone;
        Content = "确定要删除"+contacts+"?";
        dialog = new MyDialog(mActivity);
        dialog.show();
        dialog.setmContent(Content);
        dialog.setmBtnRightText("删除");
        dialog.setokClick(new DoOk() {
            @Override
            public void doOk() {
                dialog.dismiss();
                // id and pos come from del's parameters, so the request and the list update target
                // the row that was tapped.
                deleteEnterpriseSub(id ,pos);
            }
        });
    }
    private void deleteEnterpriseSub(String enterprise_user_id , final int pos){
        HashMap<String, String> map = new HashMap<>();
        map.put("enterprise_user_id",enterprise_user_id);
        WebUtil.getInstance().Post(null, "Api&c=User&a=deleteEnterpriseSub", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {
                // On success the row at pos leaves the adapter's list and the adapter is told; a
                // failed request leaves the list as it was.
                adapter.getList().remove(pos);
                adapter.notifyItemRemoved(pos);
            }

            @Override
            public void onFail(String code, String response) {
            }
        });
    }

    /**
     * Reports the outcome of a send through the broadcast result code: RESULT_OK shows the success
     * toast, and any other code shows the failure toast.
     */
    private class MsgBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    Toast.makeText(mActivity, "发送成功", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(mActivity, "发送失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver is skipped when no receiver was ever assigned to msgBroadcast.
        if (msgBroadcast!=null){
            unregisterReceiver(msgBroadcast);
        }

    }
}
