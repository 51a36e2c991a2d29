/*
 * Keeps the YanBao picker's selection state in step with one option's check box. Checking makes
 * this option the group's only choice. Unchecking clears the group's choice. The state lives in
 * the activity's yanBaoSelected list, selectedMaps group-to-option entries and groupNames labels.
 * After a change, selectedAdapter is notified and the group title is refreshed so the chosen list
 * and header show the new state.
 */
package com.weltetia.app.mall.shopping;

import android.widget.CompoundButton;

import com.weltetia.app.mall.entity.cart.CartYbSelection;
import com.weltetia.app.mall.entity.cart.YanBaoGroup;

import java.util.HashMap;

class YanBaoItemCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final YanBaoActivity activity;
    private final YanBaoGroup yanBaoGroup;
    private final CartYbSelection yanBaoOption;

    YanBaoItemCheckListener(YanBaoActivity activity, YanBaoGroup yanBaoGroup, CartYbSelection yanBaoOption)
    {
        this.activity = activity;
        this.yanBaoGroup = yanBaoGroup;
        this.yanBaoOption = yanBaoOption;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (isChecked)
        {
            // replace any option already chosen in this group
            if (YanBaoActivity.hasSelectedInGroup(this.activity, this.yanBaoGroup.getId()))
            {
                // The previous option is looked up and removed from yanBaoSelected before
                // removeSelectedGroup drops the group's entry.
                this.activity.yanBaoSelected.remove(YanBaoActivity.getSelectedInGroup(this.activity, this.yanBaoGroup.getId()));
                this.activity.removeSelectedGroup(this.yanBaoGroup.getId());
            }
            if (this.activity.groupNames.containsValue(this.yanBaoGroup))
                this.activity.groupNames.remove(YanBaoActivity.getSelectedInGroup(this.activity, this.yanBaoGroup.getId()));
            HashMap<String, CartYbSelection> map = new HashMap<String, CartYbSelection>();
            // Example: group g1 has option A chosen and B is checked. A leaves yanBaoSelected,
            // then {g1: B} joins selectedMaps, B joins yanBaoSelected, and groupNames maps B to
            // g1's name.
            map.put(this.yanBaoGroup.getId(), this.yanBaoOption);
            this.activity.groupNames.put(this.yanBaoOption, this.yanBaoGroup.getName());
            this.activity.selectedMaps.add(map);
            this.activity.yanBaoSelected.add(this.yanBaoOption);
            // The adapter is notified only after all three collections are updated, so the redraw
            // sees the label for B.
            this.activity.selectedAdapter.notifyDataSetChanged();
            YanBaoActivity.refreshGroupTitle(this.activity, this.yanBaoGroup);
        } else
        {
            // Clearing only runs while the group still has a recorded selection. Otherwise an
            // uncheck leaves the lists and title untouched.
            if (YanBaoActivity.hasSelectedInGroup(this.activity, this.yanBaoGroup.getId()))
            {
                this.activity.removeSelectedGroup(this.yanBaoGroup.getId());
                this.activity.yanBaoSelected.remove(this.yanBaoOption);
                this.activity.selectedAdapter.notifyDataSetChanged();
                YanBaoActivity.refreshGroupTitle(this.activity, this.yanBaoGroup);
            }
            if (this.activity.groupNames.containsValue(this.yanBaoGroup))
                this.activity.groupNames.remove(YanBaoActivity.getSelectedInGroup(this.activity, this.yanBaoGroup.getId()));
        }
    }
}
