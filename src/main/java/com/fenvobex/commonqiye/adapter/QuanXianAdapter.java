/*
 * Binds each TypeStateBean to a row with a name and a switch; turning the switch posts
 * setEnterpriseRef with the bean's type and the opposite of its stored state. Rows are recycled
 * through a ViewHolder kept in the view's tag, and the listener is detached before the switch is
 * set from the bean so that setting it sends no request.
 */
package com.fenvobex.commonqiye.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.fenvobex.commonlib.base.BaseSimpleAdapter;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonqiye.R;
import com.fenvobex.commonqiye.bean.TypeStateBean;

import java.util.HashMap;

public class QuanXianAdapter extends BaseSimpleAdapter<TypeStateBean> {
    /**
     * Shared by all rows; holds the last state value worked out by setEnterpriseRef.
     */
    String state;
    public QuanXianAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View simpleGetView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.lv_quanxian_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TypeStateBean bean = list.get(position);
        // Prefixing with "" turns a null name into the text "null" rather than failing.
        holder.tv_name.setText(""+bean.getName());
        // 复用的视图仍挂着上一项的监听，先移除以免设置选中状态时误发请求
        holder.sv_type.setOnCheckedChangeListener(null);
        // Only the exact string "1" counts as on; any other value shows the switch off.
        if (bean.getState().equals("1")){
            holder.sv_type.setChecked(true);
        }else {
            holder.sv_type.setChecked(false);
        }

        holder.sv_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The switch already holds isChecked here, so this setChecked changes nothing
                    // and does not fire the listener again.
                    holder.sv_type.setChecked(true);
                    setEnterpriseRef(bean);
                } else {
                    holder.sv_type.setChecked(false);
                    setEnterpriseRef(bean);
                }
            }
        });
        return convertView;
    }
    private void setEnterpriseRef(TypeStateBean bean){
        HashMap<String, String> map = new HashMap<>();
        // The value sent comes from the bean's stored state, not from isChecked. For example,
        // state "1" sends state=0, and any other value sends 1. The bean keeps the value sent, so
        // the next turn sends the opposite again.
        if (bean.getState().equals("1")){
            state = "0";
        }else {
            state = "1";
        }
        bean.setState(state);
        // The ""+ prefix turns the type into a string whatever its type, as the request map holds
        // only strings.
        map.put("type",""+bean.getType());
        map.put("state",state);
        WebUtil.getInstance().Post(null, "Api&c=User&a=setEnterpriseRef", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFail(String code, String response) {
            }
        });
    }
    /**
     * Caches the two child lookups so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView tv_name;
        SwitchButton sv_type;
        public ViewHolder(View view) {
            tv_name = view.findViewById(R.id.tv_name);
            sv_type = view.findViewById(R.id.sv_type);
        }
    }
}
