/* Posts the typed name and phone as addEnterpriseSub and closes on success. */
package com.fenvobex.commonqiye.activity;

import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonqiye.R;

import java.util.HashMap;

public class QiYe_AddManAc extends MyBaseActivity {
    @Override
    public int getLayout() {
        return R.layout.ac_add_man;
    }

    @Override
    public void initView() {
        SetTitle("添加员工");
        // Runs from initView, after the layout is set, so the ids resolve.
        findViewById(R.id.tv_submit).setOnClickListener(v -> addEnterpriseSub());
    }

    private void addEnterpriseSub() {
        // Both inputs are trimmed, so spaces alone count as empty and get a toast with no request.
        String contacts = ((EditText) findViewById(R.id.et_name)).getText().toString().trim();
        String phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
        if (contacts.isEmpty() || phone.isEmpty()) {
            ToastUtils.showLong("请输入姓名和手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("contacts", contacts);
        map.put("phone", phone);
        // The action text is appended to BASE_URL unchanged; tag may be null since Post ignores
        // it.
        WebUtil.getInstance().Post(null, "Api&c=User&a=addEnterpriseSub", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {
                // Only code 1 closes the screen.
                finish();
            }

            @Override
            public void onFail(String code, String response) {
            }
        });
    }
}
