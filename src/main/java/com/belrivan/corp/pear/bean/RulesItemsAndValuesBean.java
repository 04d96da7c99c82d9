/*
 * Pairs one entry key with its style description and its editable values, replacing null arguments
 * with an empty RulesStyleBean, an empty EditaleRulesDataBean or an empty key.
 */
package com.belrivan.corp.pear.bean;

public class RulesItemsAndValuesBean {
	private RulesStyleBean mItems;
	private EditaleRulesDataBean mValues;
	
	private boolean notList;
	
	private String mEntryKey;
	
	public RulesItemsAndValuesBean(String entryKey, RulesStyleBean items, EditaleRulesDataBean values) {
		if(items != null) {
			mItems = items;
		} else {
			mItems = new RulesStyleBean();
		}
		if (values != null) {
			mValues = values;
		} else {
			mValues = new EditaleRulesDataBean();
		}
		if (entryKey != null) {
			mEntryKey = entryKey;
		} else {
			mEntryKey = "";
		}
		notList = false;
	}
	
	public String getEntryKey() {
		return mEntryKey;
	}

	public RulesStyleBean getItems() {
		return mItems;
	}
	
	public EditaleRulesDataBean getValues() {
		return mValues;
	}
	
	/**
	 * True only when the style's value type is list, ignoring case, and setCurrentHierarchyNotList
	 * was never called; a null type gives false.
	 */
	public boolean isList() {
		String valueType = getItems().getEntryValueType();
		return !notList && "list".equalsIgnoreCase(valueType);
	}
	
	public void setCurrentHierarchyNotList() {
		notList = true;
	}
	
}
