package com.weltetia.app.mall.entity;

/**
 * A row of the category filter: its name, the ids and names to pick from (ids[i] belongs to
 * itemNames[i]), and the pick. Nothing picked reads as id 0 at position 0.
 */
public class CatelogyExpandSort {

	public String name;
	private Integer[] ids;
	private String[] itemNames;
	private int selectedPosition;
	private Integer selectedItem = 0;

	public CatelogyExpandSort(String name, Integer[] ids, String[] itemNames) {
		this.name = name;
		this.ids = ids;
		this.itemNames = itemNames;
	}

	public Integer[] getIds() {
		return ids;
	}

	public String[] getItemNames() {
		return itemNames;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public Integer getSelectedItem() {
		return selectedItem;
	}

	public void setSelectedItem(Integer selectedItem) {
		this.selectedItem = selectedItem;
	}
}
