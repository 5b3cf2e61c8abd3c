/*
 * Shows a list of setting rows. initView adjusts the list's padding and divider, reveals ll_bg and
 * posts the enterpriseRef request. On success the response is parsed into TypeStateBean items,
 * which fill a new QuanXianAdapter where each row's switch sends its own update. On failure
 * nothing is shown.
 */
package com.fenvobex.commonqiye.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonqiye.R;
import com.fenvobex.commonqiye.R2;
import com.fenvobex.commonqiye.adapter.QuanXianAdapter;
import com.fenvobex.commonqiye.bean.TypeStateBean;

import java.util.HashMap;
import java.util.List;

public class Qiye_ManQuanXianAc extends MyBaseActivity {
    @BindView(R2.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R2.id.lv)
    ListView lv;
    @Override
    public int getLayout() {
        return R.layout.ac_lv2;
    }
    @Override
    public void initView() {
        SetTitle("设置权限");
        // Padding is cleared and a 1-pixel divider is set, so the rows sit flush and stay
        // separated.
        lv.setPadding(0,0,0,0);
        lv.setDividerHeight(1);
        ll_bg.setVisibility(View.VISIBLE);
        enterpriseRef();
    }

    private void enterpriseRef(){
        HashMap<String, String> map = new HashMap<>();
        WebUtil.getInstance().Post(null, "Api&c=User&a=enterpriseRef", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {
                List<TypeStateBean> newData = JsonUtil.dataToList(response, TypeStateBean.class);
                // A new adapter is made on every successful response, so the list always shows
                // exactly that response's items.
                QuanXianAdapter adapter = new QuanXianAdapter(mActivity);
                lv.setAdapter(adapter);
                adapter.addData(newData);
            }
            @Override
            public void onFail(String code, String response) {
            }
        });
    }
}
