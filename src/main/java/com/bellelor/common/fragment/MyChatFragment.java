/*
 * Shows chat lines in two list views, a compact one and an expanded one, each backed by its own
 * adapter over the same stringList. addOneMessage appends a line wrapped in a font tag and freshMe
 * pushes the list into both adapters, so a caller adds messages first and then refreshes. The up
 * and down buttons swap which panel is visible and refresh only the panel being shown. Taps on
 * several views are forwarded to the listener the host sets through addChatPopOnClickListener.
 */
package com.bellelor.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellelor.common.adapter.StringLvAdapter;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.zhuawawa.R;

import java.util.ArrayList;
import java.util.List;

public class MyChatFragment extends Fragment {
    @BindView(R.id.chat_3)
    ImageView chat3;
    @BindView(R.id.small_list_view)
    ListView smallListView;
    @BindView(R.id.chat_up)
    ImageView chatUp;
    @BindView(R.id.big_list_view)
    ListView bigListView;
    @BindView(R.id.chat_down)
    ImageView chatDown;
    @BindView(R.id.small_chat)
    LinearLayout smallChat;
    @BindView(R.id.big_chat)
    LinearLayout bigChat;

    public View.OnClickListener popChat;
    @BindView(R.id.et)
    View et;

    Unbinder unbinder;
    private StringLvAdapter bigAdapter,smallAdapter;
    /**
     * Shared by both adapters and kept across calls; onDestroyView clears it, so messages do not
     * survive the view being recreated.
     */
    private List<String> stringList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        stringList.clear();
    }


    @OnClick(R.id.chat_down)
    public void onClickChatDown(View v) {
        smallChat.setVisibility(View.VISIBLE);
        bigChat.setVisibility(View.GONE);
        smallAdapter.freshMe(stringList);

    }

    @OnClick(R.id.chat_up)
    public void onClickChatUp(View v) {
        smallChat.setVisibility(View.GONE);
        bigChat.setVisibility(View.VISIBLE);
        bigAdapter.freshMe(stringList);
    }

    @OnClick({R.id.chat_3, R.id.et, R.id.small_chat})
    public void onClickChatPop(View v) {
        // With no listener set, these taps are ignored.
        if (popChat!=null){
            popChat.onClick(v);
        }
    }

    public void addChatPopOnClickListener(View.OnClickListener listener) {
        popChat=listener;
    }

    /**
     * A message whose name equals the current user's nickname gets the yellow colour and any other
     * gets blue. For example, a name of player and a message of hi give <font
     * color='Y'>[player]:</font>hi, where Y is the yellow string resource. The message text is
     * appended as is.
     */
    public void addOneMessage(String name,String message)
    {
        String blueColor=getString(R.string.blue);
        String yellowColor=getString(R.string.yellow);
        // name must be non-null, because equals is called on it.
        if (name.equals(UserDataManager.Instance().getUserInfoEntity().getUser().getNickname())){
            stringList.add("<font color='"+yellowColor+"'>["+ name+"]:</font>"+message);
        }else {
            stringList.add("<font color='"+blueColor+"'>["+ name+"]:</font>"+message);
        }
    }

    public void freshMe()
    {
        bigAdapter.freshMe(stringList);
        smallAdapter.freshMe(stringList);
    }

    /**
     * Runs after binding in onCreateView, so the bound views exist; the compact panel starts
     * visible and the expanded one hidden.
     */
    private void init()
    {
        smallChat.setVisibility(View.VISIBLE);
        bigChat.setVisibility(View.GONE);
        bigAdapter=new StringLvAdapter(getContext(),stringList);
        smallAdapter=new StringLvAdapter(getContext(),stringList);
        bigListView.setAdapter(bigAdapter);
        smallListView.setAdapter(smallAdapter);
    }


}
