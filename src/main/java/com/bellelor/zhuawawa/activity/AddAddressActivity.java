/*
 * Adds a shipping address: receiver, phone, province, city, area and detail, none of them empty.
 * The address is saved on the server with /user/AddAddress.do. Started with a prize's extras (by
 * CaughtInActivity or DeliverGoodsActivity) it goes on to DeliverGoodsActivity with the same
 * extras; started without them (by DeliverMoreGoodsActivity) it only closes, and that screen
 * reloads its address.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.AddressInfoEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

public class AddAddressActivity extends BaseAppCompatActivity {
    private EditText editName;
    private EditText editTel;
    private EditText idProvince;
    private EditText idCity;
    private EditText idDistrict;
    private EditText editAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        editName = findViewById(R.id.edit_name);
        editTel = findViewById(R.id.edit_tel);
        idProvince = findViewById(R.id.id_province);
        idCity = findViewById(R.id.id_city);
        idDistrict = findViewById(R.id.id_district);
        editAddress = findViewById(R.id.edit_address);
        MyTitleBarFragment top = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        top.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.add_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * 保存地址
     */
    private void save() {
        for (EditText edit : new EditText[]{editName, editTel, idProvince, idCity, idDistrict, editAddress}) {
            if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                ShowTools.toast(this, "请填写完整的收货信息");
                return;
            }
        }
        OkHttpUtils.get().url(App.getUrl() + "/user/AddAddress.do")
                .addParams("addrReceiver", editName.getText().toString().trim())
                .addParams("addrTel", editTel.getText().toString().trim())
                .addParams("addrProvince", idProvince.getText().toString().trim())
                .addParams("addrCity", idCity.getText().toString().trim())
                .addParams("addrArea", idDistrict.getText().toString().trim())
                .addParams("addrContent", editAddress.getText().toString().trim())
                .build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                AddressInfoEntity addressInfoEntity = new Gson().fromJson(response, AddressInfoEntity.class);
                if (addressInfoEntity.getResult() == 0) {
                    // Started for one prize: its delivery screen opens with the new address; one
                    // already open below is replaced (CLEAR_TOP), so it shows the new address.
                    if (getIntent().hasExtra("id")) {
                        Intent intent = new Intent(AddAddressActivity.this, DeliverGoodsActivity.class);
                        intent.putExtras(getIntent());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    finish();
                } else {
                    ShowTools.toast(AddAddressActivity.this, addressInfoEntity.getResultMessage() + "");
                }
            }
        });
    }
}
