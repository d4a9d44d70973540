/*
 * Builds a year-month-day picker from the three wheels found in a given view and reads the chosen
 * date back as yyyy-MM-dd text. initDateTimePicker must run before getTime, since it finds the
 * wheels and sets their adapters. The year and month wheels share one listener that rebuilds the
 * day wheel's range, so the day count follows leap years and month lengths. Set screenheight
 * before initDateTimePicker for it to scale the text.
 */
package com.obdania.renttoy.com.wheelview;

import android.view.View;

import com.obdania.renttoy.com.R;

import java.util.Calendar;

/**
 * 年月日三个滚轮组成的日期选择，布局 timepicker 里的 WheelView：year、month、day
 */
public class WheelMain {

    private static final int START_YEAR = 1950;

    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    /**
     * 屏幕高度，用来确定滚轮文字大小
     */
    public int screenheight;

    public WheelMain(View view) {
        this.view = view;
    }

    /**
     * 初始化日期滚轮
     *
     * @param year  年
     * @param month 月（0-11）
     * @param day   日
     */
    public void initDateTimePicker(int year, int month, int day) {
        // The years run from 1950 to the later of the current year and the given year, so a future
        // year is still reachable.
        int endYear = Math.max(Calendar.getInstance().get(Calendar.YEAR), year);
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, endYear));
        wv_year.setLabel("年");
        // Wheel indexes are offsets, so 2020 becomes index 70; a year before 1950 gives a negative
        // index, which the non-cyclic year wheel ignores.
        wv_year.setCurrentItem(year - START_YEAR);

        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        wv_month.setLabel("月");
        wv_month.setCurrentItem(month);

        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_day.setCyclic(true);
        wv_day.setLabel("日");
        // The day adapter must exist before setCurrentItem, which does nothing on an empty wheel.
        updateDays();
        wv_day.setCurrentItem(day - 1);

        // 年、月改变时，日的范围跟着改变（闰年、大小月）
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wv_year.addChangingListener(listener);
        wv_month.addChangingListener(listener);

        // 根据屏幕高度调整文字大小
        if (screenheight > 0) {
            // Integer division comes first: a height of 1920 gives 19 * 3 = 57 pixels.
            int textSize = screenheight / 100 * 3;
            wv_year.textSize = textSize;
            wv_month.textSize = textSize;
            wv_day.textSize = textSize;
        }
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 of the chosen month; February 2020 yields 29 and February 2019 yields 28. If the
        // selected day exceeds the new count, setAdapter moves it to the last day without a
        // callback.
        calendar.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
    }

    /**
     * 选中的日期，格式 yyyy-MM-dd
     */
    public String getTime() {
        // Indexes become a 1-based month and day, so items 70, 1 and 4 give 2020-02-05.
        return String.format("%d-%02d-%02d", START_YEAR + wv_year.getCurrentItem(),
                wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
    }

    /**
     * 连续整数的滚轮数据
     */
    private static class NumericWheelAdapter implements WheelAdapter {
        private int minValue;
        private int maxValue;

        NumericWheelAdapter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public int getItemsCount() {
            return maxValue - minValue + 1;
        }

        @Override
        public String getItem(int index) {
            return index >= 0 && index < getItemsCount() ? String.valueOf(minValue + index) : null;
        }

        @Override
        public int getMaximumLength() {
            // WheelView uses this length to size its width when the width is unconstrained.
            return Math.max(String.valueOf(maxValue).length(), String.valueOf(minValue).length());
        }
    }
}
