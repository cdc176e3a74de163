/*
 * Ships several stored prizes, or the gifts of finished bargains, at once. The tabs of radioGroup
 * are the cost types of masterCostTypeMailStrategyListEntity in order, and the last tab is the
 * bargain gifts (sv2). A cost type shows up to three mail strategies, each with its stored prizes,
 * a select-all mark and a grid. Every mail strategy with a selected prize costs its postage once,
 * in coins or in mail cards, whichever is selected. Bargain gifts are mailed postage-free. Both
 * go to the last address of the user's list, which change_address lets the user add.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.bellelor.common.adapter.ActivityBargainAdapter;
import com.bellelor.common.adapter.DeliverMoreGoodsAdapter;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.AddressEntity;
import com.bellelor.common.dto.MasterCostTypeMailStrategyDto;
import com.bellelor.common.dto.MasterMailStrategyDto;
import com.bellelor.common.dto.UserBargainActivityDto;
import com.bellelor.common.dto.UserSimpleOrderRecordDto;
import com.bellelor.common.entity.MasterCostTypeMailStrategyListEntity;
import com.bellelor.common.entity.UserBargainEntity;
import com.bellelor.common.entity.UserSimpleOrderRecordEntity;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.AddressInfoEntity;
import com.bellelor.common.manager.PayEntity;
import com.bellelor.common.manager.UserInfoEntity;
import com.bellelor.common.myfont.FontTextView;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.common.widget.ObservableScrollView;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * Three requests fill the screen and may answer in any order. The cost types go to
 * UserDataManager, the stored prizes to userSimpleOrderRecordEntity, and the bargain list to
 * userBargainEntity. The first two answers each call showTab, so the strategy rows only show once
 * both have arrived. Clicks on prizes and the select-all marks flip selectState on the prize DTOs,
 * and each flip ends in freshSelect. freshSelect sums needCoin and needMailCard over the whole
 * selection. The two send buttons then read those totals, selectPayType and addrId, which
 * requestAddress refreshes on every resume.
 */
public class DeliverMoreGoodsActivity extends BaseAppCompatActivity {
    @BindView(R.id.common)
    FontTextView common;
    @BindView(R.id.strategy_name1)
    FontTextView strategyName1;
    @BindView(R.id.select_all1)
    ImageView selectAll1;
    @BindView(R.id.personal_lv1)
    MyGridView personalLv1;
    @BindView(R.id.strategy1)
    LinearLayout strategy1;
    @BindView(R.id.strategy_name2)
    FontTextView strategyName2;
    @BindView(R.id.select_all2)
    ImageView selectAll2;
    @BindView(R.id.personal_lv2)
    MyGridView personalLv2;
    @BindView(R.id.strategy2)
    LinearLayout strategy2;
    @BindView(R.id.strategy_name3)
    FontTextView strategyName3;
    @BindView(R.id.select_all3)
    ImageView selectAll3;
    @BindView(R.id.personal_lv3)
    MyGridView personalLv3;
    @BindView(R.id.strategy3)
    LinearLayout strategy3;
    @BindView(R.id.change_address)
    ImageView changeAddress;
    @BindView(R.id.other_detail_label)
    StrokeTextView otherDetailLabel;
    @BindView(R.id.other_detail_edit)
    EditText otherDetailEdit;
    @BindView(R.id.mail_card_add)
    ImageView mailCardAdd;
    @BindView(R.id.money_add)
    ImageView moneyAdd;
    @BindView(R.id.pay_or_deliver_ima)
    ImageView payOrDeliverIma;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.mail_card_num)
    FontTextView mailCardNum;
    @BindView(R.id.mail_select)
    ImageView mailSelect;
    @BindView(R.id.money_select)
    ImageView moneySelect;
    @BindView(R.id.dmg_coin_num)
    FontTextView dmgCoinNum;
    @BindView(R.id.address_info)
    FontTextView addressInfo;
    @BindView(R.id.sv1)
    ObservableScrollView sv1;
    @BindView(R.id.normal_ll)
    LinearLayout normalLl;
    @BindView(R.id.activity_gv)
    MyGridView activityGv;
    @BindView(R.id.sv2)
    ObservableScrollView sv2;
    @BindView(R.id.activity_address_info)
    FontTextView activityAddressInfo;
    @BindView(R.id.activity_change_address)
    ImageView activityChangeAddress;
    @BindView(R.id.activity_other_detail_edit)
    EditText activityOtherDetailEdit;
    @BindView(R.id.deliver_more)
    ImageView deliverMore;
    @BindView(R.id.activity_ll)
    LinearLayout activityLl;
    @BindView(R.id.activity_common)
    FontTextView activityCommon;

    /**
     * The user's stored prizes; empty until /user/getUserSimpleOrderRecord.do answers.
     */
    private UserSimpleOrderRecordEntity userSimpleOrderRecordEntity = new UserSimpleOrderRecordEntity();
    /**
     * Replaced by the bargain list when it answers 0, and onDeliverMoreClicked takes the selected
     * gift ids from it; the same entity is also stored in UserDataManager before the adapter is
     * built.
     */
    private UserBargainEntity userBargainEntity = new UserBargainEntity();
    /**
     * Null until the bargain list answers; the activityGv item listener reads items through it,
     * and the grid only has items once this adapter is set on it.
     */
    private ActivityBargainAdapter activityBargainAdapter;
    /**
     * The cost type of the tab shown, null while the bargain gifts or nothing is shown.
     */
    private MasterCostTypeMailStrategyDto costType;
    /**
     * The views of the three strategy rows, index 0 to 2 in the same order as strategyId and
     * strategy, so the loops can reach row i in each array.
     */
    private LinearLayout[] strategies;
    private FontTextView[] strategyNames;
    private ImageView[] selectAlls;
    private MyGridView[] personalLvs;
    /**
     * 1 娃娃币
     * 2 邮寄卡
     */
    private int selectPayType;
    /**
     * Postage for the whole selection, recomputed from zero by each freshSelect and used as is in
     * the confirmation text of onPayOrDeliverClicked.
     */
    private int needCoin;
    private int needMailCard;
    /**
     * The address that the mailing goes to, 0 while the user has none.
     */
    private int addrId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_more_goods);
        ButterKnife.bind(this);
        // The arrays are built only after ButterKnife.bind, since before it the bound fields are
        // still null.
        strategies = new LinearLayout[]{strategy1, strategy2, strategy3};
        strategyNames = new FontTextView[]{strategyName1, strategyName2, strategyName3};
        selectAlls = new ImageView[]{selectAll1, selectAll2, selectAll3};
        personalLvs = new MyGridView[]{personalLv1, personalLv2, personalLv3};
        // The title bar is a fragment of the layout; its back button finishes the screen.
        MyTitleBarFragment top = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        top.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 有邮寄卡时默认用邮寄卡
        selectPayType = UserDataManager.Instance().getUserInfoEntity().getUser().getPropMail1() > 0 ? 2 : 1;
        activityCommon.setText(UserDataManager.Instance().systemVariableDto.getBargainActivityCommon());
        // Every tab change redraws: a cost type tab rebuilds its strategy rows, while the last tab
        // only swaps the two scroll views.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab();
            }
        });
        // Both address buttons open AddAddressActivity; any address added there is picked up by
        // onResume when the user comes back.
        View.OnClickListener onChangeAddress = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeliverMoreGoodsActivity.this, AddAddressActivity.class));
            }
        };
        changeAddress.setOnClickListener(onChangeAddress);
        activityChangeAddress.setOnClickListener(onChangeAddress);
        // One listener serves all three prize grids: it flips the clicked prize's selectState,
        // lets the adapter redraw only that cell, then recomputes the postage and select-all
        // marks.
        AdapterView.OnItemClickListener onPrizeClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserSimpleOrderRecordDto dto = (UserSimpleOrderRecordDto) parent.getAdapter().getItem(position);
                dto.selectState = !dto.selectState;
                ((DeliverMoreGoodsAdapter) parent.getAdapter()).changeState(position, view);
                freshSelect();
            }
        };
        for (MyGridView personalLv : personalLvs) {
            personalLv.setOnItemClickListener(onPrizeClick);
        }
        activityGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from activityBargainAdapter, which is set on this grid together
                // with the adapter, so a click can only happen after the bargain list answered.
                UserBargainActivityDto dto = (UserBargainActivityDto) activityBargainAdapter.getItem(position);
                // 砍价成功的礼物可以选择，其余的去继续砍价
                if (dto.getBargain() >= dto.getCost()) {
                    dto.selectState = !dto.selectState;
                    activityBargainAdapter.changeState(position, view);
                } else {
                    Intent intent = new Intent(DeliverMoreGoodsActivity.this, BargainShareActivity.class);
                    // Only the grid position goes with the intent, as the extra index.
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });
        // Data is requested once here; the address is not, since onResume follows onCreate and
        // asks for it.
        requestData();
    }

    /**
     * The address is read again on each return, since AddAddressActivity may have added one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestAddress();
    }

    /**
     * The three requests run at once; any answer whose result is not 0 is dropped and the earlier
     * data stays.
     */
    private void requestData() {
        OkHttpUtils.get().url(App.getUrl() + "/master/getMasterCostTypeMailStrategyList.do").build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                MasterCostTypeMailStrategyListEntity entity = new Gson().fromJson(response, MasterCostTypeMailStrategyListEntity.class);
                if (entity.getResult() == 0) {
                    // Kept in UserDataManager, not in a field; showTab and freshSelect read it
                    // from there.
                    UserDataManager.Instance().masterCostTypeMailStrategyListEntity = entity;
                    showTab();
                }
            }
        });
        OkHttpUtils.get().url(App.getUrl() + "/user/getUserSimpleOrderRecord.do").build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                UserSimpleOrderRecordEntity entity = new Gson().fromJson(response, UserSimpleOrderRecordEntity.class);
                if (entity.getResult() == 0) {
                    // Replaces the empty entity, and showTab rebuilds the grids so they list the
                    // prizes.
                    userSimpleOrderRecordEntity = entity;
                    showTab();
                }
            }
        });
        OkHttpUtils.get().url(App.getUrl() + "/user/getBargainActivityList.do").build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                // Parsed with fastjson, unlike the other answers, which use Gson.
                UserBargainEntity entity = JSONObject.parseObject(response, UserBargainEntity.class);
                if (entity.getResult() == 0) {
                    userBargainEntity = entity;
                    UserDataManager.Instance().userBargainEntity = entity;
                    activityBargainAdapter = new ActivityBargainAdapter(DeliverMoreGoodsActivity.this);
                    activityGv.setAdapter(activityBargainAdapter);
                    // 有砍价成功的礼物时先显示砍价礼物
                    for (UserBargainActivityDto dto : entity.getData()) {
                        if (dto.getBargain() >= dto.getCost()) {
                            // Checking the last tab fires the checked-change listener, which calls
                            // showTab; checking the same button again for later finished gifts
                            // changes nothing.
                            radioGroup.check(radioGroup.getChildAt(radioGroup.getChildCount() - 1).getId());
                        }
                    }
                }
            }
        });
    }

    /**
     * /user/AddressList.do: the last address is used, as on DeliverGoodsActivity.
     */
    private void requestAddress() {
        OkHttpUtils.get().url(App.getUrl() + "/user/AddressList.do").build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                AddressInfoEntity addressInfoEntity = new Gson().fromJson(response, AddressInfoEntity.class);
                // A failed answer or an empty list leaves addrId and both texts as they were, so
                // canMail keeps refusing while addrId is still 0.
                if (addressInfoEntity.getResult() == 0 && !UserDataManager.Instance().isEmpty(addressInfoEntity.getData())) {
                    AddressEntity address = addressInfoEntity.getData().get(addressInfoEntity.getData().size() - 1);
                    addrId = address.getAddrId();
                    // The text is the receiver and phone on one line, then province, city, area
                    // and street joined without separators on the next.
                    String text = address.getAddrReceiver() + " " + address.getAddrTel() + "\n" + address.getAddrProvince()
                            + address.getAddrCity() + address.getAddrArea() + address.getAddrContent();
                    addressInfo.setText(text);
                    activityAddressInfo.setText(text);
                }
            }
        });
    }

    /**
     * Shows the checked tab: the last one is the bargain gifts, any other the cost type at its
     * index, with a strategy row for each of its mail strategies.
     */
    private void showTab() {
        // With no button checked the id is -1, no view is found and indexOfChild gives -1.
        int tab = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
        // Example: with four buttons, index 3 is the bargain gifts and indices 0 to 2 are the cost
        // types at those positions.
        boolean isActivity = tab == radioGroup.getChildCount() - 1;
        sv1.setVisibility(isActivity ? View.GONE : View.VISIBLE);
        sv2.setVisibility(isActivity ? View.VISIBLE : View.GONE);
        MasterCostTypeMailStrategyListEntity entity = UserDataManager.Instance().masterCostTypeMailStrategyListEntity;
        // costType stays null on the bargain tab or while the cost types have not arrived;
        // returning then leaves the strategy rows as last drawn.
        costType = isActivity || entity == null ? null : entity.getMasterCostTypeMailStrategyByTab(tab);
        if (costType == null) {
            return;
        }
        common.setText(costType.getCommon());
        for (int i = 0; i < 3; i++) {
            MasterMailStrategyDto strategy = strategy(costType, i);
            // An empty slot hides its whole row, so a cost type may show one, two or three rows.
            strategies[i].setVisibility(strategy == null ? View.GONE : View.VISIBLE);
            if (strategy != null) {
                // Example: a strategy with coin 20 and mail card 1 reads as its name followed by
                // （邮费20娃娃币或1张邮寄卡）.
                strategyNames[i].setText(strategy.getName() + "（邮费" + strategy.getCoin() + "娃娃币或" + strategy.getMailCard() + "张邮寄卡）");
                // Each redraw makes a new adapter listing only the stored prizes whose mail
                // strategy is the one in slot i.
                personalLvs[i].setAdapter(new DeliverMoreGoodsAdapter(this, userSimpleOrderRecordEntity.getDataByStrategyId(strategyId(costType, i))));
            }
        }
        freshSelect();
    }

    /**
     * Reads slot i of the cost type's three fixed fields; any i other than 0 or 1 gives slot 3.
     */
    private static int strategyId(MasterCostTypeMailStrategyDto dto, int i) {
        return i == 0 ? dto.getMailStrategyId1() : i == 1 ? dto.getMailStrategyId2() : dto.getMailStrategyId3();
    }

    /**
     * Same slot choice as strategyId, giving null for an empty slot.
     */
    private static MasterMailStrategyDto strategy(MasterCostTypeMailStrategyDto dto, int i) {
        return i == 0 ? dto.getMasterMailStrategyDto1() : i == 1 ? dto.getMasterMailStrategyDto2() : dto.getMasterMailStrategyDto3();
    }

    /**
     * True when the strategy has prizes and all of them are selected.
     */
    private boolean isAllSelected(int strategyId) {
        List<UserSimpleOrderRecordDto> list = userSimpleOrderRecordEntity.getDataByStrategyId(strategyId);
        for (UserSimpleOrderRecordDto dto : list) {
            if (!dto.selectState) {
                return false;
            }
        }
        // A strategy without prizes gives false, so its mark shows unselected and selectAll on it
        // changes nothing.
        return !list.isEmpty();
    }

    /**
     * Redraws the select-all marks of the tab shown and the postage: each mail strategy of every
     * cost type that has a selected prize counts once.
     */
    private void freshSelect() {
        MasterCostTypeMailStrategyListEntity entity = UserDataManager.Instance().masterCostTypeMailStrategyListEntity;
        // On the bargain tab this returns at once, and needCoin and needMailCard keep the values
        // of the last run.
        if (costType == null || entity == null) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            // All three marks are set, including those of hidden rows.
            selectAlls[i].setImageResource(isAllSelected(strategyId(costType, i)) ? R.mipmap.menu_select_yes : R.mipmap.menu_select_no);
        }
        // Reset before summing, so the totals never carry over from an earlier selection.
        needCoin = 0;
        needMailCard = 0;
        // Every cost type is summed, not only the tab shown, so prizes selected on another tab
        // still count. Example: two prizes under a strategy of 10 coins or 1 card and one under a
        // strategy of 15 coins or 2 cards give needCoin 25 and needMailCard 3.
        for (MasterCostTypeMailStrategyDto dto : entity.getData()) {
            for (int i = 0; i < 3; i++) {
                for (UserSimpleOrderRecordDto record : userSimpleOrderRecordEntity.getDataByStrategyId(strategyId(dto, i))) {
                    // A selected prize whose slot has no strategy adds nothing.
                    if (record.selectState && strategy(dto, i) != null) {
                        needCoin += strategy(dto, i).getCoin();
                        needMailCard += strategy(dto, i).getMailCard();
                        // One selected prize is enough to charge the strategy's postage; the break
                        // keeps further prizes of the same strategy from adding it again.
                        break;
                    }
                }
            }
        }
        UserInfoEntity.UserBean user = UserDataManager.Instance().getUserInfoEntity().getUser();
        // Shown as needed over owned; for example, 3/5 means three mail cards needed out of five.
        mailCardNum.setText(needMailCard + "/" + user.getPropMail1());
        dmgCoinNum.setText(needCoin + "/" + user.getCoin());
        mailSelect.setImageResource(selectPayType == 2 ? R.mipmap.menu_select_yes : R.mipmap.menu_select_no);
        moneySelect.setImageResource(selectPayType == 1 ? R.mipmap.menu_select_yes : R.mipmap.menu_select_no);
    }

    /**
     * Selects all prizes of the strategy, or none when all of them are selected already.
     */
    private void selectAll(int i) {
        if (costType == null) {
            return;
        }
        // The select-all mark toggles: if every prize is selected, all are cleared; otherwise all
        // are selected.
        boolean select = !isAllSelected(strategyId(costType, i));
        for (UserSimpleOrderRecordDto dto : userSimpleOrderRecordEntity.getDataByStrategyId(strategyId(costType, i))) {
            dto.selectState = select;
        }
        ((BaseAdapter) personalLvs[i].getAdapter()).notifyDataSetChanged();
        freshSelect();
    }

    @OnClick({R.id.select_all1, R.id.select_all2, R.id.select_all3, R.id.mail_card_add, R.id.money_add, R.id.mail_select, R.id.money_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all1:
                selectAll(0);
                break;
            case R.id.select_all2:
                selectAll(1);
                break;
            case R.id.select_all3:
                selectAll(2);
                break;
            case R.id.mail_card_add:
            case R.id.money_add:
                // Request code 1, but onActivityResult only checks for result code 1 and ignores
                // the request code.
                startActivityForResult(new Intent(this, RechargeActivity.class), 1);
                break;
            case R.id.mail_select:
                // Changing the pay type only redraws the marks; both totals are already computed.
                selectPayType = 2;
                freshSelect();
                break;
            case R.id.money_select:
                selectPayType = 1;
                freshSelect();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // freshSelect shows the coin and mail card counts that UserDataManager holds at this
            // point.
            freshSelect();
        }
    }

    /**
     * Mailing needs at least one selected gift and an address.
     */
    private boolean canMail(List<?> ids) {
        // The parameter is List<?> so that both the Long ids of stored prizes and the Integer ids
        // of bargain gifts pass.
        if (ids.isEmpty()) {
            ShowTools.toast(this, "请选择要邮寄的礼物");
            return false;
        }
        // addrId is 0 until requestAddress has found an address.
        if (addrId == 0) {
            ShowTools.toast(this, "地址不能为空");
            return false;
        }
        return true;
    }

    /**
     * 邮寄选中的礼物：确认后按所选方式付邮费
     */
    @OnClick(R.id.pay_or_deliver_ima)
    public void onPayOrDeliverClicked(View view) {
        // Selected prizes of every cost type go in one request, the same set that freshSelect
        // charged postage for.
        final List<Long> ids = userSimpleOrderRecordEntity.getAllSelectIds();
        if (!canMail(ids)) {
            return;
        }
        // The note is read before the dialog, so the text on screen when the button was pressed is
        // what gets sent.
        final String otherDetailInfo = otherDetailEdit.getText().toString();
        // Example: with selectPayType 2 and needMailCard 3 the text reads 将使用3张邮寄卡，请确认。.
        String msg = selectPayType == 2 ? "将使用" + needMailCard + "张邮寄卡，请确认。" : "将扣除" + needCoin + "娃娃币，请确认。";
        ShowTools.alertCS(this, msg, null, new DataCallBack() {
            @Override
            public void solve(String result) {
                // Sent only after the user confirms; the ids are joined with commas, as in
                // 12,15,20.
                OkHttpUtils.get().url(App.getUrl() + "/user/AskForMoreMail.do")
                        .addParams("recordIds", TextUtils.join(",", ids))
                        .addParams("addressId", "" + addrId)
                        .addParams("otherDetailInfo", otherDetailInfo)
                        .addParams("payType", "" + selectPayType)
                        .build().execute(new MyStringCallBack(DeliverMoreGoodsActivity.this) {
                    @Override
                    public void myOnResponse(String response) {
                        PayEntity payEntity = new Gson().fromJson(response, PayEntity.class);
                        // On failure the screen stays open with its selection, so the user can try
                        // again.
                        if (payEntity.getResult() == 0) {
                            ShowTools.toast(DeliverMoreGoodsActivity.this, "发货成功");
                            finish();
                        } else {
                            ShowTools.toast(DeliverMoreGoodsActivity.this, payEntity.getResultMessage() + "");
                        }
                    }
                });
            }
        });
    }

    /**
     * 邮寄选中的砍价礼物（已包邮）
     */
    @OnClick(R.id.deliver_more)
    public void onDeliverMoreClicked() {
        // Bargain gifts go as masterPddIds with no pay type, since they are mailed without
        // postage.
        List<Integer> ids = userBargainEntity.getAllSelectIds();
        if (!canMail(ids)) {
            return;
        }
        OkHttpUtils.get().url(App.getUrl() + "/user/AskForBargainMail.do")
                .addParams("masterPddIds", TextUtils.join(",", ids))
                .addParams("addressId", "" + addrId)
                .addParams("otherDetailInfo", activityOtherDetailEdit.getText().toString())
                .build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                // The answer carries the new bargain list, which is stored in UserDataManager
                // before the screen closes.
                UserBargainEntity entity = JSONObject.parseObject(response, UserBargainEntity.class);
                if (entity.getResult() == 0) {
                    UserDataManager.Instance().userBargainEntity = entity;
                    ShowTools.toast(DeliverMoreGoodsActivity.this, "发货成功");
                    finish();
                } else {
                    ShowTools.toast(DeliverMoreGoodsActivity.this, entity.getResultMessage() + "");
                }
            }
        });
    }
}
