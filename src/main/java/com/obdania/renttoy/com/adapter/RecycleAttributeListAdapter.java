/*
 * Walks the user through recycling attribute groups one at a time in an expandable list. The
 * constructor copies each RecycleAttributeBean into groupStrings and childStrings and starts with
 * one group visible. getGroupCount reports showCount rather than the full group count, so later
 * groups appear only as earlier ones are answered. A child click records the choice in
 * mSelectArray, updates the activity's progress line, and opens the next group when the newest
 * group is answered. Once every group is visible, each click also hands the names and choices to
 * the activity. The context must be a RecycleConditionActivity, because the listener casts it.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.RecycleAttributeBean;
import com.obdania.renttoy.com.home.selltoy.RecycleConditionActivity;
import com.obdania.renttoy.com.views.MyExpandableListView;

import java.util.ArrayList;

/**
 * 商品_回收_属性列表
 */

public class RecycleAttributeListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private MyExpandableListView mExpanListView;
    private ArrayList<RecycleAttributeBean> mAttributeList;
    private String groupStrings[];
    /**
     * Indexed [group][child], in the same order as the bean list and each bean's attribute list.
     */
    private String childStrings[][];
    /**
     * Holds the chosen child text per group. Entries are null until chosen, and setText(null)
     * shows an empty description.
     */
    private String mSelectArray[];
    private int isExpand[];
    /**
     * Number of groups currently shown, from 0 up to groupStrings.length.
     */
    private int showCount = 0;

    public RecycleAttributeListAdapter(Context context, MyExpandableListView expanListView, ArrayList<RecycleAttributeBean>
            attributeList) {
        mContext = context;
        mExpanListView = expanListView;
        mAttributeList = attributeList;
        groupStrings = new String[mAttributeList.size()];
        childStrings = new String[mAttributeList.size()][];
        for (int i = 0; i < mAttributeList.size(); i++) {
            groupStrings[i] = mAttributeList.get(i).getAttributeName();
            // Each group's child array is sized to its own attribute list, so groups can have
            // different child counts.
            int size1 = mAttributeList.get(i).getAttributeList().size();
            childStrings[i] = new String[size1];
            for (int j = 0; j < size1; j++) {
                childStrings[i][j] = mAttributeList.get(i).getAttributeList().get(j);
            }
        }
        // With no attributes, showCount stays 0 and the list shows nothing.
        if (groupStrings.length > 0) {
            showCount = 1;
        }
        mSelectArray = new String[groupStrings.length];
        isExpand = new int[groupStrings.length];
        setClickListener();
    }

    /**
     * 设置点击事件
     */
    private void setClickListener() {
        mExpanListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition,
                                        long id) {
                // Clicking again in the same group overwrites the earlier choice.
                mSelectArray[groupPosition] = childStrings[groupPosition][childPosition];
                ((RecycleConditionActivity) mContext).showRateLineView(showCount);
                // showCount is tested before the increment below, so this fires on any click made
                // once every group is visible.
                if (showCount == groupStrings.length) {//选择完毕
                    ((RecycleConditionActivity) mContext).showOtherView(groupStrings, mSelectArray);
                }
                // Only answering the newest visible group reveals another. For example, with three
                // groups and showCount 1, a click in group 0 sets showCount to 2 and expands group
                // 1.
                if (groupPosition == showCount - 1 && showCount < groupStrings.length) {//展开下一组
                    showCount++;
                    // Notifying first makes the new group exist before expandGroup is called with
                    // its index.
                    notifyDataSetChanged();
                    mExpanListView.expandGroup(showCount - 1);
                } else {
                    notifyDataSetChanged();
                }
                // The answered group always collapses after the click.
                mExpanListView.collapseGroup(groupPosition);
                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }

    @Override
    public int getGroupCount() {
        return showCount;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childStrings[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupStrings[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childStrings[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // The view holder pattern: a new row is inflated only when no recycled view is passed in,
        // and a recycled view carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_group_attribute_item, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.groupTitleText.setText(groupStrings[groupPosition]);// 组字段
        groupViewHolder.groupdescText.setText(mSelectArray[groupPosition]);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View
            convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_children_attribute_item, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.childrenDescText.setText(childStrings[groupPosition][childPosition]);
        // Matching is by text, so a null selection never matches, and identical labels in one
        // group are highlighted together.
        if (childStrings[groupPosition][childPosition].equals(mSelectArray[groupPosition])) {
            childViewHolder.childrenLine.setBackgroundResource(R.drawable.recycle_bg_system);
            childViewHolder.childrenDescText.setTextColor(mContext.getResources().getColor(R.color.system_red));
        } else {
            // The else branch resets colours on recycled rows that were previously highlighted.
            childViewHolder.childrenLine.setBackgroundResource(R.color.grey_bg);
            childViewHolder.childrenDescText.setTextColor(Color.parseColor("#555555"));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    /**
     * Holder for a group row, bound by id through ButterKnife.
     */
    static class GroupViewHolder {
        @BindView(R.id.group_title_text)
        TextView groupTitleText;
        @BindView(R.id.groupdesc_text)
        TextView groupdescText;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a child row, bound by id through ButterKnife.
     */
    static class ChildViewHolder {
        @BindView(R.id.children_line)
        LinearLayout childrenLine;
        @BindView(R.id.children_desc_text)
        TextView childrenDescText;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
