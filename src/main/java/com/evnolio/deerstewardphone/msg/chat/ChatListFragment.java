package com.evnolio.deerstewardphone.msg.chat;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListFragment;
import com.tencent.qcloud.tim.uikit.activity.ChatActivity;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.bean.msg.ChatList;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.msg.MsgTabActivity;

import java.util.List;

/**
 * 聊天列表
 */
public class ChatListFragment extends SmartListFragment<ChatLisPresenter, ChatLisAdapter> implements ChatLisContract.View {

    private NurseInfo.DataBean doctorInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initView(View view) {
        adapter = new ChatLisAdapter();
        super.initView(view);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refresh -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refresh -> mPresenter.loadMore());
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatList.DataBean data= (ChatList.DataBean) adapter.getData().get(position);
                if (!StringUtils.isEmpty(data.getId())){
                    mPresenter.getNurseInfo(((ChatList.DataBean) adapter.getData().get(position)).getUserId());//获取护士信息
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new ChatLisPresenter(this);
        }
        mPresenter.refresh();
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        if (tag == 1) {
            doctorInfo =((NurseInfo) data).getData();
            ChatActivity.startChatAcitivity(getContext(),doctorInfo);
        }
    }


    @Override
    public void setData(int tag, Object data, boolean isRefresh) {
        if (data != null && ((ChatList) data).getData() != null && ((ChatList) data).getData().getRows()!= null){
            //未读消息
            ((MsgTabActivity) getActivity()).showDot(1,getAllCount(((ChatList) data).getData().getRows()));
            DataHelper.setChatList(((ChatList) data).getData().getRows(),true);
        }
        setLoadDataResult(adapter,
                data == null ? null
                        : ((ChatList) data).getData() == null ? null
                        : ((ChatList) data).getData().getRows()
                , tag, isRefresh);
    }

    /*获取所有未读*/
    private int getAllCount(List<ChatList.DataBean> rows){
        int count = 0;
        if (rows != null && rows.size() > 0){
            for (ChatList.DataBean item : rows){
                count = count + IMHelper.getInstance().getIMMsgCount(item.getConversationId());
            }
        }
        return count;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            refresh();
        }
    }

    @Override
    public void FailBack(int tag, String message) {
    }

    @Override
    protected void onReloadClick(android.view.View v, int tag) {

    }
}
