/*
 * Vertical list of the seven days of the current week, each row showing a weekday label, a
 * month-and-day text and three tick icons for morning, afternoon and evening. getVisitSeeData
 * rebuilds all rows from the current date on each call and sets the ticks from preList, the
 * earlier selections passed to setList. The adapter only renders the flags each TimeBean carries.
 */
package com.raldadex.commonui.widgets.time;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.R;
import com.raldadex.commonui.utils.DateTimeUtil;
import com.raldadex.commonui.utils.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectWeekTime extends LinearLayout {
    private View mainView;
    private RecyclerView rvRecyclerView;
    /**
     * Rows from the latest build; each getVisitSeeData call replaces it.
     */
    private List<TimeBean> list;
    /**
     * Earlier selections used to tick rows, matched by their week number.
     */
    private List<TimeBean> preList;
    private SelectWeekTimeAdapter adapter;

    private void initView(Context context) {
        mainView = View.inflate(context, R.layout.common_time_select_week, this);
        rvRecyclerView = findViewById(R.id.rv_recycler_view);
        adapter = new SelectWeekTimeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvRecyclerView.setLayoutManager(layoutManager);
        rvRecyclerView.setHasFixedSize(true);
        rvRecyclerView.setAdapter(adapter);
        // preList is still null here, so the first rows carry no ticks.
        List<TimeBean> list = getVisitSeeData();
        adapter.setNewData(list);
    }

    public void setList(List<TimeBean> list) {
        this.preList = list;
        // Dates are recomputed from now, so the week shown can move if the view outlives the
        // current week.
        adapter.setNewData(getVisitSeeData());
    }

    private List<TimeBean> getVisitSeeData() {
        boolean isPre = false;
        if (preList != null && preList.size() > 0) {
            isPre = true;
        }
        List<TimeBean> list = new ArrayList<>();
        Date date = new Date();
        int weekIndex = TimeUtil.getWeekDay(date);
        // Number of days to step back; with weekIndex 3 this is 2, so the first row is two days
        // before today.
        int weekIndex2 = weekIndex - 1;
        // The product stays within int: at most 6 × 86,400,000 = 518,400,000 ms.
        Date week = new Date(date.getTime() - (weekIndex2 * 1000 * 60 * 60 * 24));
        String[] weekList = new String[]{"一", "二", "三", "四", "五", "六", "日"};
        for (int i = 0; i < 7; i++) {
            TimeBean bean = new TimeBean();
            bean.weekDay = weekList[i];
            bean.week = i + 1;
            bean.dateDay = DateTimeUtil.getDay(week);
            bean.monthAndDay = DateTimeUtil.getMonthAndDay(week);
            // The date fields are read before this step, so each row gets its own day and the next
            // row gets the following one.
            week = DateTimeUtil.dateAdd(week, 1);
            // Only the row whose index equals the days stepped back is today; with weekIndex 3
            // that is i = 2.
            bean.isToday = i == weekIndex2;
            if (isPre) {
                for (int j = 0; j < preList.size(); j++) {
                    // Several preList entries can match one row, each ticking one period; because
                    // morning is tested first, a partTime holding both morning and afternoon
                    // markers sets only checkAM.
                    if (preList.get(j).week == i + 1) {
                        if (preList.get(j).partTime.contains("上午")) {
                            bean.checkAM = true;
                        } else if (preList.get(j).partTime.contains("下午")) {
                            bean.checkPM = true;
                        } else if (preList.get(j).partTime.contains("晚上")) {
                            bean.checkWM = true;
                        }
                    }
                }
            }
            list.add(bean);
        }
        this.list = list;
        return this.list;
    }

    /**
     * Serializable so a row can be put in a Bundle or Intent.
     */
    public static class TimeBean implements Serializable {
        public String weekDay;
        public int week;
        public int dateDay;
        public String monthAndDay;
        public String partTime;
        public boolean isToday = false;
        public boolean checkAM = false;
        public boolean checkPM = false;
        public boolean checkWM = false;
    }

    public class SelectWeekTimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
        public SelectWeekTimeAdapter() {
            // Starts with no data; setNewData supplies the rows.
            super(R.layout.common_item_time_select_week, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TimeBean item) {
            if (helper.getLayoutPosition() == 0) {
                // The top divider shows only above the first row.
                helper.getView(R.id.v_top).setVisibility(VISIBLE);
            } else {
                helper.getView(R.id.v_top).setVisibility(GONE);
            }
            helper.setText(R.id.tv_week, "周" + item.weekDay);
            helper.setText(R.id.tv_data, item.monthAndDay);
            ImageView iv_am = helper.getView(R.id.iv_am);
            // A null bitmap clears the icon, so a recycled holder drops a tick left from an
            // earlier row.
            iv_am.setImageBitmap(item.checkAM ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_select_blue):null);
            ImageView iv_pm = helper.getView(R.id.iv_pm);
            iv_pm.setImageBitmap(item.checkPM ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_select_blue):null);
            ImageView iv_wm = helper.getView(R.id.iv_wm);
            iv_wm.setImageBitmap(item.checkWM ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_select_blue):null);
        }
    }

    public SelectWeekTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
